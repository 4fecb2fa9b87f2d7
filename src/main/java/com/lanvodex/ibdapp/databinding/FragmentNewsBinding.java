/*
 * Gives typed access to the five required views of the fragment_news layout, whose root is a
 * FrameLayout. inflate creates the tree and hands it to bind, which finds each child by id in a
 * fixed order. The first id that is missing ends the search and raises a NullPointerException
 * naming that resource, so no partly filled binding is ever built.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanvodex.ibdapp.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView newsSettings;

  @NonNull
  public final TabLayout newsTabLayout;

  @NonNull
  public final ViewPager2 newsViewPager;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView userLoginBtn;

  private FragmentNewsBinding(@NonNull FrameLayout rootView, @NonNull ImageView newsSettings,
      @NonNull TabLayout newsTabLayout, @NonNull ViewPager2 newsViewPager,
      @NonNull TextView titleTextView, @NonNull ImageView userLoginBtn) {
    this.rootView = rootView;
    this.newsSettings = newsSettings;
    this.newsTabLayout = newsTabLayout;
    this.newsViewPager = newsViewPager;
    this.titleTextView = titleTextView;
    this.userLoginBtn = userLoginBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added by hand,
    // and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves its id in id before testing it, so a break carries the failing id out of
    // the block.
    missingId: {
      id = R.id.news_settings;
      ImageView newsSettings = ViewBindings.findChildViewById(rootView, id);
      if (newsSettings == null) {
        break missingId;
      }

      id = R.id.news_tabLayout;
      TabLayout newsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTabLayout == null) {
        break missingId;
      }

      id = R.id.news_viewPager;
      ViewPager2 newsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (newsViewPager == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.user_login_btn;
      ImageView userLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (userLoginBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and throws ClassCastException for any other
      // view.
      return new FragmentNewsBinding((FrameLayout) rootView, newsSettings, newsTabLayout,
          newsViewPager, titleTextView, userLoginBtn);
    }
    // Only a break reaches this point. The message carries the resource name of the first id that
    // was not found, for example the news_tabLayout entry when only the tab layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
