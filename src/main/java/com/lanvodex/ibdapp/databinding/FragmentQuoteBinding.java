/*
 * Declares typed references to the quote screen's views, plus five bindable variables that the
 * layout reads: a checkup bean, a chart type, a presenter, a login flag and a market status id.
 * The class is abstract, so a concrete subclass implements the setters and fills the protected
 * fields that the getters return. Every static inflate and bind overload goes through
 * ViewDataBinding with R.layout.fragment_quote. When no component is given, it uses
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Obtain instances through the static inflate or bind methods, which return the concrete subclass
 * that data binding maps to R.layout.fragment_quote.
 */
public abstract class FragmentQuoteBinding extends ViewDataBinding {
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
   * failColorIndicator, neutralColorIndicator and passColorIndicator are typed as plain View, so
   * through them only generic View properties such as background or visibility are available.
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

  @NonNull
  public final MyWebView quoteWebView;

  @NonNull
  public final LinearLayout sectionChartAnalysisLabel;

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
   * This field holds a nested binding object rather than a view; the views of that child layout
   * are reached through its own fields.
   */
  @NonNull
  public final SubscriptionCommonLayoutBinding subscriptionCommonLayout;

  @NonNull
  public final TextView textView;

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
   * The getters below only read the bindable fields, and only abstract setters are declared for
   * changing them, so the subclass decides how a new value reaches the views.
   */
  @Bindable
  protected CheckupBean mCheckup;

  @Bindable
  protected String mChartType;

  @Bindable
  protected QuotePresenter mPresenter;

  /**
   * This is a boxed Boolean and stays null until setIsLogin is called, so unboxing it with
   * getIsLogin() in an if condition throws NullPointerException.
   */
  @Bindable
  protected Boolean mIsLogin;

  /**
   * This is a primitive int, so it reads 0 before setMarketStatusTypeId is first called and can
   * never be null, unlike the other four variables.
   */
  @Bindable
  protected int mMarketStatusTypeId;

  /**
   * Arguments map one to one onto the final fields, in this exact order. Many neighbouring
   * parameters share a type, such as runs of TextView or LinearLayout, so passing two of them
   * swapped still compiles and silently binds the wrong views.
   */
  protected FragmentQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chartAnalysisLabel, TextView chartAnalysisValue, LinearLayout checklists,
      TextView checklistsTitle, MyScrollView contentScrollView, LinearLayout extendedHoursContainer,
      TextView extendedHoursName, TextView extendedHoursPrice, TextView extendedHoursPriceChg,
      TextView extendedHoursPricePrcChg, View failColorIndicator, FrameLayout layoutQuickView,
      ImageView leaderboardImgView, LinearLayout marketNewsContainer, TextView marketNewsTitle,
      TextView marketSeeMoreNewsTextView, ImageView marketSurgeImgView,
      RelativeLayout needLoginWrapper, RelativeLayout neutralBlock, View neutralColorIndicator,
      FrameLayout overlayMainView, View passColorIndicator,
      LinearLayout quotePremiumLeaderBoardContainer,
      LinearLayout quotePremiumMarketSurgeContainer, TextView quoteTextDaily,
      TextView quoteTextIntraday, TextView quoteTextWeekly, MyWebView quoteWebView,
      LinearLayout sectionChartAnalysisLabel, LinearLayout sectionVolumeData,
      LinearLayout seeMoreNewsContainer, SmartRefreshLayout smartRefreshLayout,
      RelativeLayout smartSelectRatingContent, LinearLayout smartSelectRatingListView,
      LinearLayout smartSelectRatingListViewFooter, TextView smartSelectRatingTitle,
      LinearLayout smartSelectRatingWrapper,
      SubscriptionCommonLayoutBinding subscriptionCommonLayout, TextView textView,
      ImageButton toggleWebviewOrientationBtn, TextView txtPrice, TextView txtPriceChange,
      TextView txtPricePercChange, TextView txtVolumPctChg) {
    // This constructor forwards the component, root view and local field count unchanged to
    // ViewDataBinding before storing any view.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.passColorIndicator = passColorIndicator;
    this.quotePremiumLeaderBoardContainer = quotePremiumLeaderBoardContainer;
    this.quotePremiumMarketSurgeContainer = quotePremiumMarketSurgeContainer;
    this.quoteTextDaily = quoteTextDaily;
    this.quoteTextIntraday = quoteTextIntraday;
    this.quoteTextWeekly = quoteTextWeekly;
    this.quoteWebView = quoteWebView;
    this.sectionChartAnalysisLabel = sectionChartAnalysisLabel;
    this.sectionVolumeData = sectionVolumeData;
    this.seeMoreNewsContainer = seeMoreNewsContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.smartSelectRatingContent = smartSelectRatingContent;
    this.smartSelectRatingListView = smartSelectRatingListView;
    this.smartSelectRatingListViewFooter = smartSelectRatingListViewFooter;
    this.smartSelectRatingTitle = smartSelectRatingTitle;
    this.smartSelectRatingWrapper = smartSelectRatingWrapper;
    this.subscriptionCommonLayout = subscriptionCommonLayout;
    this.textView = textView;
    this.toggleWebviewOrientationBtn = toggleWebviewOrientationBtn;
    this.txtPrice = txtPrice;
    this.txtPriceChange = txtPriceChange;
    this.txtPricePercChange = txtPricePercChange;
    this.txtVolumPctChg = txtVolumPctChg;
  }

  /**
   * The getter returns whatever the subclass stored in mCheckup, which is null until the first
   * call.
   */
  public abstract void setCheckup(@Nullable CheckupBean checkup);

  @Nullable
  public CheckupBean getCheckup() {
    return mCheckup;
  }

  /**
   * mChartType is a plain String with no check here; any value, including null, is stored as the
   * subclass chooses.
   */
  public abstract void setChartType(@Nullable String chartType);

  @Nullable
  public String getChartType() {
    return mChartType;
  }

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

  public abstract void setMarketStatusTypeId(int marketStatusTypeId);

  public int getMarketStatusTypeId() {
    return mMarketStatusTypeId;
  }

  @NonNull
  public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This call is identical to the four-argument overload with the default binding component
    // filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return FragmentQuoteBinding without a cast.
    // attachToRoot is passed through, so with true the inflated tree is added to root.
    return ViewDataBinding.<FragmentQuoteBinding>inflateInternal(inflater, R.layout.fragment_quote, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with the default component, so the result is built with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attach to false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentQuoteBinding>inflateInternal(inflater, R.layout.fragment_quote, null, false, component);
  }

  @NonNull
  public static FragmentQuoteBinding bind(@NonNull View view) {
    // Use this overload for a view already inflated from fragment_quote; the default component is
    // supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding tied to R.layout.fragment_quote, and the cast
    // narrows it to this type.
    return (FragmentQuoteBinding)bind(component, view, R.layout.fragment_quote);
  }
}
