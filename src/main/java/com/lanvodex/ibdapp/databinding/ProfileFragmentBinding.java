/*
 * Holds direct references to the root LinearLayoutCompat of the profile_fragment layout and to its
 * four TextViews: the account delete button, description, email and name. A caller can inflate the
 * layout through inflate, which then calls bind, or call bind on a view that is already inflated.
 * bind looks up each child by ID and builds the instance only when it finds all four. The root is
 * cast to LinearLayoutCompat, so the layout's top-level element must be that type.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView accountDeleteButton;

  @NonNull
  public final TextView accountDescriptionTextview;

  @NonNull
  public final TextView accountEmailTextview;

  @NonNull
  public final TextView accountNameTextview;

  private ProfileFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView accountDeleteButton, @NonNull TextView accountDescriptionTextview,
      @NonNull TextView accountEmailTextview, @NonNull TextView accountNameTextview) {
    this.rootView = rootView;
    this.accountDeleteButton = accountDeleteButton;
    this.accountDescriptionTextview = accountDescriptionTextview;
    this.accountEmailTextview = accountEmailTextview;
    this.accountNameTextview = accountNameTextview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. This way
    // bind receives the inflated root itself, not the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null despite its @Nullable mark, or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching, so a break leaves id holding the
    // first ID whose view was not found. The checks run in a fixed order: delete button,
    // description, email, then name.
    missingId: {
      id = R.id.account_delete_button;
      TextView accountDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteButton == null) {
        break missingId;
      }

      id = R.id.account_description_textview;
      TextView accountDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.account_email_textview;
      TextView accountEmailTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailTextview == null) {
        break missingId;
      }

      id = R.id.account_name_textview;
      TextView accountNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTextview == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is any other view type.
      return new ProfileFragmentBinding((LinearLayoutCompat) rootView, accountDeleteButton,
          accountDescriptionTextview, accountEmailTextview, accountNameTextview);
    }
    // getResourceName gives the package-qualified name of the missing ID, so the exception message
    // names the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
