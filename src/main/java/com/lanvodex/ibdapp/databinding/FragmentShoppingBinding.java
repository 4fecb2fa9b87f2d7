/*
 * Holds typed references to the views of the fragment_shopping layout, so callers reach them
 * without their own findViewById calls. Both inflate overloads end in bind. bind looks up fourteen
 * required child ids in a fixed order and only then builds the instance through the private
 * constructor, so a holder exists only when every view was found. All fields are final and set
 * once, so one instance always describes the single hierarchy it was bound to; inflating again
 * yields a new holder.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.AutoResizeTextView;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.WrapHeightGridView;

public final class FragmentShoppingBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed through getRoot. bind casts its argument to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btBuy;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final WrapHeightGridView listOffers;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final LinearLayout mainContentItems;

  @NonNull
  public final TextView offerPageCheckItem1;

  @NonNull
  public final TextView offerPageCheckItem2;

  @NonNull
  public final TextView offerPageCheckItem3;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final RelativeLayout sectionHeaderIntro;

  @NonNull
  public final LinearLayout sectionTxtIntros;

  @NonNull
  public final AutoResizeTextView subscriptionTxt3;

  @NonNull
  public final AutoResizeTextView subscriptionTxt4;

  @NonNull
  public final TextView termsOfUse;

  private FragmentShoppingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btBuy,
      @NonNull ImageButton closeButton, @NonNull WrapHeightGridView listOffers,
      @NonNull RelativeLayout mainContent, @NonNull LinearLayout mainContentItems,
      @NonNull TextView offerPageCheckItem1, @NonNull TextView offerPageCheckItem2,
      @NonNull TextView offerPageCheckItem3, @NonNull TextView privacyPolicy,
      @NonNull RelativeLayout sectionHeaderIntro, @NonNull LinearLayout sectionTxtIntros,
      @NonNull AutoResizeTextView subscriptionTxt3, @NonNull AutoResizeTextView subscriptionTxt4,
      @NonNull TextView termsOfUse) {
    this.rootView = rootView;
    this.btBuy = btBuy;
    this.closeButton = closeButton;
    this.listOffers = listOffers;
    this.mainContent = mainContent;
    this.mainContentItems = mainContentItems;
    this.offerPageCheckItem1 = offerPageCheckItem1;
    this.offerPageCheckItem2 = offerPageCheckItem2;
    this.offerPageCheckItem3 = offerPageCheckItem3;
    this.privacyPolicy = privacyPolicy;
    this.sectionHeaderIntro = sectionHeaderIntro;
    this.sectionTxtIntros = sectionTxtIntros;
    this.subscriptionTxt3 = subscriptionTxt3;
    this.subscriptionTxt4 = subscriptionTxt4;
    this.termsOfUse = termsOfUse;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout instead of plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout is inflated detached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent still
    // supplies layout params, and attaching by hand keeps root as the inflated view, whereas
    // inflate with attachToRoot true would return the parent.
    View root = inflater.inflate(R.layout.fragment_shopping, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order, so if several views are absent, the first one in this list
    // is reported; id always holds the last id tried when the block is left.
    missingId: {
      id = R.id.bt_buy;
      LinearLayout btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.list_offers;
      WrapHeightGridView listOffers = ViewBindings.findChildViewById(rootView, id);
      if (listOffers == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_content_items;
      LinearLayout mainContentItems = ViewBindings.findChildViewById(rootView, id);
      if (mainContentItems == null) {
        break missingId;
      }

      id = R.id.offer_page_check_item1;
      TextView offerPageCheckItem1 = ViewBindings.findChildViewById(rootView, id);
      if (offerPageCheckItem1 == null) {
        break missingId;
      }

      id = R.id.offer_page_check_item2;
      TextView offerPageCheckItem2 = ViewBindings.findChildViewById(rootView, id);
      if (offerPageCheckItem2 == null) {
        break missingId;
      }

      id = R.id.offer_page_check_item3;
      TextView offerPageCheckItem3 = ViewBindings.findChildViewById(rootView, id);
      if (offerPageCheckItem3 == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.section_header_intro;
      RelativeLayout sectionHeaderIntro = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderIntro == null) {
        break missingId;
      }

      id = R.id.section_txt_intros;
      LinearLayout sectionTxtIntros = ViewBindings.findChildViewById(rootView, id);
      if (sectionTxtIntros == null) {
        break missingId;
      }

      id = R.id.subscription_txt_3;
      AutoResizeTextView subscriptionTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTxt3 == null) {
        break missingId;
      }

      id = R.id.subscription_txt_4;
      AutoResizeTextView subscriptionTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTxt4 == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentShoppingBinding((ConstraintLayout) rootView, btBuy, closeButton,
          listOffers, mainContent, mainContentItems, offerPageCheckItem1, offerPageCheckItem2,
          offerPageCheckItem3, privacyPolicy, sectionHeaderIntro, sectionTxtIntros,
          subscriptionTxt3, subscriptionTxt4, termsOfUse);
    }
    // Example: with close_button absent, id is R.id.close_button and the message reads "Missing
    // required view with ID: <package>:id/close_button", using the package:type/entry form of
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
