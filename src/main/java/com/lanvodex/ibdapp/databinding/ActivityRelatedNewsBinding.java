/*
 * Gives typed access to the related-news layout's root LinearLayout and three child views. It
 * inflates the layout and then looks up each required ID. inflate always inflates without
 * attaching and, if asked, adds the root to the parent afterwards. bind then checks each view and
 * fails with the resource name of the first ID it cannot find. The class holds no state beyond
 * these final view references.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

/**
 * Binds activity_related_news: the symbol title, the login button and the container for the news fragment.
 */
public final class ActivityRelatedNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView titleArticleTextView;

  @NonNull
  public final ImageView userLoginBtn;

  private ActivityRelatedNewsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull TextView titleArticleTextView, @NonNull ImageView userLoginBtn) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.titleArticleTextView = titleArticleTextView;
    this.userLoginBtn = userLoginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelatedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding the view by hand, keeps root as the layout's
    // own root rather than the parent. A call with attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_related_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelatedNewsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so after a break it names the missing view. The lookups
    // run in the order of the fields and stop at the first miss.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_article_textView;
      TextView titleArticleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleArticleTextView == null) {
        break missingId;
      }

      id = R.id.user_login_btn;
      ImageView userLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (userLoginBtn == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityRelatedNewsBinding((LinearLayout) rootView, fragmentContainer, titleArticleTextView, userLoginBtn);
    }
    // getResourceName turns the numeric ID into its resource name, for example one ending in
    // id/user_login_btn, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
