/*
 * Holds the root ConstraintLayout with an image, one subtitle and a title found beneath it. bind
 * fills the fields in a single pass, and both inflate overloads call it, so a built instance never
 * has a null view field.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

/**
 * Binds layout_tutorial_step5, page 5 of the tutorial pager.
 */
public final class LayoutTutorialStep5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleOne;

  @NonNull
  public final TextView textViewTitle;

  private LayoutTutorialStep5Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView subtitleOne, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.image = image;
    this.subtitleOne = subtitleOne;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned view is detached and the caller adds
    // getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params; attaching happens below
    // under attachToParent.
    View root = inflater.inflate(R.layout.layout_tutorial_step5, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialStep5Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, subtitle_one, textView_title, and id is updated before each one, so the
    // first view absent in that order is the one reported. With both image and subtitle_one
    // missing, only R.id.image is named.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle_one;
      TextView subtitleOne = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOne == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type makes this cast throw
      // ClassCastException.
      return new LayoutTutorialStep5Binding((ConstraintLayout) rootView, image, subtitleOne, textViewTitle);
    }
    // getResourceName turns the int id into a readable name, such as package:id/textView_title,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
