/*
 * Wraps the views of layout_tutorial in a typed binding: a ViewPager, two dot containers and the
 * skip text. inflate makes the root without attaching it, adds it to the parent if asked, and
 * passes it to bind. bind looks up the four views one by one. The first lookup that returns null
 * ends the labelled block and is reported in a NullPointerException, so a built binding has all
 * four fields set.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanvodex.ibdapp.R;

/**
 * Binds layout_tutorial: the page pager, the page dots and the skip text.
 */
public final class LayoutTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dotContainer;

  /**
   * A second LinearLayout, separate from dotContainer; the ids, not the types, tell the two apart.
   */
  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final TextView skipTextView;

  /**
   * The androidx ViewPager, not the ViewPager2 used by the swipe-news binding.
   */
  @NonNull
  public final ViewPager viewPager;

  private LayoutTutorialBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dotContainer, @NonNull LinearLayout dotsLayout, @NonNull TextView skipTextView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dotContainer = dotContainer;
    this.dotsLayout = dotsLayout;
    this.skipTextView = skipTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tutorial, parent, false);
    // A true attachToParent needs a non-null parent, because the view is added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order dot_container, dots_layout, skip_textView, viewPager; if several
      // views are missing, only the first is named.
      id = R.id.dot_container;
      LinearLayout dotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.dots_layout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.skip_textView;
      TextView skipTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast needs the root to be a RelativeLayout.
      return new LayoutTutorialBinding((RelativeLayout) rootView, dotContainer, dotsLayout, skipTextView, viewPager);
    }
    // id still holds the id of the failed lookup, for example dots_layout when dot_container was
    // found but dots_layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
