/*
 * ButterKnife-style binder for MarketFragment: the constructor looks up required views in the
 * given root, casts them into the fragment's fields and attaches click or checked-change listeners
 * that call the fragment's handler methods. Views that have listeners are also kept in this
 * object's own fields, so unbind can detach those listeners after the fragment's references are
 * cleared. unbind may run only once; a second call throws because target is already null.
 */
package com.lanvodex.ibdapp.main.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.widgets.MarqueeAnimationView;
import com.lanvodex.ibdapp.widgets.MyNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private MarketFragment target;

  /**
   * These hold the views that have listeners, including the two that have no matching fragment
   * field, so unbind can remove the listeners.
   */
  private View stockMarketTodayContainerView;
  private View seeMoreNewsContainerView;
  private View toggleUpAndDownCheckboxView;
  private View stockOnTheMoveViewAllBtnView;
  private View stockOnTheMoveTitleTextViewView;
  private View newsLetterContainerView;
  private View marketDirectionTipsImageView;

  /**
   * Each lookup throws IllegalStateException if the id is absent from source, with the quoted
   * description naming the field or method in its message.
   */
  public MarketFragment_ViewBinding(final MarketFragment target, View source) {
    this.target = target;

    View view;
    target.userLoginBtn = Utils.findRequiredViewAsType(source, R.id.user_login_btn, "field 'userLoginBtn'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.marqueeAnimationView = Utils.findRequiredViewAsType(source, R.id.marqueeAnimationView, "field 'marqueeAnimationView'", MarqueeAnimationView.class);
    target.marketTodayBigPicTextView = Utils.findRequiredViewAsType(source, R.id.market_today_big_pic_textView, "field 'marketTodayBigPicTextView'", TextView.class);
    // Views that have both a field and a listener are found as plain Views first, then cast, so
    // the same reference can carry the listener and be saved for unbind.
    view = Utils.findRequiredView(source, R.id.stock_market_today_container, "field 'stockMarketTodayContainer' and method 'onMarketTodayClicked'");
    target.stockMarketTodayContainer = Utils.castView(view, R.id.stock_market_today_container, "field 'stockMarketTodayContainer'", RelativeLayout.class);
    stockMarketTodayContainerView = view;
    // A DebouncingOnClickListener drops repeated clicks that arrive before the main thread
    // re-enables clicks, so a fast double tap calls onMarketTodayClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarketTodayClicked(p0);
      }
    });
    target.marketNewsContainer = Utils.findRequiredViewAsType(source, R.id.market_news_container, "field 'marketNewsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.see_more_news_container, "field 'seeMoreNewsContainer' and method 'onMoreNewsClicked'");
    target.seeMoreNewsContainer = Utils.castView(view, R.id.see_more_news_container, "field 'seeMoreNewsContainer'", LinearLayout.class);
    seeMoreNewsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreNewsClicked(p0);
      }
    });
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", MyNestedScrollView.class);
    target.listSOTM = Utils.findRequiredViewAsType(source, R.id.list_sotm, "field 'listSOTM'", RecyclerView.class);
    // The checkbox gets a checked-change listener rather than a click listener, so the fragment
    // receives the new checked state as p1; this one is not debounced.
    view = Utils.findRequiredView(source, R.id.toggle_up_and_down_checkbox, "field 'toggleUpAndDownCheckbox' and method 'onStockOnTheMoveToggled'");
    target.toggleUpAndDownCheckbox = Utils.castView(view, R.id.toggle_up_and_down_checkbox, "field 'toggleUpAndDownCheckbox'", CheckBox.class);
    toggleUpAndDownCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onStockOnTheMoveToggled(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.stock_on_the_move_view_all_btn, "field 'stockOnTheMoveViewAllBtn' and method 'onViewAllClicked'");
    target.stockOnTheMoveViewAllBtn = Utils.castView(view, R.id.stock_on_the_move_view_all_btn, "field 'stockOnTheMoveViewAllBtn'", Button.class);
    stockOnTheMoveViewAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllClicked(p0);
      }
    });
    target.stockOnTheMoveContainer = Utils.findRequiredViewAsType(source, R.id.stock_on_the_move_container, "field 'stockOnTheMoveContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stock_on_the_move_title_textView, "field 'stockOnTheMoveTitleTextView' and method 'onStockOnTheMoveTitleClicked'");
    target.stockOnTheMoveTitleTextView = Utils.castView(view, R.id.stock_on_the_move_title_textView, "field 'stockOnTheMoveTitleTextView'", TextView.class);
    stockOnTheMoveTitleTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStockOnTheMoveTitleClicked(p0);
      }
    });
    target.stockOnTheMoveViewAllContainer = Utils.findRequiredViewAsType(source, R.id.stock_on_the_move_view_all_container, "field 'stockOnTheMoveViewAllContainer'", FrameLayout.class);
    target.noSOTMSection = Utils.findRequiredViewAsType(source, R.id.no_sotm_section, "field 'noSOTMSection'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.marketRecentNewsTextView = Utils.findRequiredViewAsType(source, R.id.market_news_title_textView, "field 'marketRecentNewsTextView'", TextView.class);
    // This view and the market direction tips view are bound only for their click handlers;
    // MarketFragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.news_letter_container, "method 'onNewsLetterContainerClicked'");
    newsLetterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsLetterContainerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_direction_tips_imageView, "method 'onMarketDirectionTipsClicked'");
    marketDirectionTipsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarketDirectionTipsClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    // Guards against a second unbind, when target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields so the binder no longer holds the fragment once
    // unbinding starts.
    this.target = null;

    target.userLoginBtn = null;
    target.titleTextView = null;
    target.marqueeAnimationView = null;
    target.marketTodayBigPicTextView = null;
    target.stockMarketTodayContainer = null;
    target.marketNewsContainer = null;
    target.seeMoreNewsContainer = null;
    target.contentScrollView = null;
    target.listSOTM = null;
    target.toggleUpAndDownCheckbox = null;
    target.stockOnTheMoveViewAllBtn = null;
    target.stockOnTheMoveContainer = null;
    target.stockOnTheMoveTitleTextView = null;
    target.stockOnTheMoveViewAllContainer = null;
    target.noSOTMSection = null;
    target.smartRefreshLayout = null;
    target.marketRecentNewsTextView = null;

    // Listeners are removed because each holds the fragment as target; leaving them on the views
    // would keep the fragment reachable from the view tree.
    stockMarketTodayContainerView.setOnClickListener(null);
    stockMarketTodayContainerView = null;
    seeMoreNewsContainerView.setOnClickListener(null);
    seeMoreNewsContainerView = null;
    ((CompoundButton) toggleUpAndDownCheckboxView).setOnCheckedChangeListener(null);
    toggleUpAndDownCheckboxView = null;
    stockOnTheMoveViewAllBtnView.setOnClickListener(null);
    stockOnTheMoveViewAllBtnView = null;
    stockOnTheMoveTitleTextViewView.setOnClickListener(null);
    stockOnTheMoveTitleTextViewView = null;
    newsLetterContainerView.setOnClickListener(null);
    newsLetterContainerView = null;
    marketDirectionTipsImageView.setOnClickListener(null);
    marketDirectionTipsImageView = null;
  }
}
