/*
 * Connects the views of the offer_page_layout resource to typed fields. inflate builds the view
 * tree, attaches it to a parent if asked, and passes the root to bind. bind looks up five required
 * children by resource ID, and the instance holds the ScrollView root along with those children.
 * bind throws an exception naming the first ID it cannot find.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class OfferPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RelativeLayout sectionHeaderIntro;

  @NonNull
  public final LinearLayout subscriptionLayoutContainer;

  @NonNull
  public final ImageView subscriptionTxt1;

  /**
   * Private, so an instance is created only by bind, and only after every required view has been
   * found.
   */
  private OfferPageLayoutBinding(@NonNull ScrollView rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout mainContent, @NonNull RelativeLayout sectionHeaderIntro,
      @NonNull LinearLayout subscriptionLayoutContainer, @NonNull ImageView subscriptionTxt1) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.mainContent = mainContent;
    this.sectionHeaderIntro = sectionHeaderIntro;
    this.subscriptionLayoutContainer = subscriptionLayoutContainer;
    this.subscriptionTxt1 = subscriptionTxt1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and addView below does the attaching; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.offer_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view. The order of the lookups therefore decides which ID is reported when several
    // are missing.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.section_header_intro;
      RelativeLayout sectionHeaderIntro = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderIntro == null) {
        break missingId;
      }

      id = R.id.subscription_layout_container;
      LinearLayout subscriptionLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayoutContainer == null) {
        break missingId;
      }

      id = R.id.subscription_txt_1;
      ImageView subscriptionTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTxt1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; given any other root view, bind
      // throws ClassCastException here.
      return new OfferPageLayoutBinding((ScrollView) rootView, closeButton, mainContent,
          sectionHeaderIntro, subscriptionLayoutContainer, subscriptionTxt1);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
