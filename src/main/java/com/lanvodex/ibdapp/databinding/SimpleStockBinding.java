/*
 * Declares the data-binding surface of the child_simple_stock layout: two text views, for ticker
 * name and symbol, that are exposed directly, plus a bindable stock and a click listener whose
 * setters a concrete subclass implements. Every inflate and bind overload reaches ViewDataBinding
 * with this layout id. The shorter overloads supply DataBindingUtil.getDefaultComponent().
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
import com.lanvodex.ibdapp.listdetail.StockAddedListener;
import com.lanvodex.ibdapp.model.SotmBean;

public abstract class SimpleStockBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so these references stay fixed for the life of the
   * binding.
   */
  @NonNull
  public final TextView tickerName;

  @NonNull
  public final TextView tickerSymbol;

  /**
   * Protected so the subclass can read them while binding; both are null until their setters run.
   */
  @Bindable
  protected SotmBean.StocksBean mStock;

  @Bindable
  protected StockAddedListener mClickListener;

  /**
   * The subclass locates the two text views and passes them in; they are stored after the base
   * constructor has run.
   */
  protected SimpleStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tickerName, TextView tickerSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tickerName = tickerName;
    this.tickerSymbol = tickerSymbol;
  }

  public abstract void setStock(@Nullable SotmBean.StocksBean stock);

  @Nullable
  public SotmBean.StocksBean getStock() {
    return mStock;
  }

  public abstract void setClickListener(@Nullable StockAddedListener clickListener);

  @Nullable
  public StockAddedListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static SimpleStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleStockBinding>inflateInternal(inflater, R.layout.child_simple_stock, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleStockBinding>inflateInternal(inflater, R.layout.child_simple_stock, null, false, component);
  }

  /**
   * Works on a view already inflated from child_simple_stock rather than inflating one; the base
   * result is cast to SimpleStockBinding.
   */
  public static SimpleStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleStockBinding bind(@NonNull View view, @Nullable Object component) {
    return (SimpleStockBinding)bind(component, view, R.layout.child_simple_stock);
  }
}
