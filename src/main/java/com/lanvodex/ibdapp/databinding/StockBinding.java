/*
 * Declares the binding for the child_stock layout, a stock row inside a SwipeLayout with sections
 * for symbol, index, price, price change, percentages and an arrow. It keeps public references to
 * fifteen views that a subclass constructor passes in, plus five bindable values: a
 * SotmBean.StocksBean, a swipe listener, an expand listener, an in-list flag and a position. The
 * setters are abstract and the getters only return the protected fields, so the subclass's setters
 * are what store those values. Static inflate and bind overloads create or attach the binding for
 * child_stock; those without a component use DataBindingUtil's default one.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener;
import com.lanvodex.ibdapp.listdetail.SwipeItemListener;
import com.lanvodex.ibdapp.model.SotmBean;

public abstract class StockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final LinearLayout sectionArrow;

  @NonNull
  public final LinearLayout sectionIndex;

  @NonNull
  public final RelativeLayout sectionPrice;

  @NonNull
  public final RelativeLayout sectionPriceChange;

  @NonNull
  public final RelativeLayout sectionPricePerc;

  @NonNull
  public final LinearLayout sectionSymbol;

  @NonNull
  public final RelativeLayout sectionVolumePerc;

  @NonNull
  public final TextView stockTickerTextView;

  @NonNull
  public final LinearLayout stomItemContainer;

  /**
   * The row's swipe container, a SwipeLayout from the com.daimajia.swipe library that wraps the
   * other sections.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceChange;

  @NonNull
  public final TextView txtPriceChangePerc;

  @NonNull
  public final TextView txtVolumeChangePerc;

  /**
   * Null until a subclass's setStock stores a value, because the constructor never assigns it; the
   * same holds for the other four bindable fields.
   */
  @Bindable
  protected SotmBean.StocksBean mStock;

  @Bindable
  protected SwipeItemListener mSwipeItemListener;

  @Bindable
  protected ExpandLayoutItemListener mItemListener;

  /**
   * Boxed, so it can be null; a caller that unboxes getIsInStockList or getPosition must check for
   * null first, or unboxing throws NullPointerException.
   */
  @Bindable
  protected Boolean mIsInStockList;

  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount is passed on to ViewDataBinding unchanged. The view arguments must arrive in
   * this order, because each fills the field of the same position.
   */
  protected StockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView, LinearLayout sectionArrow, LinearLayout sectionIndex,
      RelativeLayout sectionPrice, RelativeLayout sectionPriceChange,
      RelativeLayout sectionPricePerc, LinearLayout sectionSymbol,
      RelativeLayout sectionVolumePerc, TextView stockTickerTextView,
      LinearLayout stomItemContainer, SwipeLayout swipeLayout, TextView txtPrice,
      TextView txtPriceChange, TextView txtPriceChangePerc, TextView txtVolumeChangePerc) {
    // The super call has to come first, and the view fields are final, so each one is assigned
    // exactly once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.sectionArrow = sectionArrow;
    this.sectionIndex = sectionIndex;
    this.sectionPrice = sectionPrice;
    this.sectionPriceChange = sectionPriceChange;
    this.sectionPricePerc = sectionPricePerc;
    this.sectionSymbol = sectionSymbol;
    this.sectionVolumePerc = sectionVolumePerc;
    this.stockTickerTextView = stockTickerTextView;
    this.stomItemContainer = stomItemContainer;
    this.swipeLayout = swipeLayout;
    this.txtPrice = txtPrice;
    this.txtPriceChange = txtPriceChange;
    this.txtPriceChangePerc = txtPriceChangePerc;
    this.txtVolumeChangePerc = txtVolumeChangePerc;
  }

  /**
   * Abstract, so a call on this type reaches the subclass, which must assign mStock for getStock
   * to see the new value.
   */
  public abstract void setStock(@Nullable SotmBean.StocksBean stock);

  @Nullable
  public SotmBean.StocksBean getStock() {
    return mStock;
  }

  public abstract void setSwipeItemListener(@Nullable SwipeItemListener swipeItemListener);

  @Nullable
  public SwipeItemListener getSwipeItemListener() {
    return mSwipeItemListener;
  }

  public abstract void setItemListener(@Nullable ExpandLayoutItemListener itemListener);

  @Nullable
  public ExpandLayoutItemListener getItemListener() {
    return mItemListener;
  }

  public abstract void setIsInStockList(@Nullable Boolean isInStockList);

  @Nullable
  public Boolean getIsInStockList() {
    return mIsInStockList;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * root supplies layout parameters, and with attachToRoot true it also becomes the parent of the
   * inflated row.
   */
  @NonNull
  public static StockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload is the one the three-argument inflate forwards to; it inflates
   * child_stock through inflateInternal with the given component.
   */
  @NonNull
  @Deprecated
  public static StockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockBinding>inflateInternal(inflater, R.layout.child_stock, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the returned root.
   */
  @NonNull
  public static StockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StockBinding>inflateInternal(inflater, R.layout.child_stock, null, false, component);
  }

  public static StockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a child_stock layout, because the result of ViewDataBinding.bind
   * is cast straight to StockBinding.
   */
  @Deprecated
  public static StockBinding bind(@NonNull View view, @Nullable Object component) {
    return (StockBinding)bind(component, view, R.layout.child_stock);
  }
}
