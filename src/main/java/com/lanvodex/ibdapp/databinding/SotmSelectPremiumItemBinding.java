/*
 * Declares the binding for the sotm_select_premium_item layout. It holds the icon ImageView and
 * two bindable values: a premium item and a click listener. Their getters return the protected
 * fields as they are, but the setters are abstract, so a subclass decides how setting a value
 * refreshes the views. Each inflate or bind overload without a component argument forwards to its
 * deprecated twin, passing DataBindingUtil's default component.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.mylist.OnPremiumClickListener;
import com.lanvodex.ibdapp.model.PremiumItem;

public abstract class SotmSelectPremiumItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView premiumIconImageView;

  /**
   * This is the field a subclass's setPremiumListener must store; getPremiumListener returns it
   * unchanged, null included.
   */
  @Bindable
  protected OnPremiumClickListener mPremiumListener;

  @Bindable
  protected PremiumItem mItem;

  protected SotmSelectPremiumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView premiumIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premiumIconImageView = premiumIconImageView;
  }

  public abstract void setPremiumListener(@Nullable OnPremiumClickListener premiumListener);

  @Nullable
  public OnPremiumClickListener getPremiumListener() {
    return mPremiumListener;
  }

  public abstract void setItem(@Nullable PremiumItem item);

  @Nullable
  public PremiumItem getItem() {
    return mItem;
  }

  /**
   * root supplies layout parameters, and when attachToRoot is true it also becomes the parent of
   * the inflated row, as with LayoutInflater.inflate.
   */
  @NonNull
  public static SotmSelectPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SotmSelectPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SotmSelectPremiumItemBinding>inflateInternal(inflater, R.layout.sotm_select_premium_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static SotmSelectPremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SotmSelectPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SotmSelectPremiumItemBinding>inflateInternal(inflater, R.layout.sotm_select_premium_item, null, false, component);
  }

  public static SotmSelectPremiumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for the sotm_select_premium_item layout, so the view
   * passed in must be the root of that layout.
   */
  @Deprecated
  public static SotmSelectPremiumItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SotmSelectPremiumItemBinding)bind(component, view, R.layout.sotm_select_premium_item);
  }
}
