/*
 * Holds typed references to the grace-period dialog's views under a LinearLayout root: an update
 * button, close and warning images, and title and description text views. Either inflate overload
 * builds the tree and hands the root to bind, which finds the five children by id and returns an
 * instance only when all of them exist.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class DialogGracePeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvGraceDescription;

  @NonNull
  public final TextView tvGraceTitle;

  /**
   * Private; bind is the only caller, after checking that each argument is non-null.
   */
  private DialogGracePeriodBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
      @NonNull ImageView ivClose, @NonNull ImageView ivWarning,
      @NonNull TextView tvGraceDescription, @NonNull TextView tvGraceTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.ivWarning = ivWarning;
    this.tvGraceDescription = tvGraceDescription;
    this.tvGraceTitle = tvGraceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGracePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGracePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the returned view is the dialog root. It
    // is added to the parent only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_grace_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGracePeriodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Ids are checked in the order btnUpdate, ivClose, ivWarning, tvGraceDescription,
    // tvGraceTitle; the first miss jumps past the return with id still holding that view's id.
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvGraceDescription;
      TextView tvGraceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGraceDescription == null) {
        break missingId;
      }

      id = R.id.tvGraceTitle;
      TextView tvGraceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraceTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root is one; otherwise a ClassCastException
      // is thrown here.
      return new DialogGracePeriodBinding((LinearLayout) rootView, btnUpdate, ivClose, ivWarning,
          tvGraceDescription, tvGraceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
