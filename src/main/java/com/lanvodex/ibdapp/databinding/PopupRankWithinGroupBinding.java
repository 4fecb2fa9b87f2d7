/*
 * Declares the binding type for the popup_rank_within_group layout. It holds six public view
 * fields, one bindable RatingsBean and static inflate and bind factories. A subclass implements
 * setPerformance and fills the views from mPerformance. Every factory reaches ViewDataBinding with
 * R.layout.popup_rank_within_group and uses DataBindingUtil's default component unless a component
 * is passed.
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

public abstract class PopupRankWithinGroupBinding extends ViewDataBinding {


  /**
   * Receives views the subclass has already looked up and stores them in final fields.
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected PopupRankWithinGroupBinding(
    Object _bindingComponent,    
    View _root,
    int _localFieldCount    ,     
        android.widget.ImageView popupClose,
        android.widget.LinearLayout rankOverlayItemsView,
        android.widget.TextView relativeStrengthTextView,
        android.widget.RelativeLayout titleRankView,
        android.widget.ImageView toggleRelativeStrengthImage,
        android.widget.RelativeLayout toggleRelativeStrengthTextView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupClose = popupClose;
    this.rankOverlayItemsView = rankOverlayItemsView;
    this.relativeStrengthTextView = relativeStrengthTextView;
    this.titleRankView = titleRankView;
    this.toggleRelativeStrengthImage = toggleRelativeStrengthImage;
    this.toggleRelativeStrengthTextView = toggleRelativeStrengthTextView;
  }


  @NonNull
  public final android.widget.ImageView popupClose;

  @NonNull
  public final android.widget.LinearLayout rankOverlayItemsView;

  @NonNull
  public final android.widget.TextView relativeStrengthTextView;

  @NonNull
  public final android.widget.RelativeLayout titleRankView;

  @NonNull
  public final android.widget.ImageView toggleRelativeStrengthImage;

  @NonNull
  public final android.widget.RelativeLayout toggleRelativeStrengthTextView;

  /**
   * Stays null until setPerformance runs; getPerformance returns whatever was last stored.
   */
  @Bindable
  protected RatingsBean mPerformance;

  public RatingsBean getPerformance() {
    return mPerformance;
  }

  /**
   * The implementation below stores the bean, marks it dirty and schedules a rebind. Null is
   * accepted.
   */
  public abstract void setPerformance(@Nullable RatingsBean performance);

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PopupRankWithinGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PopupRankWithinGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupRankWithinGroupBinding>inflateInternal(inflater, R.layout.popup_rank_within_group, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static PopupRankWithinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PopupRankWithinGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupRankWithinGroupBinding>inflateInternal(inflater, R.layout.popup_rank_within_group, null, false, component);
  }

  /**
   * The view must come from popup_rank_within_group, because the result is cast to this binding
   * type.
   */
  public static PopupRankWithinGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PopupRankWithinGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupRankWithinGroupBinding)bind(component, view, R.layout.popup_rank_within_group);
  }
}
