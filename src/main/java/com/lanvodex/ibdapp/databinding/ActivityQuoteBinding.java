/*
 * Declares the typed view holder for the quote screen layout. It gives direct field access to each
 * identified view, including the scroll, refresh and web view containers, and to one nested
 * subscription layout binding. Five bindable variables (chart type, checkup data, login state,
 * presenter and a market status id) are stored in protected fields and set through abstract
 * setters, which a concrete subclass implements to push values into the views. Screen code gets an
 * instance from inflate when it builds the layout, or from bind when an activity_quote hierarchy
 * already exists, then sets the variables. The getters only return what was last set.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.quote.presenter.QuotePresenter;
import com.lanvodex.ibdapp.widgets.MyScrollView;
import com.lanvodex.ibdapp.widgets.MyWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityQuoteBinding extends ViewDataBinding {
  /**
   * Every view field here is final and assigned once by the constructor, so these references stay
   * fixed for the life of the binding.
   */
  @NonNull
  public final ImageView addQuoteToListView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView chartAnalysisLabel;

  @NonNull
  public final TextView chartAnalysisValue;

  @NonNull
  public final LinearLayout checklists;

  @NonNull
  public final TextView checklistsTitle;

  @NonNull
  public final MyScrollView contentScrollView;

  @NonNull
  public final LinearLayout extendedHoursContainer;

  @NonNull
  public final TextView extendedHoursName;

  @NonNull
  public final TextView extendedHoursPrice;

  @NonNull
  public final TextView extendedHoursPriceChg;

  @NonNull
  public final TextView extendedHoursPricePrcChg;

  /**
   * Typed as plain View, so only View methods such as visibility and background are available on
   * it without a cast. The same holds for the other two color indicator fields.
   */
  @NonNull
  public final View failColorIndicator;

  @NonNull
  public final FrameLayout layoutQuickView;

  @NonNull
  public final ImageView leaderboardImgView;

  @NonNull
  public final LinearLayout marketNewsContainer;

  @NonNull
  public final TextView marketNewsTitle;

  @NonNull
  public final TextView marketSeeMoreNewsTextView;

  @NonNull
  public final ImageView marketSurgeImgView;

  @NonNull
  public final RelativeLayout needLoginWrapper;

  @NonNull
  public final RelativeLayout neutralBlock;

  @NonNull
  public final View neutralColorIndicator;

  @NonNull
  public final FrameLayout overlayMainView;

  @NonNull
  public final ImageView overlayView;

  @NonNull
  public final View passColorIndicator;

  @NonNull
  public final LinearLayout quotePremiumLeaderBoardContainer;

  @NonNull
  public final LinearLayout quotePremiumMarketSurgeContainer;

  @NonNull
  public final TextView quoteTextDaily;

  @NonNull
  public final TextView quoteTextIntraday;

  @NonNull
  public final TextView quoteTextWeekly;

  /**
   * Declared with the app's MyWebView type, so its own methods are reachable from this field
   * without a cast.
   */
  @NonNull
  public final MyWebView quoteWebView;

  @NonNull
  public final LinearLayout sectionChartAnalysisLabel;

  @NonNull
  public final LinearLayout sectionTitle;

  @NonNull
  public final LinearLayout sectionVolumeData;

  @NonNull
  public final LinearLayout seeMoreNewsContainer;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout smartSelectRatingContent;

  @NonNull
  public final LinearLayout smartSelectRatingListView;

  @NonNull
  public final LinearLayout smartSelectRatingListViewFooter;

  @NonNull
  public final TextView smartSelectRatingTitle;

  @NonNull
  public final LinearLayout smartSelectRatingWrapper;

  /**
   * Nested binding for the included subscription layout. Views inside that include are reached
   * through this field, not through fields on this class.
   */
  @NonNull
  public final SubscriptionCommonLayoutBinding subscriptionCommonLayout;

  @NonNull
  public final TextView subtitleArticleTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleArticleTextView;

  @NonNull
  public final ImageButton toggleWebviewOrientationBtn;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceChange;

  @NonNull
  public final TextView txtPricePercChange;

  @NonNull
  public final TextView txtVolumPctChg;

  /**
   * Backing fields for the five bindable variables. The subclass setters write them and the
   * getters only read them back, so the reference-typed ones stay null until set.
   */
  @Bindable
  protected String mChartType;

  @Bindable
  protected CheckupBean mCheckup;

  /**
   * A boxed Boolean, so login state has three values: true, false, and null when not yet set.
   */
  @Bindable
  protected Boolean mIsLogin;

  @Bindable
  protected QuotePresenter mPresenter;

  /**
   * A primitive int, so it holds 0 until set and its getter can never return null.
   */
  @Bindable
  protected int mMarketStatusTypeId;

  /**
   * Parameters are in alphabetical order of field name and are assigned one to one. Many
   * neighbours share a type, such as the runs of TextView and LinearLayout, so a caller passing
   * them out of order would still compile but wire fields to the wrong views.
   */
  protected ActivityQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addQuoteToListView, ImageView back, TextView chartAnalysisLabel,
      TextView chartAnalysisValue, LinearLayout checklists, TextView checklistsTitle,
      MyScrollView contentScrollView, LinearLayout extendedHoursContainer,
      TextView extendedHoursName, TextView extendedHoursPrice, TextView extendedHoursPriceChg,
      TextView extendedHoursPricePrcChg, View failColorIndicator, FrameLayout layoutQuickView,
      ImageView leaderboardImgView, LinearLayout marketNewsContainer, TextView marketNewsTitle,
      TextView marketSeeMoreNewsTextView, ImageView marketSurgeImgView,
      RelativeLayout needLoginWrapper, RelativeLayout neutralBlock, View neutralColorIndicator,
      FrameLayout overlayMainView, ImageView overlayView, View passColorIndicator,
      LinearLayout quotePremiumLeaderBoardContainer, LinearLayout quotePremiumMarketSurgeContainer,
      TextView quoteTextDaily, TextView quoteTextIntraday, TextView quoteTextWeekly,
      MyWebView quoteWebView, LinearLayout sectionChartAnalysisLabel, LinearLayout sectionTitle,
      LinearLayout sectionVolumeData, LinearLayout seeMoreNewsContainer,
      SmartRefreshLayout smartRefreshLayout, RelativeLayout smartSelectRatingContent,
      LinearLayout smartSelectRatingListView, LinearLayout smartSelectRatingListViewFooter,
      TextView smartSelectRatingTitle, LinearLayout smartSelectRatingWrapper,
      SubscriptionCommonLayoutBinding subscriptionCommonLayout, TextView subtitleArticleTextView,
      TextView textView, TextView titleArticleTextView, ImageButton toggleWebviewOrientationBtn,
      TextView txtPrice, TextView txtPriceChange, TextView txtPricePercChange,
      TextView txtVolumPctChg) {
    // The base class sizes its tracking of observable fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.addQuoteToListView = addQuoteToListView;
    this.back = back;
    this.chartAnalysisLabel = chartAnalysisLabel;
    this.chartAnalysisValue = chartAnalysisValue;
    this.checklists = checklists;
    this.checklistsTitle = checklistsTitle;
    this.contentScrollView = contentScrollView;
    this.extendedHoursContainer = extendedHoursContainer;
    this.extendedHoursName = extendedHoursName;
    this.extendedHoursPrice = extendedHoursPrice;
    this.extendedHoursPriceChg = extendedHoursPriceChg;
    this.extendedHoursPricePrcChg = extendedHoursPricePrcChg;
    this.failColorIndicator = failColorIndicator;
    this.layoutQuickView = layoutQuickView;
    this.leaderboardImgView = leaderboardImgView;
    this.marketNewsContainer = marketNewsContainer;
    this.marketNewsTitle = marketNewsTitle;
    this.marketSeeMoreNewsTextView = marketSeeMoreNewsTextView;
    this.marketSurgeImgView = marketSurgeImgView;
    this.needLoginWrapper = needLoginWrapper;
    this.neutralBlock = neutralBlock;
    this.neutralColorIndicator = neutralColorIndicator;
    this.overlayMainView = overlayMainView;
    this.overlayView = overlayView;
    this.passColorIndicator = passColorIndicator;
    this.quotePremiumLeaderBoardContainer = quotePremiumLeaderBoardContainer;
    this.quotePremiumMarketSurgeContainer = quotePremiumMarketSurgeContainer;
    this.quoteTextDaily = quoteTextDaily;
    this.quoteTextIntraday = quoteTextIntraday;
    this.quoteTextWeekly = quoteTextWeekly;
    this.quoteWebView = quoteWebView;
    this.sectionChartAnalysisLabel = sectionChartAnalysisLabel;
    this.sectionTitle = sectionTitle;
    this.sectionVolumeData = sectionVolumeData;
    this.seeMoreNewsContainer = seeMoreNewsContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.smartSelectRatingContent = smartSelectRatingContent;
    this.smartSelectRatingListView = smartSelectRatingListView;
    this.smartSelectRatingListViewFooter = smartSelectRatingListViewFooter;
    this.smartSelectRatingTitle = smartSelectRatingTitle;
    this.smartSelectRatingWrapper = smartSelectRatingWrapper;
    this.subscriptionCommonLayout = subscriptionCommonLayout;
    this.subtitleArticleTextView = subtitleArticleTextView;
    this.textView = textView;
    this.titleArticleTextView = titleArticleTextView;
    this.toggleWebviewOrientationBtn = toggleWebviewOrientationBtn;
    this.txtPrice = txtPrice;
    this.txtPriceChange = txtPriceChange;
    this.txtPricePercChange = txtPricePercChange;
    this.txtVolumPctChg = txtVolumPctChg;
  }

  /**
   * Abstract and nullable. Which views react to the chart type depends on the concrete binding,
   * and the getter returns the stored field rather than reading any view.
   */
  public abstract void setChartType(@Nullable String chartType);

  @Nullable
  public String getChartType() {
    return mChartType;
  }

  /**
   * The checkup bean is held by reference. The getter returns the same object the caller set.
   */
  public abstract void setCheckup(@Nullable CheckupBean checkup);

  @Nullable
  public CheckupBean getCheckup() {
    return mCheckup;
  }

  /**
   * The presenter is stored like any other variable and is null until set.
   */
  public abstract void setPresenter(@Nullable QuotePresenter presenter);

  @Nullable
  public QuotePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setIsLogin(@Nullable Boolean isLogin);

  @Nullable
  public Boolean getIsLogin() {
    return mIsLogin;
  }

  /**
   * Takes a primitive, so the value cannot be cleared to null. Callers can only overwrite it with
   * another int.
   */
  public abstract void setMarketStatusTypeId(int marketStatusTypeId);

  public int getMarketStatusTypeId() {
    return mMarketStatusTypeId;
  }

  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default binding component, so any adapters registered
    // there apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_quote under root. With attachToRoot false, root only supplies
    // layout parameters, and the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityQuoteBinding>inflateInternal(inflater, R.layout.activity_quote, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent, so no layout parameters come from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the root view detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityQuoteBinding>inflateInternal(inflater, R.layout.activity_quote, null, false, component);
  }

  @NonNull
  public static ActivityQuoteBinding bind(@NonNull View view) {
    // The view must belong to an activity_quote hierarchy, because the lookup below is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes R.layout.activity_quote resolves to this binding type. A view from another
    // layout would produce a different binding or none.
    return (ActivityQuoteBinding)bind(component, view, R.layout.activity_quote);
  }
}
