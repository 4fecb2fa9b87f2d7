/*
 * Connects a SwipingNewsActivity to its layout by storing the view pager found under source, and
 * clears that field on unbind. The one-argument constructor searches the window's decor view, so
 * the content view must already be set.
 */
package com.lanvodex.ibdapp.newsarticle;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;

public class SwipingNewsActivity_ViewBinding implements Unbinder {
  private SwipingNewsActivity target;

  public SwipingNewsActivity_ViewBinding(SwipingNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwipingNewsActivity_ViewBinding(SwipingNewsActivity target, View source) {
    this.target = target;

    target.swipingArticleViewPager = Utils.findRequiredViewAsType(source, R.id.swipingArticleViewPager, "field 'swipingArticleViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    SwipingNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.swipingArticleViewPager = null;
  }
}
