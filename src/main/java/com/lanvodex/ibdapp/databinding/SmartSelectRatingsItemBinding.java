/*
 * Declares the base binding for the smart_select_ratings_item layout, exposing the rankIndicator
 * view and four bindable inputs: a rating, a title, a description and a fake-data flag. Subclasses
 * implement the setters, and the getters here return the stored fields. The static inflate and
 * bind overloads without a component supply DataBindingUtil's default component. They forward to
 * the versions that inflate or bind against R.layout.smart_select_ratings_item and cast to this
 * type.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.CheckupBean;

public abstract class SmartSelectRatingsItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rankIndicator;

  @Bindable
  protected CheckupBean.PerformanceBean mRating;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  /**
   * Boxed so it can be null; the implementation passes it unchanged to the background helper.
   */
  @Bindable
  protected Boolean mFromFake;

  protected SmartSelectRatingsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rankIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankIndicator = rankIndicator;
  }

  public abstract void setRating(@Nullable CheckupBean.PerformanceBean Rating);

  @Nullable
  public CheckupBean.PerformanceBean getRating() {
    return mRating;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String Description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setFromFake(@Nullable Boolean FromFake);

  @Nullable
  public Boolean getFromFake() {
    return mFromFake;
  }

  @NonNull
  public static SmartSelectRatingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static SmartSelectRatingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartSelectRatingsItemBinding>inflateInternal(inflater, R.layout.smart_select_ratings_item, root, attachToRoot, component);
  }

  @NonNull
  public static SmartSelectRatingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static SmartSelectRatingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmartSelectRatingsItemBinding>inflateInternal(inflater, R.layout.smart_select_ratings_item, null, false, component);
  }

  @NonNull
  public static SmartSelectRatingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static SmartSelectRatingsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SmartSelectRatingsItemBinding)bind(component, view, R.layout.smart_select_ratings_item);
  }
}
