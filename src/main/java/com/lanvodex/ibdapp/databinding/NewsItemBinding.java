/*
 * Abstract binding for the child_news_list_item layout. It holds references to that layout's views
 * and four bindable inputs (news, click listener, showCat, isViewed); a subclass implements the
 * setters, and the getters here return the stored values. The static inflate and bind methods
 * create a binding or attach one to an existing view through ViewDataBinding's helpers. They use
 * DataBindingUtil's default component unless a component is passed.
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

public abstract class NewsItemBinding extends ViewDataBinding {
  /**
   * View references are assigned once in the constructor and are annotated non-null for this
   * layout.
   */
  @NonNull
  public final LinearLayout articleListFocusedSymbolsContainer;

  @NonNull
  public final HorizontalScrollView articleListFocusedSymbolsScrollView;

  @NonNull
  public final TextView categoryTextView;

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

  /**
   * Subclass setters store the bindable inputs here, and the getters return them as stored, so
   * getNews returns null until setNews supplies a bean.
   */
  @Bindable
  protected NewsBean mNews;

  @Bindable
  protected OnNewsClicked mOnNewsClick;

  @Bindable
  protected boolean mShowCat;

  @Bindable
  protected boolean mIsViewed;

  /**
   * The subclass passes in views already located in the inflated layout, plus the number of
   * observable fields it tracks, which goes straight to ViewDataBinding.
   */
  protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout articleListFocusedSymbolsContainer,
      HorizontalScrollView articleListFocusedSymbolsScrollView, TextView categoryTextView,
      RelativeLayout container, ImageView coverImageView, CardView cvImage, TextView dateTextView,
      View seperator, TextView titleArticleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleListFocusedSymbolsContainer = articleListFocusedSymbolsContainer;
    this.articleListFocusedSymbolsScrollView = articleListFocusedSymbolsScrollView;
    this.categoryTextView = categoryTextView;
    this.container = container;
    this.coverImageView = coverImageView;
    this.cvImage = cvImage;
    this.dateTextView = dateTextView;
    this.seperator = seperator;
    this.titleArticleTextView = titleArticleTextView;
  }

  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    return mNews;
  }

  public abstract void setOnNewsClick(@Nullable OnNewsClicked onNewsClick);

  @Nullable
  public OnNewsClicked getOnNewsClick() {
    return mOnNewsClick;
  }

  public abstract void setShowCat(boolean showCat);

  public boolean getShowCat() {
    return mShowCat;
  }

  public abstract void setIsViewed(boolean isViewed);

  public boolean getIsViewed() {
    return mIsViewed;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component taken from
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NewsItemBinding>inflateInternal(inflater, R.layout.child_news_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout parameters that need a parent to be resolved are not
    // applied.
    return ViewDataBinding.<NewsItemBinding>inflateInternal(inflater, R.layout.child_news_list_item, null, false, component);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated. The cast assumes the view came from
    // child_news_list_item, because bind chooses the binding implementation by that layout id.
    return (NewsItemBinding)bind(component, view, R.layout.child_news_list_item);
  }
}
