/*
 * Holds references to the ConstraintLayout root of the quote_custom_tab_view layout and to its
 * arrow ImageView and name TextView. inflate always inflates without attaching, adds the root to
 * the parent by hand when asked, and then calls bind. bind looks up both children by ID and throws
 * if either is absent.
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

public final class QuoteCustomTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabArrow;

  @NonNull
  public final TextView tabName;

  private QuoteCustomTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tabArrow, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.tabArrow = tabArrow;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteCustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteCustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.quote_custom_tab_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteCustomTabViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing. The
    // arrow is checked before the name.
    missingId: {
      id = R.id.tab_arrow;
      ImageView tabArrow = ViewBindings.findChildViewById(rootView, id);
      if (tabArrow == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new QuoteCustomTabViewBinding((ConstraintLayout) rootView, tabArrow, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
