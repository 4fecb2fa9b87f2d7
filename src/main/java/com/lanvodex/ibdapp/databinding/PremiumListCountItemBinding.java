/*
 * Abstract data-binding base for the premium_list_count_item layout. It holds the three bindable
 * strings and the factory methods, and the generated subclass supplies the setters that push
 * values into the views. Every inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.premium_list_count_item. The overloads without a component pass
 * DataBindingUtil's default one.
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

/**
 * Binding for premium_list_count_item: the number of premium lists that hold the stock, with a
 * title and a subtitle.
 */
public abstract class PremiumListCountItemBinding extends ViewDataBinding {
  /**
   * The backing fields are protected so the subclass's setters can write them. The getters here
   * only read them back, so each returns null until its setter has run.
   */
  @Bindable
  protected String mCount;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  protected PremiumListCountItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the implementation can set its own dirty bit and schedule a rebind as well as
   * store the value.
   */
  public abstract void setCount(@Nullable String count);

  @Nullable
  public String getCount() {
    return mCount;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static PremiumListCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumListCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PremiumListCountItemBinding>inflateInternal(inflater, R.layout.premium_list_count_item, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumListCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumListCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return ViewDataBinding.<PremiumListCountItemBinding>inflateInternal(inflater, R.layout.premium_list_count_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default binding component.
   */
  public static PremiumListCountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumListCountItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PremiumListCountItemBinding)bind(component, view, R.layout.premium_list_count_item);
  }
}
