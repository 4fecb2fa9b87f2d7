/*
 * Abstract data binding for the include_ticker_column layout, exposing its column header views and
 * a bindable SortStatus. A concrete subclass implements setSortStatus and stores mSortStatus,
 * which getSortStatus returns. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts call
 * ViewDataBinding to inflate or bind the include_ticker_column layout.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.SortStatus;

public abstract class TickerColumnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout columnContainer;

  @NonNull
  public final TextView companyColumnTextView;

  @NonNull
  public final TextView priceChangeColumnTextView;

  @NonNull
  public final TextView priceColumnTextView;

  @NonNull
  public final TextView pricePercentChangeColumnTextView;

  @NonNull
  public final LinearLayout sectionIndexHeader;

  @NonNull
  public final TextView volColumnTextView;

  /**
   * Written by the subclass's setSortStatus, and null until that is called.
   */
  @Bindable
  protected SortStatus mSortStatus;

  /**
   * Receives views already resolved from the layout, and the local field count tells the base
   * class how many observable fields to track.
   */
  protected TickerColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout columnContainer, TextView companyColumnTextView,
      TextView priceChangeColumnTextView, TextView priceColumnTextView,
      TextView pricePercentChangeColumnTextView, LinearLayout sectionIndexHeader,
      TextView volColumnTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnContainer = columnContainer;
    this.companyColumnTextView = companyColumnTextView;
    this.priceChangeColumnTextView = priceChangeColumnTextView;
    this.priceColumnTextView = priceColumnTextView;
    this.pricePercentChangeColumnTextView = pricePercentChangeColumnTextView;
    this.sectionIndexHeader = sectionIndexHeader;
    this.volColumnTextView = volColumnTextView;
  }

  public abstract void setSortStatus(@Nullable SortStatus sortStatus);

  @Nullable
  public SortStatus getSortStatus() {
    return mSortStatus;
  }

  @NonNull
  public static TickerColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TickerColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent, so parent is then needed.
    return ViewDataBinding.<TickerColumnBinding>inflateInternal(inflater, R.layout.include_ticker_column, parent, attachToParent, component);
  }

  @NonNull
  public static TickerColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TickerColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return ViewDataBinding.<TickerColumnBinding>inflateInternal(inflater, R.layout.include_ticker_column, null, false, component);
  }

  @NonNull
  public static TickerColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static TickerColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from include_ticker_column, since the base
    // bind resolves the binding by that layout id.
    return (TickerColumnBinding)bind(component, view, R.layout.include_ticker_column);
  }
}
