/*
 * Keeps the root ConstraintLayout with an image and a subtitle view. bind looks both up below the
 * root, and both inflate overloads go through bind, so neither field is null on a built instance.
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
 * Binds layout_tutorial_welcome, the welcome page of the tutorial pager.
 */
public final class LayoutTutorialWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subTitlesTextView;

  private LayoutTutorialWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView subTitlesTextView) {
    this.rootView = rootView;
    this.image = image;
    this.subTitlesTextView = subTitlesTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_tutorial_welcome, parent, false);
    // A true attachToParent with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break names the first view missing in the order image,
    // sub_titles_textView. With the image present and the subtitle absent,
    // R.id.sub_titles_textView is reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sub_titles_textView;
      TextView subTitlesTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitlesTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException on this
      // cast.
      return new LayoutTutorialWelcomeBinding((ConstraintLayout) rootView, image, subTitlesTextView);
    }
    // The id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
