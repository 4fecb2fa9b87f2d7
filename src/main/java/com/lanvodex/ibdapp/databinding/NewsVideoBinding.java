/*
 * Declares typed handles to the views of the child_news_list_video layout and holds its three
 * bound values, while leaving the setters abstract so the implementing class decides how a change
 * triggers a redraw. Every inflate and bind overload ends in a ViewDataBinding call with that
 * layout id; the overloads without a component argument pass DataBindingUtil's default component.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked;
import com.lanvodex.ibdapp.model.NewsBean;

public abstract class NewsVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout articleListFocusedSymbolsContainer;

  @NonNull
  public final HorizontalScrollView articleListFocusedSymbolsScrollView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View seperator;

  @NonNull
  public final TextView titleArticleTextView;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Written only by the subclass setters; the getters return these fields without any check, so
   * getNews and getOnNewsClick can return null.
   */
  @Bindable
  protected NewsBean mNews;

  @Bindable
  protected OnNewsClicked mOnNewsClick;

  /**
   * Stays false until setIsViewed is called.
   */
  @Bindable
  protected boolean mIsViewed;

  /**
   * _localFieldCount is forwarded to the base class; the implementing class passes 0 because none
   * of the bound values are observed objects.
   */
  protected NewsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout articleListFocusedSymbolsContainer,
      HorizontalScrollView articleListFocusedSymbolsScrollView, RelativeLayout container,
      ImageView coverImageView, CardView cvImage, TextView dateTextView, View seperator,
      TextView titleArticleTextView, ImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleListFocusedSymbolsContainer = articleListFocusedSymbolsContainer;
    this.articleListFocusedSymbolsScrollView = articleListFocusedSymbolsScrollView;
    this.container = container;
    this.coverImageView = coverImageView;
    this.cvImage = cvImage;
    this.dateTextView = dateTextView;
    this.seperator = seperator;
    this.titleArticleTextView = titleArticleTextView;
    this.videoIcon = videoIcon;
  }

  public abstract void setNews(@Nullable NewsBean News);

  @Nullable
  public NewsBean getNews() {
    return mNews;
  }

  public abstract void setOnNewsClick(@Nullable OnNewsClicked OnNewsClick);

  @Nullable
  public OnNewsClicked getOnNewsClick() {
    return mOnNewsClick;
  }

  public abstract void setIsViewed(boolean IsViewed);

  public boolean getIsViewed() {
    return mIsViewed;
  }

  @NonNull
  public static NewsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the parent for layout parameters, and attachToRoot decides whether the
    // inflated row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; the type argument assumes this
    // layout maps to a NewsVideoBinding.
    return ViewDataBinding.<NewsVideoBinding>inflateInternal(inflater, R.layout.child_news_list_video, root, attachToRoot, component);
  }

  @NonNull
  public static NewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the row is neither attached nor given layout parameters from
    // a parent.
    return ViewDataBinding.<NewsVideoBinding>inflateInternal(inflater, R.layout.child_news_list_video, null, false, component);
  }

  public static NewsVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // child_news_list_video.
    return (NewsVideoBinding)bind(component, view, R.layout.child_news_list_video);
  }
}
