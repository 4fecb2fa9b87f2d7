/*
 * Binds the include_need_login layout, whose root is a LinearLayout holding a button and two text
 * views, and exposes them as final fields. inflate always inflates detached, adds the root to the
 * parent itself when asked, and then delegates to bind. bind looks up each child by id. When a
 * lookup fails, bind throws a NullPointerException that names the resource of the first id it
 * could not find. The root view also serves as needLoginContainer.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class IncludeNeedLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button needLoginButton;

  @NonNull
  public final LinearLayout needLoginContainer;

  @NonNull
  public final TextView needLoginDescriptionTextView;

  @NonNull
  public final TextView needLoginTitleTextView;

  private IncludeNeedLoginBinding(@NonNull LinearLayout rootView, @NonNull Button needLoginButton,
      @NonNull LinearLayout needLoginContainer,
      @NonNull TextView needLoginDescriptionTextView, @NonNull TextView needLoginTitleTextView) {
    this.rootView = rootView;
    this.needLoginButton = needLoginButton;
    this.needLoginContainer = needLoginContainer;
    this.needLoginDescriptionTextView = needLoginDescriptionTextView;
    this.needLoginTitleTextView = needLoginTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNeedLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNeedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters without attaching; the view is
    // added manually below, and a null parent combined with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.include_need_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNeedLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // set to the first view that was not found.
    missingId: {
      id = R.id.need_login_button;
      Button needLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (needLoginButton == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is the container, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout needLoginContainer = (LinearLayout) rootView;

      id = R.id.need_login_description_textView;
      TextView needLoginDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (needLoginDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.need_login_title_textView;
      TextView needLoginTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (needLoginTitleTextView == null) {
        break missingId;
      }

      return new IncludeNeedLoginBinding((LinearLayout) rootView, needLoginButton,
          needLoginContainer, needLoginDescriptionTextView, needLoginTitleTextView);
    }
    // For example, if the description view is absent, id is still
    // R.id.need_login_description_textView and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
