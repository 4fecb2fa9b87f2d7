/*
 * Holds direct references to the tab layout's root LinearLayout and its two TextViews, found by id
 * without data binding. inflate always inflates detached and, if asked, adds the root to the
 * parent itself. bind then looks up each child and builds the holder.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class SotdCustomTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabBottomLine;

  @NonNull
  public final TextView tabName;

  private SotdCustomTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tabBottomLine, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.tabBottomLine = tabBottomLine;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SotdCustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SotdCustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below attaches the root exactly once; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.sotd_custom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SotdCustomTabViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of the labelled block with id still holding the failed lookup, so
    // the exception below names that exact resource.
    missingId: {
      id = R.id.tab_bottom_line;
      TextView tabBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomLine == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other view type throws
      // ClassCastException.
      return new SotdCustomTabViewBinding((LinearLayout) rootView, tabBottomLine, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
