/*
 * Declares the typed interface of the popup_quote_overlay binding. It has fourteen view fields,
 * four bindable variables (a news article, a checkup, a selected symbol and a presenter) with
 * getters, and static factories that inflate or bind the layout. The setters are abstract, so a
 * subclass decides how a new value reaches the views. The views are passed in once through the
 * constructor and are final. Each factory passes R.layout.popup_quote_overlay to ViewDataBinding's
 * inflateInternal or bind and returns the result as this type.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter;
import com.lanvodex.ibdapp.widgets.BaseWebView;

public abstract class PopupQuoteOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView extendedHoursPrice;

  @NonNull
  public final TextView extendedHoursPriceChg;

  @NonNull
  public final TextView extendedHoursPricePrcChg;

  @NonNull
  public final LinearLayout newsArticleOverlayRelatedSymbolsContainer;

  @NonNull
  public final HorizontalScrollView overlayRelatedSymbolsScrollView;

  @NonNull
  public final ImageButton popupClose;

  @NonNull
  public final LinearLayout premarketContainer;

  @NonNull
  public final BaseWebView quoteWebView;

  @NonNull
  public final LinearLayout quoteoverlayPriceLabel;

  @NonNull
  public final TextView quoteoverlayVolLabel;

  @NonNull
  public final TextView quoteoverlayVolPctchgLabel;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceChange;

  @NonNull
  public final TextView txtPricePercChange;

  /**
   * The four variables start null and are written only through the subclass setters; the getters
   * return them unchanged.
   */
  @Bindable
  protected NewsBean mNewsArticle;

  @Bindable
  protected CheckupBean mCheckup;

  @Bindable
  protected String mSelectedSymbol;

  @Bindable
  protected NewsArticlePresenter mPresenter;

  /**
   * Views are taken by position, and eight of them are TextViews and three are LinearLayouts, so a
   * caller that swaps two of the same type still compiles but wires the wrong view to the field.
   */
  protected PopupQuoteOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView extendedHoursPrice, TextView extendedHoursPriceChg, TextView extendedHoursPricePrcChg,
      LinearLayout newsArticleOverlayRelatedSymbolsContainer,
      HorizontalScrollView overlayRelatedSymbolsScrollView, ImageButton popupClose,
      LinearLayout premarketContainer, BaseWebView quoteWebView, LinearLayout quoteoverlayPriceLabel,
      TextView quoteoverlayVolLabel, TextView quoteoverlayVolPctchgLabel, TextView txtPrice,
      TextView txtPriceChange, TextView txtPricePercChange) {
    // _localFieldCount is forwarded to ViewDataBinding as the number of observable fields this
    // binding may listen to.
    super(_bindingComponent, _root, _localFieldCount);
    this.extendedHoursPrice = extendedHoursPrice;
    this.extendedHoursPriceChg = extendedHoursPriceChg;
    this.extendedHoursPricePrcChg = extendedHoursPricePrcChg;
    this.newsArticleOverlayRelatedSymbolsContainer = newsArticleOverlayRelatedSymbolsContainer;
    this.overlayRelatedSymbolsScrollView = overlayRelatedSymbolsScrollView;
    this.popupClose = popupClose;
    this.premarketContainer = premarketContainer;
    this.quoteWebView = quoteWebView;
    this.quoteoverlayPriceLabel = quoteoverlayPriceLabel;
    this.quoteoverlayVolLabel = quoteoverlayVolLabel;
    this.quoteoverlayVolPctchgLabel = quoteoverlayVolPctchgLabel;
    this.txtPrice = txtPrice;
    this.txtPriceChange = txtPriceChange;
    this.txtPricePercChange = txtPricePercChange;
  }

  /**
   * Implemented by a subclass; getNewsArticle returns whatever that implementation has stored in
   * mNewsArticle.
   */
  public abstract void setNewsArticle(@Nullable NewsBean newsArticle);

  @Nullable
  public NewsBean getNewsArticle() {
    return mNewsArticle;
  }

  /**
   * Implemented by a subclass; getCheckup returns only what that implementation stores in
   * mCheckup.
   */
  public abstract void setCheckup(@Nullable CheckupBean checkup);

  @Nullable
  public CheckupBean getCheckup() {
    return mCheckup;
  }

  /**
   * Implemented by a subclass, which stores the symbol in mSelectedSymbol for getSelectedSymbol to
   * return.
   */
  public abstract void setSelectedSymbol(@Nullable String selectedSymbol);

  @Nullable
  public String getSelectedSymbol() {
    return mSelectedSymbol;
  }

  /**
   * Implemented by a subclass; getPresenter returns the value that implementation stores in
   * mPresenter.
   */
  public abstract void setPresenter(@Nullable NewsArticlePresenter presenter);

  @Nullable
  public NewsArticlePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static PopupQuoteOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupQuoteOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the overlay layout; when attachToRoot is true the tree is added to root, and root
    // also supplies layout params.
    return ViewDataBinding.<PopupQuoteOverlayBinding>inflateInternal(inflater, R.layout.popup_quote_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static PopupQuoteOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupQuoteOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached without container layout
    // params.
    return ViewDataBinding.<PopupQuoteOverlayBinding>inflateInternal(inflater, R.layout.popup_quote_overlay, null, false, component);
  }

  @NonNull
  public static PopupQuoteOverlayBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupQuoteOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the overlay layout's ID and casts, so the view must have been inflated from
    // popup_quote_overlay.
    return (PopupQuoteOverlayBinding)bind(component, view, R.layout.popup_quote_overlay);
  }
}
