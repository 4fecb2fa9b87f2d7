/*
 * Holds typed references to the views of the fragment_search layout and provides static factories
 * that either inflate that layout or attach to a view that is already inflated. A concrete
 * subclass supplies the views through the protected constructor, which only stores them in final
 * fields. The six ChildSearchProductBinding fields are nested bindings for included
 * child_search_product layouts, not plain views. Each inflate or bind overload without a component
 * argument passes DataBindingUtil's default component to its sibling overload, and that overload
 * hands the work to ViewDataBinding.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvodex.ibdapp.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract, so callers get instances only through the static factories below, which return
 * whatever ViewDataBinding builds for R.layout.fragment_search.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Loading indicator view from the com.wang.avi library.
   */
  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicatorView;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final ImageView ivClearSearch;

  /**
   * Nested binding for an included child_search_product layout; its own views are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final ChildSearchProductBinding lyGrowthPodcast;

  @NonNull
  public final LinearLayout lyIbdPremium;

  @NonNull
  public final ChildSearchProductBinding lyInvestingIbd;

  @NonNull
  public final ChildSearchProductBinding lyLeaderboard;

  @NonNull
  public final ChildSearchProductBinding lyMarketDiem;

  @NonNull
  public final ChildSearchProductBinding lyMarketSurge;

  @NonNull
  public final LinearLayout lyNoResult;

  @NonNull
  public final LinearLayout lyPodcast;

  @NonNull
  public final LinearLayout lyPopular;

  /**
   * The only container typed as ConstraintLayout; the other section containers are LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout lyRecent;

  @NonNull
  public final ChildSearchProductBinding lySwingTrader;

  @NonNull
  public final RecyclerView rvPopularSearch;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvListenTitle;

  @NonNull
  public final TextView tvNoResultDescription;

  @NonNull
  public final TextView tvNoResultTitle;

  @NonNull
  public final TextView tvPopularTitle;

  @NonNull
  public final TextView tvRecentlyTitle;

  @NonNull
  public final TextView tvTitlePremiumProducts;

  @NonNull
  public final ImageView userLoginBtn;

  /**
   * Arguments are matched to fields by position only, so swapping two parameters of the same type
   * still compiles but silently binds the wrong views. _localFieldCount is the number of observed
   * local fields passed on to the base class.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avLoadingIndicatorView, ScrollView contentScrollView,
      ImageView ivClearSearch, ChildSearchProductBinding lyGrowthPodcast, LinearLayout lyIbdPremium,
      ChildSearchProductBinding lyInvestingIbd, ChildSearchProductBinding lyLeaderboard,
      ChildSearchProductBinding lyMarketDiem, ChildSearchProductBinding lyMarketSurge,
      LinearLayout lyNoResult, LinearLayout lyPodcast, LinearLayout lyPopular,
      ConstraintLayout lyRecent, ChildSearchProductBinding lySwingTrader,
      RecyclerView rvPopularSearch, RecyclerView rvRecent, RecyclerView rvResult,
      EditText searchEditText, TextView titleTextView, TextView tvClear, TextView tvListenTitle,
      TextView tvNoResultDescription, TextView tvNoResultTitle, TextView tvPopularTitle,
      TextView tvRecentlyTitle, TextView tvTitlePremiumProducts, ImageView userLoginBtn) {
    // The base constructor must run first; it receives the root view and the local field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoadingIndicatorView = avLoadingIndicatorView;
    this.contentScrollView = contentScrollView;
    this.ivClearSearch = ivClearSearch;
    this.lyGrowthPodcast = lyGrowthPodcast;
    this.lyIbdPremium = lyIbdPremium;
    this.lyInvestingIbd = lyInvestingIbd;
    this.lyLeaderboard = lyLeaderboard;
    this.lyMarketDiem = lyMarketDiem;
    this.lyMarketSurge = lyMarketSurge;
    this.lyNoResult = lyNoResult;
    this.lyPodcast = lyPodcast;
    this.lyPopular = lyPopular;
    this.lyRecent = lyRecent;
    this.lySwingTrader = lySwingTrader;
    this.rvPopularSearch = rvPopularSearch;
    this.rvRecent = rvRecent;
    this.rvResult = rvResult;
    this.searchEditText = searchEditText;
    this.titleTextView = titleTextView;
    this.tvClear = tvClear;
    this.tvListenTitle = tvListenTitle;
    this.tvNoResultDescription = tvNoResultDescription;
    this.tvNoResultTitle = tvNoResultTitle;
    this.tvPopularTitle = tvPopularTitle;
    this.tvRecentlyTitle = tvRecentlyTitle;
    this.tvTitlePremiumProducts = tvTitlePremiumProducts;
    this.userLoginBtn = userLoginBtn;
  }

  /**
   * root may be null; with attachToRoot true the inflated layout is added to root.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_search and returns the binding typed as this
    // class.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is never attached to anything.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout_* attributes on the layout's root
    // view.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Binds to a view tree that has already been inflated, instead of inflating a new one.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind is resolved against R.layout.fragment_search, and its result is cast to
    // this type.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
