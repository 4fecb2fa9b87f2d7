/*
 * Binds nine views of a NewsArticleActivity's layout to its fields and routes clicks on the share
 * image to onShareClicked. The share view is also held in this binding, so unbind can still detach
 * its listener after the activity's field has been nulled. Lookups throw when an id is missing or
 * a view has the wrong type. Unbind clears every field and the listener, and a second call throws.
 */
package com.lanvodex.ibdapp.newsarticle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;
import com.scrollablelayout.ScrollableLayout;

public class NewsArticleActivity_ViewBinding implements Unbinder {
  private NewsArticleActivity target;

  private View shareImageView;

  /**
   * Uses the window's decor view as the root, so lookups search the activity's whole view tree.
   */
  public NewsArticleActivity_ViewBinding(NewsArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsArticleActivity_ViewBinding(final NewsArticleActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    // Looks up and casts in two steps so the untyped view stays available for the listener; the
    // description names both the field and the method for the error message.
    View view = Utils.findRequiredView(source, R.id.share_imageView, "field 'shareImageView' and method 'onShareClicked'");
    target.shareImageView = Utils.castView(view, R.id.share_imageView, "field 'shareImageView'", ImageView.class);
    shareImageView = view;
    // The listener passes clicks through a debouncing filter before calling doClick, so rapid
    // repeat taps do not each trigger a share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    target.symbolsContainer = Utils.findRequiredViewAsType(source, R.id.related_symbols_container, "field 'symbolsContainer'", LinearLayout.class);
    target.sectionDynamicVideos1 = Utils.findRequiredViewAsType(source, R.id.section_dynamic_videos_1, "field 'sectionDynamicVideos1'", LinearLayout.class);
    target.subscriptionLayoutContainer = Utils.findRequiredViewAsType(source, R.id.subscription_layout_container, "field 'subscriptionLayoutContainer'", LinearLayout.class);
    target.subscriptionLayoutContent = Utils.findRequiredViewAsType(source, R.id.subscription_layout_content, "field 'subscriptionLayoutContent'", RelativeLayout.class);
    target.learnMoreButton = Utils.findRequiredViewAsType(source, R.id.subscription_action, "field 'learnMoreButton'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewsArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.scrollableLayout = null;
    target.contentContainer = null;
    target.shareImageView = null;
    target.symbolsContainer = null;
    target.sectionDynamicVideos1 = null;
    target.subscriptionLayoutContainer = null;
    target.subscriptionLayoutContent = null;
    target.learnMoreButton = null;

    // Uses this binding's own reference because target.shareImageView was already set to null
    // above; going through the target field here would throw.
    shareImageView.setOnClickListener(null);
    shareImageView = null;
  }
}
