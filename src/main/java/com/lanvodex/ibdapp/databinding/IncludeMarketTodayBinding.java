/*
 * Gives typed access to the views of the include_market_today layout and holds the NewsBean that a
 * concrete subclass renders into them. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree that already exists. Both end in
 * the binding object that the data-binding library maps to this layout. The bean enters only
 * through the abstract setMarketToday, and getMarketToday returns whatever was last stored, which
 * is null before any set.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.NewsBean;

public abstract class IncludeMarketTodayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView marketTodayArrowImageView;

  @NonNull
  public final TextView marketTodayBigPicTextView;

  @NonNull
  public final TextView stockMarketTitleTextView;

  @NonNull
  public final RelativeLayout stockMarketTodayContainer;

  @NonNull
  public final TextView tvMarketTodayDate;

  @Bindable
  protected NewsBean mMarketToday;

  /**
   * The subclass looks up the views and passes them in here; _localFieldCount goes straight to
   * ViewDataBinding, which sizes its observable-field tracking from it.
   */
  protected IncludeMarketTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView marketTodayArrowImageView, TextView marketTodayBigPicTextView,
      TextView stockMarketTitleTextView, RelativeLayout stockMarketTodayContainer,
      TextView tvMarketTodayDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marketTodayArrowImageView = marketTodayArrowImageView;
    this.marketTodayBigPicTextView = marketTodayBigPicTextView;
    this.stockMarketTitleTextView = stockMarketTitleTextView;
    this.stockMarketTodayContainer = stockMarketTodayContainer;
    this.tvMarketTodayDate = tvMarketTodayDate;
  }

  /**
   * Null is accepted, so a caller can clear the bean; what the views then show is decided by the
   * subclass's executeBindings.
   */
  public abstract void setMarketToday(@Nullable NewsBean marketToday);

  @Nullable
  public NewsBean getMarketToday() {
    return mMarketToday;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated root is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static IncludeMarketTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMarketTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMarketTodayBinding>inflateInternal(inflater, R.layout.include_market_today, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static IncludeMarketTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMarketTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMarketTodayBinding>inflateInternal(inflater, R.layout.include_market_today, null, false, component);
  }

  /**
   * Wraps an already-inflated include_market_today view instead of inflating a new one; the cast
   * assumes the library resolves this layout to this binding type.
   */
  @NonNull
  public static IncludeMarketTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMarketTodayBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeMarketTodayBinding)bind(component, view, R.layout.include_market_today);
  }
}
