/*
 * Declares the typed view holder for the premium list screen. It exposes each identified view, the
 * two nested layout bindings and three bindable variables, and leaves the variable setters to a
 * concrete subclass. Instances come from the static inflate methods, which build the layout and
 * its binding together, or from bind, which attaches to a hierarchy already inflated from the same
 * layout. Callers set variables through the setters, and the subclass turns those values into view
 * updates on its next binding pass. The getters only return whatever was last stored.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.SortStatus;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.model.PremiumItem;
import com.lanvodex.ibdapp.widgets.expandablelayout.ExpandableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPremiumListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ComposeView composeViewAdView;

  @NonNull
  public final ImageView headerArrow;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ExpandableLayout headerExpandableLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout recyclerViewContainer;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleArticleTextView;

  /**
   * Nested binding for the included market summary layout. Its variable and visibility are driven
   * from this binding, so screen code does not need to set them directly.
   */
  @NonNull
  public final IncludeMarketTodayBinding viewMarketToday;

  /**
   * Nested binding for the included ticker column layout, which receives the sort state pushed
   * down from this binding.
   */
  @NonNull
  public final TickerColumnBinding viewTickerColumn;

  /**
   * Backing fields for the three bindable variables. Only the subclass setters write them, so each
   * getter reflects the last value set, or null before any set.
   */
  @Bindable
  protected PremiumItem mPremiumItem;

  @Bindable
  protected NewsBean mMarketToday;

  @Bindable
  protected SortStatus mSortStatus;

  /**
   * Receives views the subclass has already located and stores them in the final fields.
   * _localFieldCount tells the base class how many observable slots to track for change callbacks.
   */
  protected ActivityPremiumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, ImageView back, ComposeView composeViewAdView, ImageView headerArrow,
      RelativeLayout headerContainer, ExpandableLayout headerExpandableLayout,
      RecyclerView recyclerView, RelativeLayout recyclerViewContainer,
      SmartRefreshLayout smartRefreshLayout, TextView titleArticleTextView,
      IncludeMarketTodayBinding viewMarketToday, TickerColumnBinding viewTickerColumn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.back = back;
    this.composeViewAdView = composeViewAdView;
    this.headerArrow = headerArrow;
    this.headerContainer = headerContainer;
    this.headerExpandableLayout = headerExpandableLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleArticleTextView = titleArticleTextView;
    this.viewMarketToday = viewMarketToday;
    this.viewTickerColumn = viewTickerColumn;
  }

  /**
   * Abstract, with null accepted. The concrete binding stores the value and schedules a rebind
   * rather than updating views immediately.
   */
  public abstract void setPremiumItem(@Nullable PremiumItem premiumItem);

  @Nullable
  public PremiumItem getPremiumItem() {
    return mPremiumItem;
  }

  public abstract void setMarketToday(@Nullable NewsBean marketToday);

  @Nullable
  public NewsBean getMarketToday() {
    return mMarketToday;
  }

  public abstract void setSortStatus(@Nullable SortStatus sortStatus);

  @Nullable
  public SortStatus getSortStatus() {
    return mSortStatus;
  }

  @NonNull
  public static ActivityPremiumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so any binding adapters registered
    // there apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPremiumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_premium_list under root. With attachToRoot false, root only
    // supplies layout parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityPremiumListBinding>inflateInternal(inflater, R.layout.activity_premium_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPremiumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root view carries no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ActivityPremiumListBinding>inflateInternal(inflater, R.layout.activity_premium_list, null, false, component);
  }

  @NonNull
  public static ActivityPremiumListBinding bind(@NonNull View view) {
    // Wraps an existing view, which must come from the activity_premium_list layout because the
    // lookup below is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPremiumListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id R.layout.activity_premium_list resolving to this binding
    // type. A view from another layout would yield a different binding class or none.
    return (ActivityPremiumListBinding)bind(component, view, R.layout.activity_premium_list);
  }
}
