/*
 * Binds the include_common_toolbar layout, a RelativeLayout holding a back button, a search button
 * and a title text, to typed fields. inflate creates the root view and passes it to bind. bind
 * looks up the three children in a fixed order and builds the object only when all three are
 * present; otherwise it throws, naming the first missing view. The fields are final, so a binding
 * always refers to the same views.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class IncludeCommonToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton toolbarBackCommonImageButton;

  @NonNull
  public final ImageButton toolbarSearchImageButton;

  @NonNull
  public final TextView toolbarTitleTextView;

  private IncludeCommonToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton toolbarBackCommonImageButton,
      @NonNull ImageButton toolbarSearchImageButton, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.toolbarBackCommonImageButton = toolbarBackCommonImageButton;
    this.toolbarSearchImageButton = toolbarSearchImageButton;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below, and a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.include_common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonToolbarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both buttons are missing, only the back
      // button's name appears in the exception.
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

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only a root of that type; any other root
      // throws ClassCastException.
      return new IncludeCommonToolbarBinding((RelativeLayout) rootView,
          toolbarBackCommonImageButton, toolbarSearchImageButton, toolbarTitleTextView);
    }
    // The id variable still holds the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
