/*
 * Wraps the nav_search_fragment layout, whose root is itself a FragmentContainerView, so the
 * binding's root and its navHostFragment field are the same view. inflate never lets the inflater
 * attach the view; it adds the root to the parent itself only when asked, and then binds.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lanvodex.ibdapp.R;

public final class NavSearchFragmentBinding implements ViewBinding {

  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private NavSearchFragmentBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but unattached gives the view the parent's layout params;
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.nav_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavSearchFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is this one view, so no child lookup is needed; a root of any other type
    // fails the cast.
    FragmentContainerView navHostFragment = (FragmentContainerView) rootView;

    return new NavSearchFragmentBinding((FragmentContainerView) rootView, navHostFragment);
  }
}
