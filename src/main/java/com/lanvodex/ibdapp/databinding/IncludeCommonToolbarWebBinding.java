/*
 * Binds the include_common_toolbar_web layout, a RelativeLayout with a nav shade FrameLayout, back
 * and search buttons, a share container and a title text, to typed fields. It reuses the ids of
 * the back button, search button and title that IncludeCommonToolbarBinding also looks up, and
 * adds the shade and share views. inflate creates the root and hands it to bind, which checks the
 * five children in order and throws, naming the first one missing. FragmentWebviewBinding builds
 * this binding for its common_toolbar child.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class IncludeCommonToolbarWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FrameLayout found under nav_shade_layer; a view of another class under that id fails the cast
   * inside findChildViewById's generic return.
   */
  @NonNull
  public final FrameLayout navShadeLayer;

  @NonNull
  public final ImageButton toolbarBackCommonImageButton;

  @NonNull
  public final ImageButton toolbarSearchImageButton;

  @NonNull
  public final LinearLayout toolbarShareContainer;

  @NonNull
  public final TextView toolbarTitleTextView;

  private IncludeCommonToolbarWebBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout navShadeLayer, @NonNull ImageButton toolbarBackCommonImageButton,
      @NonNull ImageButton toolbarSearchImageButton,
      @NonNull LinearLayout toolbarShareContainer, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.navShadeLayer = navShadeLayer;
    this.toolbarBackCommonImageButton = toolbarBackCommonImageButton;
    this.toolbarSearchImageButton = toolbarSearchImageButton;
    this.toolbarShareContainer = toolbarShareContainer;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonToolbarWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonToolbarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; with attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_common_toolbar_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonToolbarWebBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The shade layer is checked first, so a root missing both it and the title reports
      // nav_shade_layer.
      id = R.id.nav_shade_layer;
      FrameLayout navShadeLayer = ViewBindings.findChildViewById(rootView, id);
      if (navShadeLayer == null) {
        break missingId;
      }

      id = R.id.toolbar_back_common_imageButton;
      ImageButton toolbarBackCommonImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackCommonImageButton == null) {
        break missingId;
      }

      id = R.id.toolbar_search_imageButton;
      ImageButton toolbarSearchImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchImageButton == null) {
        break missingId;
      }

      // The share container is a LinearLayout; its lookup comes after both buttons, so it is
      // reported only when those two exist.
      id = R.id.toolbar_share_container;
      LinearLayout toolbarShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShareContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; binding the root of a different layout type throws
      // ClassCastException here.
      return new IncludeCommonToolbarWebBinding((RelativeLayout) rootView, navShadeLayer,
          toolbarBackCommonImageButton, toolbarSearchImageButton, toolbarShareContainer,
          toolbarTitleTextView);
    }
    // Only reached by a break, when id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
