/*
 * Declares the typed interface of the popup_premium_list_holder binding: three views found by ID,
 * three bindable string variables with getters, and static factories. The setters are abstract, so
 * a subclass decides how a new value marks its views for update. Every factory passes this
 * layout's resource ID to ViewDataBinding's inflateInternal or bind and returns the result as this
 * type.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public abstract class PopupPremiumListHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView popupClose;

  @NonNull
  public final LinearLayout premiumListItemsView;

  @NonNull
  public final RelativeLayout titleRankView;

  /**
   * These fields are written by the subclass setters and read by the getters below; each stays
   * null until it is set.
   */
  @Bindable
  protected String mPremiumCountStr;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the binding
   * may listen to; the subclass shown passes 0.
   */
  protected PopupPremiumListHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView popupClose, LinearLayout premiumListItemsView, RelativeLayout titleRankView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupClose = popupClose;
    this.premiumListItemsView = premiumListItemsView;
    this.titleRankView = titleRankView;
  }

  public abstract void setPremiumCountStr(@Nullable String premiumCountStr);

  @Nullable
  public String getPremiumCountStr() {
    return mPremiumCountStr;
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
  public static PopupPremiumListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, so the caller does not need
    // to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPremiumListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popup_premium_list_holder; when attachToRoot is true the new tree is added
    // to root, and root also supplies layout params.
    return ViewDataBinding.<PopupPremiumListHolderBinding>inflateInternal(inflater, R.layout.popup_premium_list_holder, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPremiumListHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPremiumListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the inflated view stays detached and receives no layout params from a
    // container.
    return ViewDataBinding.<PopupPremiumListHolderBinding>inflateInternal(inflater, R.layout.popup_premium_list_holder, null, false, component);
  }

  @NonNull
  public static PopupPremiumListHolderBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component, as the other
    // no-component factories do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPremiumListHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against this layout's ID and casts the result, so the view must come from
    // popup_premium_list_holder.
    return (PopupPremiumListHolderBinding)bind(component, view, R.layout.popup_premium_list_holder);
  }
}
