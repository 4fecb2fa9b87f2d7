/*
 * Declares the bindable state of a my-list selector row laid out by child_sotm_select_my_list: the
 * list, its stock count, a highlight flag and a click listener. The setters are abstract, and
 * SelectMyListBindingImpl implements them to mark dirty bits and rebind; the getters only return
 * the protected fields. Every inflate and bind overload reaches ViewDataBinding with this layout
 * id. The overloads without a component supply DataBindingUtil.getDefaultComponent().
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

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.market.SelectMyListListener;
import com.lanvodex.ibdapp.model.StockListDB;

public abstract class SelectMyListBinding extends ViewDataBinding {
  /**
   * The fields are protected so the subclass can read them directly during binding and click
   * handling; each may be null.
   */
  @Bindable
  protected StockListDB mStockList;

  @Bindable
  protected Integer mStockCount;

  @Bindable
  protected Boolean mIsHighlight;

  @Bindable
  protected SelectMyListListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * SelectMyListBindingImpl passes 0.
   */
  protected SelectMyListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStockList(@Nullable StockListDB stockList);

  @Nullable
  public StockListDB getStockList() {
    return mStockList;
  }

  public abstract void setStockCount(@Nullable Integer stockCount);

  @Nullable
  public Integer getStockCount() {
    return mStockCount;
  }

  public abstract void setIsHighlight(@Nullable Boolean isHighlight);

  @Nullable
  public Boolean getIsHighlight() {
    return mIsHighlight;
  }

  public abstract void setClickListener(@Nullable SelectMyListListener clickListener);

  @Nullable
  public SelectMyListListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static SelectMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with this layout id, which yields the concrete binding for the
    // layout typed as SelectMyListBinding.
    return ViewDataBinding.<SelectMyListBinding>inflateInternal(inflater, R.layout.child_sotm_select_my_list, root, attachToRoot, component);
  }

  @NonNull
  public static SelectMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectMyListBinding>inflateInternal(inflater, R.layout.child_sotm_select_my_list, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating one; the view must come from
   * child_sotm_select_my_list.
   */
  public static SelectMyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectMyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to SelectMyListBinding.
    return (SelectMyListBinding)bind(component, view, R.layout.child_sotm_select_my_list);
  }
}
