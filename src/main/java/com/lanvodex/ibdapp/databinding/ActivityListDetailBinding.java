/*
 * Declares the data-binding contract for the list detail screen: seven typed view references plus
 * one observable SortStatus variable, whose setter the concrete subclass implements. All inflate
 * and bind overloads go through ViewDataBinding with R.layout.activity_list_detail, so the layout
 * resource determines which implementation is created. Overloads without a component argument fill
 * it in from DataBindingUtil.getDefaultComponent().
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public abstract class ActivityListDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final ComposeView composeViewAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleArticleTextView;

  /**
   * Holds the value last stored by setSortStatus; getSortStatus only reads it, so changes must go
   * through the setter to be flagged dirty and trigger a rebind.
   */
  @Bindable
  protected SortStatus mSortStatus;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the views arrive
   * already resolved from the inflated layout and are stored as given.
   */
  protected ActivityListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addBtn, ImageView back, LinearLayout bottomGroup, ComposeView composeViewAdView,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      TextView titleArticleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.back = back;
    this.bottomGroup = bottomGroup;
    this.composeViewAdView = composeViewAdView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleArticleTextView = titleArticleTextView;
  }

  /**
   * The implementation records the value, marks it dirty and requests a rebind rather than
   * touching views immediately.
   */
  public abstract void setSortStatus(@Nullable SortStatus sortStatus);

  @Nullable
  public SortStatus getSortStatus() {
    return mSortStatus;
  }

  @NonNull
  public static ActivityListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.activity_list_detail and binds it in one step, casting the result to this
    // type.
    return ViewDataBinding.<ActivityListDetailBinding>inflateInternal(inflater, R.layout.activity_list_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the root is inflated without parent layout
    // params and is not attached anywhere.
    return ViewDataBinding.<ActivityListDetailBinding>inflateInternal(inflater, R.layout.activity_list_detail, null, false, component);
  }

  public static ActivityListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id tells the binding mapper which
    // implementation to build for it.
    return (ActivityListDetailBinding)bind(component, view, R.layout.activity_list_detail);
  }
}
