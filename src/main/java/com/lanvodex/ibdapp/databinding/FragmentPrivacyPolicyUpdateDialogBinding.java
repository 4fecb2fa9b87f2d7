/*
 * Wraps the privacy policy update dialog layout, looking up the accept button, the message text
 * and the title text by id and keeping them with the RelativeLayout root. bind checks the three
 * ids in order and throws naming the first one missing, so each field of a returned object is
 * non-null. It covers the same layout that PrivacyPolicyUpdateDialog inflates itself and binds
 * through ButterKnife.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class FragmentPrivacyPolicyUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextView ppMessageView;

  @NonNull
  public final TextView ppTitleView;

  private FragmentPrivacyPolicyUpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAccept, @NonNull TextView ppMessageView, @NonNull TextView ppTitleView) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.ppMessageView = ppMessageView;
    this.ppTitleView = ppTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that returns a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added by hand afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_privacy_policy_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, which
    // the error message then names.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.pp_message_view;
      TextView ppMessageView = ViewBindings.findChildViewById(rootView, id);
      if (ppMessageView == null) {
        break missingId;
      }

      id = R.id.pp_title_view;
      TextView ppTitleView = ViewBindings.findChildViewById(rootView, id);
      if (ppTitleView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the outermost view of this layout.
      return new FragmentPrivacyPolicyUpdateDialogBinding((RelativeLayout) rootView, btnAccept,
          ppMessageView, ppTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
