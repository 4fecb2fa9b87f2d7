/*
 * Declares the binding type for the premium_item layout. It exposes one public
 * premiumIconImageView, two bindable variables (an OnPremiumClickListener and a PremiumItem) and
 * static inflate and bind factories. A subclass implements the two setters and applies the values
 * to the layout. Every factory reaches ViewDataBinding with R.layout.premium_item and uses
 * DataBindingUtil's default component unless a component is passed.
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
import com.lanvodex.ibdapp.main.mylist.OnPremiumClickListener;
import com.lanvodex.ibdapp.model.PremiumItem;

public abstract class PremiumItemBinding extends ViewDataBinding {


  /**
   * Stores the view looked up by the subclass and forwards _localFieldCount to ViewDataBinding
   * unchanged.
   */
  protected PremiumItemBinding(
    Object _bindingComponent,    
    View _root,
    int _localFieldCount    ,     
        android.widget.ImageView premiumIconImageView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premiumIconImageView = premiumIconImageView;
  }


  @NonNull
  public final android.widget.ImageView premiumIconImageView;

  /**
   * Both variables start null and are returned as they are by the getters.
   */
  @Bindable
  protected OnPremiumClickListener mPremiumListener;

  @Bindable
  protected PremiumItem mItem;

  public OnPremiumClickListener getPremiumListener() {
    return mPremiumListener;
  }

  public PremiumItem getItem() {
    return mItem;
  }

  public abstract void setPremiumListener(@Nullable OnPremiumClickListener premiumListener);

  public abstract void setItem(@Nullable PremiumItem item);

  /**
   * With attachToRoot true, the inflated view is added to root.
   */
  @NonNull
  public static PremiumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PremiumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PremiumItemBinding>inflateInternal(inflater, R.layout.premium_item, root, attachToRoot, component);
  }
  @NonNull
  public static PremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static PremiumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PremiumItemBinding>inflateInternal(inflater, R.layout.premium_item, null, false, component);
  }

  /**
   * The view must come from premium_item, because the result is cast to this binding type.
   */
  public static PremiumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PremiumItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PremiumItemBinding)bind(component, view, R.layout.premium_item);
  }
}
