/*
 * Declares typed handles for the activity_news_article_coordinate layout's views and included
 * layouts, along with five bindable variables that a concrete subclass sets through abstract
 * setters. The getters return the protected fields directly, so they show whatever the subclass
 * setter stored, or null before any call. Callers get an instance from the static inflate or bind
 * factories, which pass the layout id to the ViewDataBinding base methods.
 */
package com.lanvodex.ibdapp.databinding;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

/**
 * View fields are final and assigned once in the constructor, so a layout change that adds or
 * removes a view means changing the constructor signature too.
 */
public abstract class ActivityNewsArticleCoordinateBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView dateTextView;

  /**
   * Holds a nested binding for an included layout rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final IncludeNewsArticleSotdBinding includeNewArticle;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final NestedScrollView nSVContent;

  @NonNull
  public final TextView newsArticleTitleTextView;

  @NonNull
  public final LinearLayout newsContentContainer;

  @NonNull
  public final LinearLayout overlayMainView;

  @NonNull
  public final LinearLayout relatedSymbolsContainer;

  @NonNull
  public final HorizontalScrollView relatedSymbolsScrollView;

  @NonNull
  public final LinearLayout sectionDynamicContent;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final ImageView sponsoredLogo;

  @NonNull
  public final LinearLayout sponsoredLogoContainer;

  /**
   * Nested binding for the included subscription layout.
   */
  @NonNull
  public final SubscriptionCommonLayoutBinding subscriptionInclude;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final ConstraintLayout thumbnailImageViewContainer;

  @NonNull
  public final TextView titleArticleTextView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @Bindable
  protected NewsArticlePresenter mPresenter;

  @Bindable
  protected OnUrlClickListener mUrlClickListener;

  @Bindable
  protected Html.ImageGetter mHtmlImageGetter;

  @Bindable
  protected NewsBean mNewsArticle;

  @Bindable
  protected Html.TagHandler mTagHandler;

  /**
   * Arguments are stored in the same order as the parameters, so a subclass must pass its views in
   * exactly this order. _localFieldCount tells the base how many observable fields it tracks.
   */
  protected ActivityNewsArticleCoordinateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, TextView authorTextView, ImageView back,
      TextView categoryTextView, FrameLayout contentContainer, TextView dateTextView,
      IncludeNewsArticleSotdBinding includeNewArticle, FrameLayout loadingContainer,
      NestedScrollView nSVContent, TextView newsArticleTitleTextView,
      LinearLayout newsContentContainer, LinearLayout overlayMainView,
      LinearLayout relatedSymbolsContainer, HorizontalScrollView relatedSymbolsScrollView,
      LinearLayout sectionDynamicContent, ImageView shareImageView, ImageView sponsoredLogo,
      LinearLayout sponsoredLogoContainer, SubscriptionCommonLayoutBinding subscriptionInclude,
      ImageView thumbnailImageView, ConstraintLayout thumbnailImageViewContainer,
      TextView titleArticleTextView, RelativeLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.authorTextView = authorTextView;
    this.back = back;
    this.categoryTextView = categoryTextView;
    this.contentContainer = contentContainer;
    this.dateTextView = dateTextView;
    this.includeNewArticle = includeNewArticle;
    this.loadingContainer = loadingContainer;
    this.nSVContent = nSVContent;
    this.newsArticleTitleTextView = newsArticleTitleTextView;
    this.newsContentContainer = newsContentContainer;
    this.overlayMainView = overlayMainView;
    this.relatedSymbolsContainer = relatedSymbolsContainer;
    this.relatedSymbolsScrollView = relatedSymbolsScrollView;
    this.sectionDynamicContent = sectionDynamicContent;
    this.shareImageView = shareImageView;
    this.sponsoredLogo = sponsoredLogo;
    this.sponsoredLogoContainer = sponsoredLogoContainer;
    this.subscriptionInclude = subscriptionInclude;
    this.thumbnailImageView = thumbnailImageView;
    this.thumbnailImageViewContainer = thumbnailImageViewContainer;
    this.titleArticleTextView = titleArticleTextView;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Whether a setter refreshes the views depends on the subclass implementation, not on this
   * declaration.
   */
  public abstract void setPresenter(@Nullable NewsArticlePresenter presenter);

  public abstract void setUrlClickListener(@Nullable OnUrlClickListener urlClickListener);

  public abstract void setHtmlImageGetter(@Nullable Html.ImageGetter htmlImageGetter);

  public abstract void setNewsArticle(@Nullable NewsBean newsArticle);

  public abstract void setTagHandler(@Nullable Html.TagHandler tagHandler);

  /**
   * Returns the last article stored by the subclass setter, or null if none has been set.
   */
  @Nullable
  public NewsBean getNewsArticle() {
    return mNewsArticle;
  }

  @Nullable
  public NewsArticlePresenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public Html.ImageGetter getHtmlImageGetter() {
    return mHtmlImageGetter;
  }

  @Nullable
  public Html.TagHandler getTagHandler() {
    return mTagHandler;
  }

  @Nullable
  public OnUrlClickListener getUrlClickListener() {
    return mUrlClickListener;
  }

  /**
   * Uses the default binding component. root supplies layout parameters, and attachToRoot decides
   * whether the inflated tree is added to it.
   */
  @NonNull
  public static ActivityNewsArticleCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with the component passed explicitly; inflateInternal inflates
   * the layout id and binds the result.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsArticleCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsArticleCoordinateBinding>inflateInternal(inflater, R.layout.activity_news_article_coordinate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static ActivityNewsArticleCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsArticleCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attach false matches the no-parent overload above.
    return ViewDataBinding.<ActivityNewsArticleCoordinateBinding>inflateInternal(inflater, R.layout.activity_news_article_coordinate, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component; the view must come from this
   * layout.
   */
  @NonNull
  public static ActivityNewsArticleCoordinateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsArticleCoordinateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base bind call returning the binding for
    // activity_news_article_coordinate.
    return (ActivityNewsArticleCoordinateBinding)bind(component, view, R.layout.activity_news_article_coordinate);
  }
}
