/*
 * Declares the typed views and the presenter, stock and show-percentage-change variables for the
 * child_news_article_focus_symbol layout. It also offers static factories that either inflate that
 * layout or attach to an existing view from it. The factories hand the layout id to
 * ViewDataBinding, which chooses the concrete class that maps the views and applies the variables.
 * The setters are abstract, so each subclass decides which variable changes schedule a rebind.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter;

public abstract class NewsArticleFocuSymbolBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to the matching setter; the getter returns it as stored, and it is
   * null until set.
   */
  @Bindable
  protected NewsArticlePresenter mPresenter;

  @Bindable
  protected CheckupBean mStock;

  @Bindable
  protected Boolean mShouldShowPricePcntChange;

  /**
   * Percentage change and symbol text views from the layout, fixed at construction.
   */
  public final TextView symbolPricePercentage;

  public final TextView symbolText0;

  protected NewsArticleFocuSymbolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView symbolPricePercentage, TextView symbolText0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.symbolPricePercentage = symbolPricePercentage;
    this.symbolText0 = symbolText0;
  }

  public abstract void setPresenter(NewsArticlePresenter presenter);

  public NewsArticlePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Implementations store the stock whose symbol and price percentage change the views display.
   */
  public abstract void setStock(CheckupBean stock);

  public CheckupBean getStock() {
    return mStock;
  }

  public abstract void setShouldShowPricePcntChange(Boolean shouldShowPricePcntChange);

  public Boolean getShouldShowPricePcntChange() {
    return mShouldShowPricePcntChange;
  }

  @NonNull
  public static NewsArticleFocuSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot behaves as it
    // does in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsArticleFocuSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsArticleFocuSymbolBinding>inflateInternal(inflater, R.layout.child_news_article_focus_symbol, root, attachToRoot, component);
  }

  @NonNull
  public static NewsArticleFocuSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsArticleFocuSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned unattached.
    return ViewDataBinding.<NewsArticleFocuSymbolBinding>inflateInternal(inflater, R.layout.child_news_article_focus_symbol, null, false, component);
  }

  public static NewsArticleFocuSymbolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsArticleFocuSymbolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a child_news_article_focus_symbol hierarchy for the result to
    // be this binding type.
    return (NewsArticleFocuSymbolBinding)bind(component, view, R.layout.child_news_article_focus_symbol);
  }
}
