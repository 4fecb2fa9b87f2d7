/*
 * Keeps the root ConstraintLayout and the done button of one layout. The button is looked up once
 * in bind, which both inflate overloads call, so buttonDone is never null on a built instance.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

/**
 * Binds layout_tutorial_help, the last page, with the done button of the tutorial pager.
 */
public final class LayoutTutorialHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDone;

  private LayoutTutorialHelpBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDone) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so parent only shapes the layout params; attaching
    // depends on attachToParent alone.
    View root = inflater.inflate(R.layout.layout_tutorial_help, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialHelpBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, a break here always reports R.id.button_done.
    missingId: {
      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutTutorialHelpBinding((ConstraintLayout) rootView, buttonDone);
    }
    // The id becomes its full resource name for the exception message, so a failure points at the
    // missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
