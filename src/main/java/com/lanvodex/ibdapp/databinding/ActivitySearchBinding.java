/*
 * Declares the typed binding for the search screen. It exposes the search field, the result and
 * recently-viewed lists and two header texts as final fields, plus the bindable sortStatus. The
 * Impl subclass supplies the views to the constructor and implements setSortStatus, which forwards
 * the value to the ticker column header. The static inflate and bind methods all resolve to the
 * activity_search layout, and the non-deprecated ones use the default binding component.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.SortStatus;

/**
 * Binding for activity_search: the search field, the result and recently-viewed lists, and the
 * ticker column header, which shows sortStatus.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Both lists are exposed as plain RecyclerViews; this binding sets no adapter or layout manager
   * on them.
   */
  @NonNull
  public final RecyclerView recentlyViewRecent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvRecentlyViewed;

  /**
   * Held here so getSortStatus can return it. Only the subclass setter writes it, together with
   * the dirty bit that makes the next pass forward it.
   */
  @Bindable
  protected SortStatus mSortStatus;

  /**
   * The subclass passes the views already cast, in this parameter order. _localFieldCount is the
   * number of observable fields the binding may track, and the subclass passes 0.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recentlyViewRecent,
      RecyclerView recyclerView,
      EditText searchEditText,
      TextView tvClear,
      TextView tvRecentlyViewed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentlyViewRecent = recentlyViewRecent;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.tvClear = tvClear;
    this.tvRecentlyViewed = tvRecentlyViewed;
  }

  public abstract void setSortStatus(@Nullable SortStatus sortStatus);

  @Nullable
  public SortStatus getSortStatus() {
    return mSortStatus;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, as the one-argument inflate and bind(view) overloads
    // also do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the given component in place of the default; otherwise this overload matches the one
    // above.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_search for the cast to hold.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
