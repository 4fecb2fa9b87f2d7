/*
 * Binds the fragment_support layout, rooted at a ConstraintLayout, to eighteen view fields: twelve
 * RelativeLayout rows, three TextViews, an ImageView, a Button and a plain View. The inflate
 * overloads inflate the layout and pass the result to bind. bind resolves each id in a fixed order
 * and only builds the holder, through the private constructor, when all of them are present.
 * References are final, so a holder always points into the one hierarchy it was bound to.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class FragmentSupportBinding implements ViewBinding {
  /**
   * Root handed back by getRoot. bind casts to ConstraintLayout, so the layout must use that as
   * its top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout consentView;

  @NonNull
  public final RelativeLayout faqItem;

  @NonNull
  public final RelativeLayout feedbackItem;

  @NonNull
  public final ImageView ivRestore;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final RelativeLayout lyDoNotSell;

  @NonNull
  public final RelativeLayout lyLimitUseOfMyData;

  @NonNull
  public final RelativeLayout myProfileItem;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View myProfileItemSeparator;

  @NonNull
  public final RelativeLayout notificationSettingsItem;

  @NonNull
  public final RelativeLayout privacyPolicyItem;

  @NonNull
  public final RelativeLayout rateus;

  @NonNull
  public final RelativeLayout subscribeItem;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout touItem;

  @NonNull
  public final RelativeLayout tutorialItem;

  @NonNull
  public final TextView tvPPUpdate;

  @NonNull
  public final TextView tvPrivacy;

  private FragmentSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout consentView, @NonNull RelativeLayout faqItem,
      @NonNull RelativeLayout feedbackItem, @NonNull ImageView ivRestore,
      @NonNull Button logoutBtn, @NonNull RelativeLayout lyDoNotSell,
      @NonNull RelativeLayout lyLimitUseOfMyData, @NonNull RelativeLayout myProfileItem,
      @NonNull View myProfileItemSeparator, @NonNull RelativeLayout notificationSettingsItem,
      @NonNull RelativeLayout privacyPolicyItem, @NonNull RelativeLayout rateus,
      @NonNull RelativeLayout subscribeItem, @NonNull TextView titleTextView,
      @NonNull RelativeLayout touItem, @NonNull RelativeLayout tutorialItem,
      @NonNull TextView tvPPUpdate, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.consentView = consentView;
    this.faqItem = faqItem;
    this.feedbackItem = feedbackItem;
    this.ivRestore = ivRestore;
    this.logoutBtn = logoutBtn;
    this.lyDoNotSell = lyDoNotSell;
    this.lyLimitUseOfMyData = lyLimitUseOfMyData;
    this.myProfileItem = myProfileItem;
    this.myProfileItemSeparator = myProfileItemSeparator;
    this.notificationSettingsItem = notificationSettingsItem;
    this.privacyPolicyItem = privacyPolicyItem;
    this.rateus = rateus;
    this.subscribeItem = subscribeItem;
    this.titleTextView = titleTextView;
    this.touItem = touItem;
    this.tutorialItem = tutorialItem;
    this.tvPPUpdate = tvPPUpdate;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * Returns the ConstraintLayout that bind received, with no further lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so no container layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout itself and not the parent. When a parent
    // is given, it still provides layout params.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // On the first missing view, control leaves the block with id still set to that view's id.
    // Views listed after it are not looked up, so only one missing id is ever reported per call.
    missingId: {
      // The id names are used exactly as the layout declares them, whether camelCase, as here and
      // for lyDoNotSell, tvPPUpdate and tvPrivacy, or snake_case, as for most others.
      id = R.id.consentView;
      RelativeLayout consentView = ViewBindings.findChildViewById(rootView, id);
      if (consentView == null) {
        break missingId;
      }

      id = R.id.faq_item;
      RelativeLayout faqItem = ViewBindings.findChildViewById(rootView, id);
      if (faqItem == null) {
        break missingId;
      }

      id = R.id.feedback_item;
      RelativeLayout feedbackItem = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItem == null) {
        break missingId;
      }

      id = R.id.iv_restore;
      ImageView ivRestore = ViewBindings.findChildViewById(rootView, id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.lyDoNotSell;
      RelativeLayout lyDoNotSell = ViewBindings.findChildViewById(rootView, id);
      if (lyDoNotSell == null) {
        break missingId;
      }

      id = R.id.lyLimitUseOfMyData;
      RelativeLayout lyLimitUseOfMyData = ViewBindings.findChildViewById(rootView, id);
      if (lyLimitUseOfMyData == null) {
        break missingId;
      }

      id = R.id.my_profile_item;
      RelativeLayout myProfileItem = ViewBindings.findChildViewById(rootView, id);
      if (myProfileItem == null) {
        break missingId;
      }

      // Because the variable is a View, no ClassCastException can occur for this id. Every other
      // lookup here fails with one if the layout declares a different view class.
      id = R.id.my_profile_item_separator;
      View myProfileItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (myProfileItemSeparator == null) {
        break missingId;
      }

      id = R.id.notification_settings_item;
      RelativeLayout notificationSettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsItem == null) {
        break missingId;
      }

      id = R.id.privacy_policy_item;
      RelativeLayout privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      id = R.id.rateus;
      RelativeLayout rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.subscribe_item;
      RelativeLayout subscribeItem = ViewBindings.findChildViewById(rootView, id);
      if (subscribeItem == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tou_item;
      RelativeLayout touItem = ViewBindings.findChildViewById(rootView, id);
      if (touItem == null) {
        break missingId;
      }

      id = R.id.tutorial_item;
      RelativeLayout tutorialItem = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItem == null) {
        break missingId;
      }

      id = R.id.tvPPUpdate;
      TextView tvPPUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvPPUpdate == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSupportBinding((ConstraintLayout) rootView, consentView, faqItem,
          feedbackItem, ivRestore, logoutBtn, lyDoNotSell, lyLimitUseOfMyData, myProfileItem,
          myProfileItemSeparator, notificationSettingsItem, privacyPolicyItem, rateus, subscribeItem,
          titleTextView, touItem, tutorialItem, tvPPUpdate, tvPrivacy);
    }
    // For example, if logout_btn is absent, getResourceName gives "<package>:id/logout_btn" and
    // the exception message is "Missing required view with ID: <package>:id/logout_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
