/*
 * Binds the no-connection screen, a LinearLayout root holding one try-again button, giving typed
 * access to both. inflate attaches to the parent only on request, and bind throws
 * NullPointerException naming the id when the button is absent.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class ActivityNoConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityNoConnectionTryAgainBtn;

  private ActivityNoConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityNoConnectionTryAgainBtn) {
    this.rootView = rootView;
    this.activityNoConnectionTryAgainBtn = activityNoConnectionTryAgainBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies only layout parameters; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoConnectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the missing-view path a single exit, and id already holds the
    // button's id when the break runs.
    missingId: {
      id = R.id.activity_no_connection_try_again_btn;
      Button activityNoConnectionTryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityNoConnectionTryAgainBtn == null) {
        break missingId;
      }

      return new ActivityNoConnectionBinding((LinearLayout) rootView,
          activityNoConnectionTryAgainBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
