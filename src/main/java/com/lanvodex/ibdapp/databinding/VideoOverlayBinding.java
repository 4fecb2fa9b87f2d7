/*
 * Holds typed references to a video overlay layout: its root RelativeLayout, which is also exposed
 * as adsOverlay, and a fullscreen button. inflate builds the view and hands it to bind. bind looks
 * up the button by id and throws if it is absent.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class VideoOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsOverlay;

  @NonNull
  public final ImageView fullscreenButton;

  private VideoOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adsOverlay, @NonNull ImageView fullscreenButton) {
    this.rootView = rootView;
    this.adsOverlay = adsOverlay;
    this.fullscreenButton = fullscreenButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout params come from parent; the view is added by
    // hand only when asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.video_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoOverlayBinding bind(@NonNull View rootView) {
    // The root view is itself the ads overlay, so both fields refer to the same object.
    RelativeLayout adsOverlay = (RelativeLayout) rootView;

    int missingId;
    // Breaking out of the labeled block carries the id of the missing view to the exception below.
    missing: {
      ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, R.id.fullscreen_button);
      if (fullscreenButton == null) {
        missingId = R.id.fullscreen_button;
        break missing;
      }

      return new VideoOverlayBinding((RelativeLayout) rootView, adsOverlay, fullscreenButton);
    }
    // The id's resource name makes the exception message name the missing view.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
