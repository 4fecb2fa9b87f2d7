/*
 * Declares the typed views and five bindable variables for the child_news_article_related_symbol
 * layout: presenter, symbol, selected symbol, stock and a show-percentage-change flag. It also
 * offers static factories that either inflate that layout or attach to an existing view from it.
 * Each factory passes the layout id to ViewDataBinding, which picks the concrete subclass that
 * maps the views. Every setter is abstract, so the subclass decides which of the five variables
 * cause a rebind, while the getters here just return the stored values.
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

public abstract class NewsArticleRelatedSymbolBinding extends ViewDataBinding {
  /**
   * Presenter kept for the layout; it is null until setPresenter is called.
   */
  @Bindable
  protected NewsArticlePresenter mPresenter;

  /**
   * Plain symbol strings, kept apart from any symbol that the CheckupBean in mStock carries.
   */
  @Bindable
  protected String mSymbol;

  @Bindable
  protected String mSelectedSymbol;

  /**
   * Stock whose data the row may display; it is null until set.
   */
  @Bindable
  protected CheckupBean mStock;

  /**
   * Boxed flag, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mShouldShowPricePcntChange;

  /**
   * Percentage change and symbol text views from the layout, assigned once in the constructor.
   */
  public final TextView symbolPricePercentage;

  public final TextView symbolText0;

  protected NewsArticleRelatedSymbolBinding(Object _bindingComponent, View _root,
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
   * Implemented by the concrete subclass, which stores the value and decides whether the change
   * triggers a rebind.
   */
  public abstract void setSymbol(String symbol);

  public String getSymbol() {
    return mSymbol;
  }

  /**
   * The selected symbol is held separately from mSymbol, so both values are available to the
   * subclass.
   */
  public abstract void setSelectedSymbol(String selectedSymbol);

  public String getSelectedSymbol() {
    return mSelectedSymbol;
  }

  public abstract void setStock(CheckupBean stock);

  public CheckupBean getStock() {
    return mStock;
  }

  public abstract void setShouldShowPricePcntChange(Boolean shouldShowPricePcntChange);

  public Boolean getShouldShowPricePcntChange() {
    return mShouldShowPricePcntChange;
  }

  @NonNull
  public static NewsArticleRelatedSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app's default binding component; attachToRoot
    // behaves as it does in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsArticleRelatedSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsArticleRelatedSymbolBinding>inflateInternal(inflater, R.layout.child_news_article_related_symbol, root, attachToRoot, component);
  }

  @NonNull
  public static NewsArticleRelatedSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsArticleRelatedSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is unattached and has no layout params from a
    // container.
    return ViewDataBinding.<NewsArticleRelatedSymbolBinding>inflateInternal(inflater, R.layout.child_news_article_related_symbol, null, false, component);
  }

  public static NewsArticleRelatedSymbolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsArticleRelatedSymbolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a child_news_article_related_symbol hierarchy for the result
    // to be this binding type.
    return (NewsArticleRelatedSymbolBinding)bind(component, view, R.layout.child_news_article_related_symbol);
  }
}
