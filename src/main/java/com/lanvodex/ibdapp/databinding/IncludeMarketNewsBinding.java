/*
 * Binds the include_market_news layout, a LinearLayout holding a news container, a title text, a
 * see-more text and a see-more container, to typed fields. inflate creates the root and passes it
 * to bind. bind resolves the four children by id in a fixed order and builds the object only when
 * all exist; otherwise it throws, naming the first one missing.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class IncludeMarketNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found under market_news_container; the lookup's generic return is typed as
   * LinearLayout, so a view of another class under that id fails the cast.
   */
  @NonNull
  public final LinearLayout marketNewsContainer;

  @NonNull
  public final TextView marketNewsTitleTextView;

  @NonNull
  public final TextView marketSeeMoreNewsTextView;

  @NonNull
  public final LinearLayout seeMoreNewsContainer;

  private IncludeMarketNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout marketNewsContainer, @NonNull TextView marketNewsTitleTextView,
      @NonNull TextView marketSeeMoreNewsTextView, @NonNull LinearLayout seeMoreNewsContainer) {
    this.rootView = rootView;
    this.marketNewsContainer = marketNewsContainer;
    this.marketNewsTitleTextView = marketNewsTitleTextView;
    this.marketSeeMoreNewsTextView = marketSeeMoreNewsTextView;
    this.seeMoreNewsContainer = seeMoreNewsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMarketNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMarketNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.include_market_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMarketNewsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the lookups sets which id is reported: a root missing every child reports
      // market_news_container.
      id = R.id.market_news_container;
      LinearLayout marketNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketNewsContainer == null) {
        break missingId;
      }

      id = R.id.market_news_title_textView;
      TextView marketNewsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketNewsTitleTextView == null) {
        break missingId;
      }

      id = R.id.market_see_more_news_textView;
      TextView marketSeeMoreNewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketSeeMoreNewsTextView == null) {
        break missingId;
      }

      // The see-more container is checked last, so it is reported only when the three earlier
      // views exist.
      id = R.id.see_more_news_container;
      LinearLayout seeMoreNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreNewsContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new IncludeMarketNewsBinding((LinearLayout) rootView, marketNewsContainer,
          marketNewsTitleTextView, marketSeeMoreNewsTextView, seeMoreNewsContainer);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into the
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
