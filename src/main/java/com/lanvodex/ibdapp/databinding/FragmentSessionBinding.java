/*
 * Holds typed references to the fragment_session layout: a FrameLayout root with an inner content
 * frame, a back image, a progress bar, and close and title texts. inflate always inflates without
 * attaching, adds the root to the parent itself when attachToParent is true, and then binds. bind
 * looks up each required child by id and throws NullPointerException naming the first one not
 * found. mainParent is the root itself, so it and getRoot() return the same object.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class FragmentSessionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentInner;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final FrameLayout mainParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtTitle;

  private FragmentSessionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentInner, @NonNull ImageView imgBack,
      @NonNull FrameLayout mainParent, @NonNull ProgressBar progressBar,
      @NonNull TextView txtClose, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.contentInner = contentInner;
    this.imgBack = imgBack;
    this.mainParent = mainParent;
    this.progressBar = progressBar;
    this.txtClose = txtClose;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the message after the block names the view that was
    // missing. For example, if content_inner and img_back are found but progressBar is not, the
    // message names progressBar.
    missingId: {
      id = R.id.content_inner;
      FrameLayout contentInner = ViewBindings.findChildViewById(rootView, id);
      if (contentInner == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // mainParent is the root cast to FrameLayout, not a child lookup, so it can never trigger
      // the missing-id path; a root of another type throws ClassCastException.
      FrameLayout mainParent = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentSessionBinding((FrameLayout) rootView, contentInner, imgBack, mainParent,
          progressBar, txtClose, txtTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
