/*
 * Declares the views and the four variables of fragment_market: the market screen with a refresh
 * layout, scrolling content and several included sections. Five of the fields are bindings of
 * included layouts, so their inner views are reached through those objects and not directly. The
 * variables isLogin, sortStatus, marketExposure and marketToday each have an abstract setter and a
 * getter over a protected @Bindable field. Instances come from the static inflate and bind
 * overloads, which all pass this layout's id to the library helpers.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.databinding.IncludeMarketNewsBinding;
import com.lanvodex.ibdapp.databinding.IncludeMarketTodayBinding;
import com.lanvodex.ibdapp.databinding.IncludeNewslettersSubBinding;
import com.lanvodex.ibdapp.databinding.IncludeStockOnTheMoveBinding;
import com.lanvodex.ibdapp.databinding.IncludeTodaysSpotlightBinding;
import com.lanvodex.ibdapp.main.SortStatus;
import com.lanvodex.ibdapp.main.banner.presentation.MarketingBannerView;
import com.lanvodex.ibdapp.main.market.model.MarketExposure;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.widgets.MarqueeAnimationView;
import com.lanvodex.ibdapp.widgets.MyNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for fragment_market: the index marquee, today's market, stocks on the move, news,
 * newsletters and spotlights, with the isLogin, sortStatus, marketExposure and marketToday
 * variables that FragmentMarketBindingImpl applies.
 */
public abstract class FragmentMarketBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicatorView;

  @NonNull
  public final MyNestedScrollView contentScrollView;

  /**
   * This is a nested binding, not a view; its own fields give access to the market-today section's
   * views.
   */
  @NonNull
  public final IncludeMarketTodayBinding includeMarketToday;

  /**
   * Also a nested binding; marketNews, newslettersSub, stockOnTheMove and todaysSpotlight work the
   * same way.
   */
  @NonNull
  public final IncludeMarketNewsBinding marketNews;

  @NonNull
  public final MarketingBannerView marketingBannerView;

  @NonNull
  public final MarqueeAnimationView marqueeAnimationView;

  @NonNull
  public final LinearLayout newsLetterContainer;

  @NonNull
  public final IncludeNewslettersSubBinding newslettersSub;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final IncludeStockOnTheMoveBinding stockOnTheMove;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final IncludeTodaysSpotlightBinding todaysSpotlight;

  @NonNull
  public final ImageView userLoginBtn;

  /**
   * A boxed Boolean, so it has three states: true, false and null before any value is set. Callers
   * that unbox getIsLogin must handle null.
   */
  @Bindable
  protected Boolean mIsLogin;

  @Bindable
  protected SortStatus mSortStatus;

  /**
   * Like the other variables, it starts null and changes only when a value is stored through its
   * setter.
   */
  @Bindable
  protected MarketExposure mMarketExposure;

  @Bindable
  protected NewsBean mMarketToday;

  /**
   * _localFieldCount goes to the base class; the thirteen references are stored in the order
   * given, and the five bindings take the place of the views of the included layouts.
   */
  protected FragmentMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avLoadingIndicatorView,
      MyNestedScrollView contentScrollView,
      IncludeMarketTodayBinding includeMarketToday,
      IncludeMarketNewsBinding marketNews,
      MarketingBannerView marketingBannerView,
      MarqueeAnimationView marqueeAnimationView,
      LinearLayout newsLetterContainer,
      IncludeNewslettersSubBinding newslettersSub,
      SmartRefreshLayout smartRefreshLayout,
      IncludeStockOnTheMoveBinding stockOnTheMove,
      TextView titleTextView,
      IncludeTodaysSpotlightBinding todaysSpotlight,
      ImageView userLoginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoadingIndicatorView = avLoadingIndicatorView;
    this.contentScrollView = contentScrollView;
    this.includeMarketToday = includeMarketToday;
    this.marketNews = marketNews;
    this.marketingBannerView = marketingBannerView;
    this.marqueeAnimationView = marqueeAnimationView;
    this.newsLetterContainer = newsLetterContainer;
    this.newslettersSub = newslettersSub;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stockOnTheMove = stockOnTheMove;
    this.titleTextView = titleTextView;
    this.todaysSpotlight = todaysSpotlight;
    this.userLoginBtn = userLoginBtn;
  }

  /**
   * Abstract so the implementation can store the value and schedule a rebind in one call; the
   * matching getter only reads the field.
   */
  public abstract void setIsLogin(@Nullable Boolean isLogin);

  @Nullable
  public Boolean getIsLogin() {
    // Returns the stored value with no side effects; it can be null.
    return mIsLogin;
  }

  public abstract void setSortStatus(@Nullable SortStatus sortStatus);

  @Nullable
  public SortStatus getSortStatus() {
    // Null until a sort status has been stored.
    return mSortStatus;
  }

  public abstract void setMarketExposure(@Nullable MarketExposure marketExposure);

  @Nullable
  public MarketExposure getMarketExposure() {
    // Null until a market exposure has been stored.
    return mMarketExposure;
  }

  /**
   * Takes a NewsBean, the same model type that the video screen binds as news.
   */
  public abstract void setMarketToday(@Nullable NewsBean marketToday);

  @Nullable
  public NewsBean getMarketToday() {
    // Null until a market-today bean has been stored.
    return mMarketToday;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to it.
    return ViewDataBinding.<FragmentMarketBinding>inflateInternal(inflater, R.layout.fragment_market, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller places getRoot() itself.
    return ViewDataBinding.<FragmentMarketBinding>inflateInternal(inflater, R.layout.fragment_market, null, false, component);
  }

  public static FragmentMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_market; the library checks it by layout id and the cast
    // narrows the result.
    return (FragmentMarketBinding)bind(component, view, R.layout.fragment_market);
  }
}
