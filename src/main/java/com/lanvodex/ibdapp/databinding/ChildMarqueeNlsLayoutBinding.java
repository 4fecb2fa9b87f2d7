/*
 * Declares the data-binding contract for the child_marquee_nls layout, one entry in a scrolling
 * index strip. It exposes the divider and the index, percent and premarket views, and holds four
 * bindable values: position, market status, index bean and up flag. Setting one of them through
 * the abstract setters, which ChildMarqueeNlsLayoutBindingImpl implements, schedules a rebind that
 * pushes the values into the views. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding and resolve the concrete class from the layout id.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.IndicesDataBean;

public abstract class ChildMarqueeNlsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView stockIndexTextView;

  @NonNull
  public final TextView stockPercentTextView;

  @NonNull
  public final TextView stockPremarketTextView;

  /**
   * Bindable backing fields are written only through the setters. The getters return them as last
   * set, even before the views have been rebound.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected String mMarketStatus;

  @Bindable
  protected IndicesDataBean.EtfIndicesBean mIndex;

  @Bindable
  protected Boolean mIsUp;

  protected ChildMarqueeNlsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView stockIndexTextView, TextView stockPercentTextView,
      TextView stockPremarketTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.stockIndexTextView = stockIndexTextView;
    this.stockPercentTextView = stockPercentTextView;
    this.stockPremarketTextView = stockPremarketTextView;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind. Assigning mPosition
   * directly would leave the views stale.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setMarketStatus(String marketStatus);

  public String getMarketStatus() {
    return mMarketStatus;
  }

  public abstract void setIndex(IndicesDataBean.EtfIndicesBean index);

  public IndicesDataBean.EtfIndicesBean getIndex() {
    return mIndex;
  }

  public abstract void setIsUp(Boolean isUp);

  public Boolean getIsUp() {
    return mIsUp;
  }

  @NonNull
  public static ChildMarqueeNlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null if none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildMarqueeNlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and builds the binding for it, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ChildMarqueeNlsLayoutBinding>inflateInternal(inflater, R.layout.child_marquee_nls_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChildMarqueeNlsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildMarqueeNlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form with a root, but always detached with no parent.
    return ViewDataBinding.<ChildMarqueeNlsLayoutBinding>inflateInternal(inflater, R.layout.child_marquee_nls_layout, null, false, component);
  }

  /**
   * Binds a view that already exists and uses the default component.
   */
  public static ChildMarqueeNlsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildMarqueeNlsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by layout id, and the cast assumes view was inflated from
    // child_marquee_nls_layout.
    return (ChildMarqueeNlsLayoutBinding)bind(component, view, R.layout.child_marquee_nls_layout);
  }
}
