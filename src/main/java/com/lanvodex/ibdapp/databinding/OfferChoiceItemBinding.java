/*
 * Gives direct references to the views of the offer_choice_item layout: a radio button, title,
 * description, price and discount-price texts and their containers. inflate builds the view tree
 * and passes its root to bind, which looks up each required child by id and fails with the missing
 * view's resource name if any lookup comes back null.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class OfferChoiceItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final RelativeLayout sectionDiscount;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDiscountPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  private OfferChoiceItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout mainContent,
      @NonNull RadioButton radio, @NonNull RelativeLayout sectionDiscount,
      @NonNull TextView txtDescription, @NonNull TextView txtDiscountPrice,
      @NonNull TextView txtPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.radio = radio;
    this.sectionDiscount = sectionDiscount;
    this.txtDescription = txtDescription;
    this.txtDiscountPrice = txtDiscountPrice;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching here would make the inflater
    // return the parent rather than the row; when requested, the row is added to the parent
    // afterwards.
    View root = inflater.inflate(R.layout.offer_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so on a break id names the first view that was
    // not found, and no later lookups run.
    missingId: {
      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.section_discount;
      RelativeLayout sectionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (sectionDiscount == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_discount_price;
      TextView txtDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountPrice == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast assumes the root view is a
      // RelativeLayout.
      return new OfferChoiceItemBinding((RelativeLayout) rootView, mainContent, radio,
          sectionDiscount, txtDescription, txtDiscountPrice, txtPrice, txtTitle);
    }
    // For example, if txt_price is absent, id still holds R.id.txt_price, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
