/*
 * Holds typed references to the fragment_select_flavor_list layout: a RelativeLayout root
 * containing a ListView and a reset Button. inflate always inflates without attaching, adds the
 * root to the parent itself when asked, and then calls bind. bind looks up each required child by
 * id and throws if any is absent.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class FragmentSelectFlavorListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final Button resetAllSettings;

  private FragmentSelectFlavorListBinding(@NonNull RelativeLayout rootView, @NonNull ListView list,
      @NonNull Button resetAllSettings) {
    this.rootView = rootView;
    this.list = list;
    this.resetAllSettings = resetAllSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFlavorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectFlavorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout parameters. parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_select_flavor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFlavorListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the missing view's
    // id. For example, if list is found but reset_all_settings is not, the message names
    // reset_all_settings.
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.reset_all_settings;
      Button resetAllSettings = ViewBindings.findChildViewById(rootView, id);
      if (resetAllSettings == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here.
      return new FragmentSelectFlavorListBinding((RelativeLayout) rootView, list, resetAllSettings);
    }
    // getResourceName returns the full package:type/name form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
