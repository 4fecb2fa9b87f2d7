/*
 * Holds typed references to the views of subscription_common_layout, whose root must be a
 * LinearLayout. inflate builds the view tree and passes it to bind. bind looks up eight children
 * by id and, if one is missing, throws a NullPointerException naming the first id it cannot find.
 * The binding is created only when all eight lookups succeed, and the root itself doubles as
 * subscriptionLayoutContainer.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class SubscriptionCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actualContent;

  @NonNull
  public final LinearLayout contentTitleSubscription;

  @NonNull
  public final LinearLayout subscriptionAction;

  /**
   * The same object as the root view; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout subscriptionLayoutContainer;

  @NonNull
  public final RelativeLayout subscriptionLayoutContent;

  @NonNull
  public final TextView subscriptionTxt1;

  @NonNull
  public final TextView subscriptionTxt2;

  @NonNull
  public final TextView subscriptionTxt3;

  @NonNull
  public final TextView subscriptionTxt4;

  private SubscriptionCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actualContent, @NonNull LinearLayout contentTitleSubscription,
      @NonNull LinearLayout subscriptionAction, @NonNull LinearLayout subscriptionLayoutContainer,
      @NonNull RelativeLayout subscriptionLayoutContent, @NonNull TextView subscriptionTxt1,
      @NonNull TextView subscriptionTxt2, @NonNull TextView subscriptionTxt3,
      @NonNull TextView subscriptionTxt4) {
    this.rootView = rootView;
    this.actualContent = actualContent;
    this.contentTitleSubscription = contentTitleSubscription;
    this.subscriptionAction = subscriptionAction;
    this.subscriptionLayoutContainer = subscriptionLayoutContainer;
    this.subscriptionLayoutContent = subscriptionLayoutContent;
    this.subscriptionTxt1 = subscriptionTxt1;
    this.subscriptionTxt2 = subscriptionTxt2;
    this.subscriptionTxt3 = subscriptionTxt3;
    this.subscriptionTxt4 = subscriptionTxt4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params, and addView
    // then attaches the view. parent is therefore required to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.subscription_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCommonLayoutBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a failed lookup it names the missing view in the message.
    int id;
    // Each lookup breaks out of this labelled block on null, and falling past the block is the
    // failure path.
    missingId: {
      id = R.id.actual_content;
      LinearLayout actualContent = ViewBindings.findChildViewById(rootView, id);
      if (actualContent == null) {
        break missingId;
      }

      id = R.id.content_title_subscription;
      LinearLayout contentTitleSubscription = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleSubscription == null) {
        break missingId;
      }

      id = R.id.subscription_action;
      LinearLayout subscriptionAction = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAction == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout subscriptionLayoutContainer = (LinearLayout) rootView;

      id = R.id.subscription_layout_content;
      RelativeLayout subscriptionLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayoutContent == null) {
        break missingId;
      }

      id = R.id.subscription_txt_1;
      TextView subscriptionTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTxt1 == null) {
        break missingId;
      }

      id = R.id.subscription_txt_2;
      TextView subscriptionTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTxt2 == null) {
        break missingId;
      }

      id = R.id.subscription_txt_3;
      TextView subscriptionTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTxt3 == null) {
        break missingId;
      }

      id = R.id.subscription_txt_4;
      TextView subscriptionTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTxt4 == null) {
        break missingId;
      }

      return new SubscriptionCommonLayoutBinding((LinearLayout) rootView, actualContent,
          contentTitleSubscription, subscriptionAction, subscriptionLayoutContainer,
          subscriptionLayoutContent, subscriptionTxt1, subscriptionTxt2, subscriptionTxt3,
          subscriptionTxt4);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
