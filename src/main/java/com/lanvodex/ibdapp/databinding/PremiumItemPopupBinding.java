/*
 * Declares the views and bindable values for a popup row showing a premium item, leaving the
 * setters abstract so an implementing binding can mark changes and schedule rebinds. Every inflate
 * and bind overload reaches ViewDataBinding with the premium_item_popup layout, and the ones
 * without a component pass DataBindingUtil's default component. The getters return the last value
 * set through the setters, and null before any has been set.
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

/**
 * Binding for premium_item_popup: one premium list the stock is on, in the quote's popup, with
 * its icon, title and subtitle; a tap goes to premiumListener.
 */
public abstract class PremiumItemPopupBinding extends ViewDataBinding {
  /**
   * Given by the subclass from the view bound at slot 1 of its layout.
   */
  @NonNull
  public final ImageView premiumIconImageView;

  /**
   * Written only through setPremiumListener and read when a row tap happens.
   */
  @Bindable
  protected OnPremiumClickListener mPremiumListener;

  /**
   * Written only through setItem; its title, subtitle and image id fill the row.
   */
  @Bindable
  protected PremiumItem mItem;

  protected PremiumItemPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView premiumIconImageView) {
    // _localFieldCount is how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.premiumIconImageView = premiumIconImageView;
  }

  /**
   * Implementations are expected to mark the listener as changed and request a rebind as well as
   * store it.
   */
  public abstract void setPremiumListener(@Nullable OnPremiumClickListener premiumListener);

  @Nullable
  public OnPremiumClickListener getPremiumListener() {
    return mPremiumListener;
  }

  /**
   * Implementations are expected to mark the item as changed so the row's texts and icon are
   * refreshed.
   */
  public abstract void setItem(@Nullable PremiumItem item);

  @Nullable
  public PremiumItem getItem() {
    return mItem;
  }

  @NonNull
  public static PremiumItemPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, the same one DataBindingUtil was set up with.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumItemPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates premium_item_popup through data binding and returns its binding,
    // cast to this type.
    return ViewDataBinding.<PremiumItemPopupBinding>inflateInternal(inflater, R.layout.premium_item_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No root and no attach: the row is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumItemPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false give a detached view without layout params from a
    // container.
    return ViewDataBinding.<PremiumItemPopupBinding>inflateInternal(inflater, R.layout.premium_item_popup, null, false, component);
  }

  public static PremiumItemPopupBinding bind(@NonNull View view) {
    // Binds a view already inflated from premium_item_popup, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumItemPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is made; a view from another layout gives a binding
    // that cannot be cast here.
    return (PremiumItemPopupBinding)bind(component, view, R.layout.premium_item_popup);
  }
}
