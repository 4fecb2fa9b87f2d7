/*
 * Gives typed access to the include_news_article_sotd layout, which holds a LinearLayout named
 * add, a TabLayout and a ViewPager2, and holds a NewsBean for a subclass to render. The inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap an existing view. Both resolve to the binding the library maps to this layout. The bean is
 * written only through the abstract setNewsArticle, and getNewsArticle returns it, which is null
 * until a set.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.NewsBean;

public abstract class IncludeNewsArticleSotdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout add;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  @Bindable
  protected NewsBean mNewsArticle;

  /**
   * The views arrive already looked up; _localFieldCount goes straight to ViewDataBinding to size
   * its observable-field tracking.
   */
  protected IncludeNewsArticleSotdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout add, TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  /**
   * Null is accepted; the subclass then treats the article as not matching any column.
   */
  public abstract void setNewsArticle(@Nullable NewsBean newsArticle);

  @Nullable
  public NewsBean getNewsArticle() {
    return mNewsArticle;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the result is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static IncludeNewsArticleSotdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeNewsArticleSotdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeNewsArticleSotdBinding>inflateInternal(inflater, R.layout.include_news_article_sotd, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNewsArticleSotdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeNewsArticleSotdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeNewsArticleSotdBinding>inflateInternal(inflater, R.layout.include_news_article_sotd, null, false, component);
  }

  /**
   * Wraps an existing include_news_article_sotd view; the cast assumes the library resolves this
   * layout to this binding type.
   */
  @NonNull
  public static IncludeNewsArticleSotdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeNewsArticleSotdBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeNewsArticleSotdBinding)bind(component, view, R.layout.include_news_article_sotd);
  }
}
