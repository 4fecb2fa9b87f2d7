/*
 * Abstract data-binding class for the rank_overlay_item layout, carrying one bindable
 * RatingsBean.RatingLeadersEx item and no public view fields. setItem is abstract, so each
 * concrete subclass decides how a new item reaches the views; getItem only returns the stored
 * field. Every inflate and bind overload routes to ViewDataBinding with the rank_overlay_item
 * layout ID. The forms without a component use DataBindingUtil's default component.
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
import com.lanvodex.ibdapp.model.RatingsBean;

public abstract class RankOverlayItemBinding extends ViewDataBinding {
  /**
   * Protected so a subclass's setter can store the item before requesting a rebind.
   */
  @Bindable
  protected RatingsBean.RatingLeadersEx mItem;

  /**
   * No view references are passed up, only the component, the root and the field count.
   */
  protected RankOverlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable RatingsBean.RatingLeadersEx item);

  @Nullable
  public RatingsBean.RatingLeadersEx getItem() {
    return mItem;
  }

  @NonNull
  public static RankOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RankOverlayItemBinding>inflateInternal(inflater, R.layout.rank_overlay_item, root, attachToRoot, component);
  }

  @NonNull
  public static RankOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attaching.
    return ViewDataBinding.<RankOverlayItemBinding>inflateInternal(inflater, R.layout.rank_overlay_item, null, false, component);
  }

  public static RankOverlayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankOverlayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout ID and casts the result to this type.
    return (RankOverlayItemBinding)bind(component, view, R.layout.rank_overlay_item);
  }
}
