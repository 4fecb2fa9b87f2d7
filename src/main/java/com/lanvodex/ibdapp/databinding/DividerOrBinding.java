/*
 * Binds the divider_or layout, whose root is a LinearLayout; the binding exposes no child views,
 * only that root.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvodex.ibdapp.R;

public final class DividerOrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividerOrBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerOrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerOrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned. It joins parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.divider_or, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerOrBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; the cast throws ClassCastException if the root is not a
    // LinearLayout.
    return new DividerOrBinding((LinearLayout) rootView);
  }
}
