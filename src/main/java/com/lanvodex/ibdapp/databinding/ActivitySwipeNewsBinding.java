/*
 * Holds typed references to the views of the activity_swipe_news layout, made either by inflating
 * it or by binding a view that is already inflated. Both inflate overloads end in bind, which
 * looks up the one required child by id and throws when it is absent, so a built binding never has
 * a null pager.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvodex.ibdapp.R;

/**
 * Binds activity_swipe_news: the pager that swipes between articles and videos.
 */
public final class ActivitySwipeNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 swipingArticleViewPager;

  private ActivitySwipeNewsBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 swipingArticleViewPager) {
    this.rootView = rootView;
    this.swipingArticleViewPager = swipingArticleViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwipeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwipeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because with attaching it would return the parent.
    // Attaching is done by hand below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_swipe_news, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwipeNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipingArticleViewPager;
      ViewPager2 swipingArticleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (swipingArticleViewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivitySwipeNewsBinding((FrameLayout) rootView, swipingArticleViewPager);
    }
    // Reached only when a lookup returned null; id still holds the id that failed, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
