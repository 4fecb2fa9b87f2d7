/*
 * Wraps the contact-us layout. inflate creates the views, and bind looks up seven required child
 * views by id and returns an object holding them together with the RelativeLayout root. Lookup
 * stops at the first missing id and throws with that id's resource name, so a returned binding has
 * every field non-null. The one-argument inflate produces a detached view tree.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button feedbackSendBtn;

  @NonNull
  public final LinearLayout formElementContainer;

  @NonNull
  public final Spinner formSelectorSpinner;

  @NonNull
  public final ImageButton phoneImage;

  @NonNull
  public final TextView titleTextView;

  private ActivityContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView back, @NonNull Button feedbackSendBtn,
      @NonNull LinearLayout formElementContainer, @NonNull Spinner formSelectorSpinner,
      @NonNull ImageButton phoneImage, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.feedbackSendBtn = feedbackSendBtn;
    this.formElementContainer = formElementContainer;
    this.formSelectorSpinner = formSelectorSpinner;
    this.phoneImage = phoneImage;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root that takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand still returns the inflated
    // root itself rather than the parent; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when the block is left early it names the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, and the return inside is reached only
    // when all seven views are found. For example, if back is absent, id holds R.id.back at the
    // break and the error names that resource.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.feedback_send_btn;
      Button feedbackSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSendBtn == null) {
        break missingId;
      }

      id = R.id.form_element_container;
      LinearLayout formElementContainer = ViewBindings.findChildViewById(rootView, id);
      if (formElementContainer == null) {
        break missingId;
      }

      id = R.id.form_selector_spinner;
      Spinner formSelectorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (formSelectorSpinner == null) {
        break missingId;
      }

      id = R.id.phoneImage;
      ImageButton phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityContactUsBinding((RelativeLayout) rootView, actionBar, back,
          feedbackSendBtn, formElementContainer, formSelectorSpinner, phoneImage, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, which is appended to the error
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
