/*
 * Holds the typed views and the bound market index for the child_marquee_layout layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in a ViewDataBinding base method that is given the layout id, and that base
 * method picks the concrete subclass that maps the views and applies the index. Callers supply the
 * index through setIndex, which subclasses implement so that the views are refreshed.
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

public abstract class MarqueeLayoutBinding extends ViewDataBinding {
  /**
   * Last index passed to setIndex; it is null until one is set, and getIndex returns it as stored.
   */
  @Bindable
  protected IndicesDataBean.MarketIndicesBean mIndex;

  /**
   * Views from the layout, assigned once in the constructor and never reassigned afterwards.
   */
  public final View divider;

  public final TextView stockDiffTextView;

  public final TextView stockIndexTextView;

  public final TextView stockMarketTextView;

  public final TextView stockPercentTextView;

  protected MarqueeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView stockDiffTextView, TextView stockIndexTextView,
      TextView stockMarketTextView, TextView stockPercentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.stockDiffTextView = stockDiffTextView;
    this.stockIndexTextView = stockIndexTextView;
    this.stockMarketTextView = stockMarketTextView;
    this.stockPercentTextView = stockPercentTextView;
  }

  /**
   * Implementations store the index and request a rebind so that the four text views show its
   * figures.
   */
  public abstract void setIndex(IndicesDataBean.MarketIndicesBean index);

  public IndicesDataBean.MarketIndicesBean getIndex() {
    return mIndex;
  }

  @NonNull
  public static MarqueeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app's default binding component; attachToRoot
    // decides, as with LayoutInflater, whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarqueeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarqueeLayoutBinding>inflateInternal(inflater, R.layout.child_marquee_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MarqueeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarqueeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is returned unattached and gets no layout params
    // from a container.
    return ViewDataBinding.<MarqueeLayoutBinding>inflateInternal(inflater, R.layout.child_marquee_layout, null, false, component);
  }

  public static MarqueeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarqueeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a child_marquee_layout hierarchy for the result to be this
    // binding type.
    return (MarqueeLayoutBinding)bind(component, view, R.layout.child_marquee_layout);
  }
}
