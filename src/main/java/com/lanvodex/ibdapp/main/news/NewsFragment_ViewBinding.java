/*
 * Looks up four views by id inside the given root view and stores each in a field of the
 * NewsFragment, then clears those fields on unbind. Each lookup throws if the id is absent or the
 * view has a different type, so a layout lacking any of these views fails while binding rather
 * than later. Call unbind once only, after the constructor has run.
 */
package com.lanvodex.ibdapp.main.news;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.widgets.MyViewPager;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.userLoginBtn = Utils.findRequiredViewAsType(source, R.id.user_login_btn, "field 'userLoginBtn'", ImageView.class);
    target.newsTabLayout = Utils.findRequiredViewAsType(source, R.id.news_tabLayout, "field 'newsTabLayout'", TabLayout.class);
    target.searchImageView = Utils.findRequiredViewAsType(source, R.id.search_imageView, "field 'searchImageView'", ImageView.class);
    target.newsViewPager = Utils.findRequiredViewAsType(source, R.id.news_viewPager, "field 'newsViewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLoginBtn = null;
    target.newsTabLayout = null;
    target.searchImageView = null;
    target.newsViewPager = null;
  }
}
