/*
 * View binding for profile_activity, whose root is a FrameLayout, and it exposes only that root.
 * inflate builds the view and hands it to bind, which wraps it without looking up any child views.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvodex.ibdapp.R;

/**
 * Binds profile_activity, whose nav_host_fragment container the activity looks up by id itself.
 */
public final class ProfileActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ProfileActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterward when attachToParent is
    // set, so the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the given root is not a FrameLayout.
    return new ProfileActivityBinding((FrameLayout) rootView);
  }
}
