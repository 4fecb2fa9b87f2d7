/*
 * Abstract base for the child_search_product layout with five view references and three bindable
 * values, a title, a description and a Drawable, whose setters a subclass implements. The inflate
 * and bind factories resolve the layout id through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type; overloads without a component use
 * DataBindingUtil.getDefaultComponent. Getters return the stored fields directly, so they reflect
 * only what a subclass setter last stored.
 */
package com.lanvodex.ibdapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public abstract class ChildSearchProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductTitle;

  @Bindable
  protected String mItemTitle;

  @Bindable
  protected String mItemDescription;

  @Bindable
  protected Drawable mItemImage;

  /**
   * The implementation passes the views in exactly this parameter order and 0 as the local field
   * count, since it observes no fields.
   */
  protected ChildSearchProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView ivProduct, ConstraintLayout linearLayout,
      TextView tvProductDescription, TextView tvProductTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivProduct = ivProduct;
    this.linearLayout = linearLayout;
    this.tvProductDescription = tvProductDescription;
    this.tvProductTitle = tvProductTitle;
  }

  /**
   * The implementation stores the title, sets its dirty bit, notifies listeners for that property
   * and schedules a rebind; tvProductTitle changes only on the next pass.
   */
  public abstract void setItemTitle(@Nullable String itemTitle);

  @Nullable
  public String getItemTitle() {
    return mItemTitle;
  }

  public abstract void setItemDescription(@Nullable String itemDescription);

  @Nullable
  public String getItemDescription() {
    return mItemDescription;
  }

  /**
   * A null Drawable is accepted and is handed on unchanged to the image adapter on the next bind
   * pass.
   */
  public abstract void setItemImage(@Nullable Drawable itemImage);

  @Nullable
  public Drawable getItemImage() {
    return mItemImage;
  }

  @NonNull
  public static ChildSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through; the other inflate overloads all end here or
    // in the parent-less variant.
    return ViewDataBinding.<ChildSearchProductBinding>inflateInternal(inflater, R.layout.child_search_product, root, attachToRoot, component);
  }

  @NonNull
  public static ChildSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<ChildSearchProductBinding>inflateInternal(inflater, R.layout.child_search_product, null, false, component);
  }

  @NonNull
  public static ChildSearchProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildSearchProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout id, because the library binds it against that id.
    return (ChildSearchProductBinding)bind(component, view, R.layout.child_search_product);
  }
}
