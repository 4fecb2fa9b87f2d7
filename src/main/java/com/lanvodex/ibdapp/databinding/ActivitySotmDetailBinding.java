/*
 * Declares the typed binding for the stocks-on-the-move detail screen. It exposes the list, its
 * pull-to-refresh container, the up/down toggle and a ComposeView for the ad as final fields, plus
 * the bindable sortStatus. The Impl subclass supplies the views and implements setSortStatus,
 * which forwards the value to the ticker column header. The static inflate and bind methods all
 * resolve to activity_sotm_detail, and the non-deprecated ones use the default binding component.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.SortStatus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_sotm_detail: the stocks-on-the-move list with its up/down toggle, pull to
 * refresh and banner ad, and the ticker column header, which shows sortStatus.
 */
public abstract class ActivitySotmDetailBinding extends ViewDataBinding {
  /**
   * A Compose host inside this view-based layout; this binding never sets its content.
   */
  @NonNull
  public final ComposeView composeViewAdView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The pull-to-refresh container comes from the SmartRefreshLayout library; this binding sets no
   * refresh listener on it.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * This binding attaches no listener to the toggle, so any checked-state handling happens outside
   * it.
   */
  @NonNull
  public final CheckBox toggleUpAndDownCheckbox;

  /**
   * Only the subclass setter writes this, together with the dirty bit that makes the next pass
   * forward it to the header.
   */
  @Bindable
  protected SortStatus mSortStatus;

  /**
   * The subclass passes the views already cast, in this order, with a local field count of 0.
   */
  protected ActivitySotmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeViewAdView,
      RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout,
      CheckBox toggleUpAndDownCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeViewAdView = composeViewAdView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toggleUpAndDownCheckbox = toggleUpAndDownCheckbox;
  }

  public abstract void setSortStatus(@Nullable SortStatus sortStatus);

  @Nullable
  public SortStatus getSortStatus() {
    return mSortStatus;
  }

  @NonNull
  public static ActivitySotmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, as the one-argument inflate and bind(view) overloads also do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySotmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Identical to the overload above except for the explicit component.
    return ViewDataBinding.<ActivitySotmDetailBinding>inflateInternal(inflater, R.layout.activity_sotm_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySotmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySotmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return ViewDataBinding.<ActivitySotmDetailBinding>inflateInternal(inflater, R.layout.activity_sotm_detail, null, false, component);
  }

  public static ActivitySotmDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySotmDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_sotm_detail for the cast to hold.
    return (ActivitySotmDetailBinding)bind(component, view, R.layout.activity_sotm_detail);
  }
}
