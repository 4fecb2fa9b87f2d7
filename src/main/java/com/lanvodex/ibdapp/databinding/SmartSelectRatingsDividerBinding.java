/*
 * Declares the base binding for the smart_select_ratings_divider layout: the divider view plus
 * three bindable inputs (a rating, a composite flag and a fake flag), whose setters subclasses
 * implement. It also offers static inflate and bind entry points. The overloads without a
 * component pass DataBindingUtil's default component to the ones that take it. Those inflate or
 * bind against R.layout.smart_select_ratings_divider and cast the result to this type.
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
import com.lanvodex.ibdapp.model.CheckupBean;

public abstract class SmartSelectRatingsDividerBinding extends ViewDataBinding {
  @NonNull
  public final View smartSelectRatingDivider;

  @Bindable
  protected CheckupBean.PerformanceBean mRating;

  @Bindable
  protected Boolean mIsCompositeRating;

  @Bindable
  protected Boolean mFromFake;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the divider view is taken from the
   * subclass's mapped bindings.
   */
  protected SmartSelectRatingsDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View smartSelectRatingDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartSelectRatingDivider = smartSelectRatingDivider;
  }

  public abstract void setRating(@Nullable CheckupBean.PerformanceBean Rating);

  @Nullable
  public CheckupBean.PerformanceBean getRating() {
    return mRating;
  }

  public abstract void setIsCompositeRating(@Nullable Boolean IsCompositeRating);

  @Nullable
  public Boolean getIsCompositeRating() {
    return mIsCompositeRating;
  }

  public abstract void setFromFake(@Nullable Boolean FromFake);

  @Nullable
  public Boolean getFromFake() {
    return mFromFake;
  }

  @NonNull
  public static SmartSelectRatingsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static SmartSelectRatingsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartSelectRatingsDividerBinding>inflateInternal(inflater, R.layout.smart_select_ratings_divider, root, attachToRoot, component);
  }

  @NonNull
  public static SmartSelectRatingsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static SmartSelectRatingsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmartSelectRatingsDividerBinding>inflateInternal(inflater, R.layout.smart_select_ratings_divider, null, false, component);
  }

  @NonNull
  public static SmartSelectRatingsDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static SmartSelectRatingsDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SmartSelectRatingsDividerBinding)bind(component, view, R.layout.smart_select_ratings_divider);
  }
}
