/*
 * Declares the binding for the news article screen: fifteen view references, a nested
 * SubscriptionCommonLayoutBinding for an included layout, and five bindable variables. These hold
 * the article, its presenter, an Html.ImageGetter, an Html.TagHandler and a URL click listener.
 * Setters are abstract and left to the concrete subclass, while the getters return the stored
 * fields. Every inflate and bind overload goes through ViewDataBinding with
 * R.layout.activity_news_article.
 */
package com.lanvodex.ibdapp.databinding;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter;
import com.scrollablelayout.ScrollableLayout;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

public abstract class ActivityNewsArticleBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView newsArticleTitleTextView;

  @NonNull
  public final LinearLayout overlayMainView;

  @NonNull
  public final RelativeLayout overlayView2;

  @NonNull
  public final LinearLayout relatedSymbolsContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final LinearLayout sectionDynamicContent;

  @NonNull
  public final ImageView shareImageView;

  /**
   * Unlike the other fields, this is a binding for an included layout rather than a view, so its
   * views are reached through it, for example subscriptionCommonLayout.getRoot().
   */
  @NonNull
  public final SubscriptionCommonLayoutBinding subscriptionCommonLayout;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView titleArticleTextView;

  @Bindable
  protected NewsBean mNewsArticle;

  @Bindable
  protected NewsArticlePresenter mPresenter;

  @Bindable
  protected Html.ImageGetter mHtmlImageGetter;

  @Bindable
  protected Html.TagHandler mTagHandler;

  @Bindable
  protected OnUrlClickListener mUrlClickListener;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the views and the nested
   * subscription binding arrive already resolved from the inflated layout.
   */
  protected ActivityNewsArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorTextView, ImageView back, TextView categoryTextView,
      FrameLayout contentContainer, TextView dateTextView, TextView newsArticleTitleTextView,
      LinearLayout overlayMainView, RelativeLayout overlayView2,
      LinearLayout relatedSymbolsContainer, ScrollView scrollView,
      ScrollableLayout scrollableLayout, LinearLayout sectionDynamicContent,
      ImageView shareImageView, SubscriptionCommonLayoutBinding subscriptionCommonLayout,
      ImageView thumbnailImageView, TextView titleArticleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTextView = authorTextView;
    this.back = back;
    this.categoryTextView = categoryTextView;
    this.contentContainer = contentContainer;
    this.dateTextView = dateTextView;
    this.newsArticleTitleTextView = newsArticleTitleTextView;
    this.overlayMainView = overlayMainView;
    this.overlayView2 = overlayView2;
    this.relatedSymbolsContainer = relatedSymbolsContainer;
    this.scrollView = scrollView;
    this.scrollableLayout = scrollableLayout;
    this.sectionDynamicContent = sectionDynamicContent;
    this.shareImageView = shareImageView;
    this.subscriptionCommonLayout = subscriptionCommonLayout;
    this.thumbnailImageView = thumbnailImageView;
    this.titleArticleTextView = titleArticleTextView;
  }

  /**
   * Assigning through these setters, rather than writing the fields, is what lets the subclass
   * schedule the views to refresh.
   */
  public abstract void setNewsArticle(@Nullable NewsBean newsArticle);

  @Nullable
  public NewsBean getNewsArticle() {
    return mNewsArticle;
  }

  public abstract void setPresenter(@Nullable NewsArticlePresenter presenter);

  @Nullable
  public NewsArticlePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Html.ImageGetter supplies the Drawable for each img tag when Html.fromHtml parses markup.
   */
  public abstract void setHtmlImageGetter(@Nullable Html.ImageGetter htmlImageGetter);

  @Nullable
  public Html.ImageGetter getHtmlImageGetter() {
    return mHtmlImageGetter;
  }

  /**
   * Html.TagHandler is called by Html.fromHtml for tags it does not handle itself.
   */
  public abstract void setTagHandler(@Nullable Html.TagHandler tagHandler);

  @Nullable
  public Html.TagHandler getTagHandler() {
    return mTagHandler;
  }

  public abstract void setUrlClickListener(@Nullable OnUrlClickListener urlClickListener);

  @Nullable
  public OnUrlClickListener getUrlClickListener() {
    return mUrlClickListener;
  }

  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The component defaults to DataBindingUtil.getDefaultComponent(), which stays null unless one
    // has been set for the whole app.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and creates the binding in one step, casting the result to this type.
    return ViewDataBinding.<ActivityNewsArticleBinding>inflateInternal(inflater, R.layout.activity_news_article, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is inflated without parent layout params and is not
    // attached.
    return ViewDataBinding.<ActivityNewsArticleBinding>inflateInternal(inflater, R.layout.activity_news_article, null, false, component);
  }

  public static ActivityNewsArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding mapper pick the implementation for a view that is already
    // inflated.
    return (ActivityNewsArticleBinding)bind(component, view, R.layout.activity_news_article);
  }
}
