/*
 * Declares the data binding for the child_my_list layout. It holds the SwipeLayout root, the
 * StockListDB row item and the OnMyListClickListener, and provides static factories that inflate
 * or bind that layout. The setters are abstract, so the concrete subclass decides how a new item
 * or listener updates the views, while the getters only return the stored fields. Every inflate
 * and bind path ends in ViewDataBinding.inflateInternal or bind with R.layout.child_my_list.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.mylist.OnMyListClickListener;
import com.lanvodex.ibdapp.model.StockListDB;

public abstract class ChildMyListBinding extends ViewDataBinding {
  /**
   * Root view of the row, passed in by the subclass from the mapped bindings and fixed for the
   * life of the binding.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @Bindable
  protected StockListDB mListItem;

  @Bindable
  protected OnMyListClickListener mClickListener;

  protected ChildMyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
  }

  public abstract void setListItem(@Nullable StockListDB listItem);

  @Nullable
  public StockListDB getListItem() {
    return mListItem;
  }

  public abstract void setClickListener(@Nullable OnMyListClickListener clickListener);

  @Nullable
  public OnMyListClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false the caller must add the
   * returned root to its parent itself.
   */
  @NonNull
  public static ChildMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChildMyListBinding>inflateInternal(inflater, R.layout.child_my_list, root, attachToRoot, component);
  }

  @NonNull
  public static ChildMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChildMyListBinding>inflateInternal(inflater, R.layout.child_my_list, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast assumes the view came from child_my_list.
   */
  public static ChildMyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildMyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChildMyListBinding)bind(component, view, R.layout.child_my_list);
  }
}
