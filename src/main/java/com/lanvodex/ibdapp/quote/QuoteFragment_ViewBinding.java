/*
 * Wires a QuoteFragment to its inflated layout. The constructor looks up each required view in the
 * source tree and stores it on the fragment's fields. It also attaches click handlers to three
 * containers, and these handlers forward to the fragment's methods. unbind reverses this by
 * nulling the same fields and detaching the three listeners. Between construction and unbind, the
 * binding holds the fragment and the three clickable views as its only state, and a second unbind
 * throws.
 */
package com.lanvodex.ibdapp.quote;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.widgets.MyScrollView;
import com.lanvodex.ibdapp.widgets.MyWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder so the caller can release every reference made here through
 * one unbind call.
 */
public class QuoteFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the later null is what lets unbind reject a repeated
   * call.
   */
  private QuoteFragment target;

  /**
   * Kept only so unbind can remove this container's listener; no fragment field is assigned for
   * it.
   */
  private View premiumMarketSurgeView;

  private View premiumLeaderBoardView;

  private View seeMoreNewsView;

  /**
   * Every lookup is required. If the layout lacks any of these ids, or holds a view of another
   * type, construction fails with an IllegalStateException whose message uses the description
   * string. Fields assigned before the failing lookup stay set on the fragment.
   */
  public QuoteFragment_ViewBinding(final QuoteFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable containers in turn, and copied into its own field
    // before being overwritten.
    View view;
    target.checklistsView = Utils.findRequiredViewAsType(source, R.id.checklists, "field 'checklistsView'", LinearLayout.class);
    target.marketNewsContainer = Utils.findRequiredViewAsType(source, R.id.market_news_container, "field 'marketNewsContainer'", LinearLayout.class);
    target.smartSelectRatingView = Utils.findRequiredViewAsType(source, R.id.smart_select_rating_listView, "field 'smartSelectRatingView'", LinearLayout.class);
    target.smartSelectRatingViewFooter = Utils.findRequiredViewAsType(source, R.id.smart_select_rating_listView_footer, "field 'smartSelectRatingViewFooter'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.quote_webView, "field 'webView'", MyWebView.class);
    target.webviewOrientationBtn = Utils.findRequiredViewAsType(source, R.id.toggle_webview_orientation_btn, "field 'webviewOrientationBtn'", ImageButton.class);
    target.smartSelectRatingTitle = Utils.findRequiredViewAsType(source, R.id.smart_select_rating_title, "field 'smartSelectRatingTitle'", TextView.class);
    target.smartSelectRatingWrapper = Utils.findRequiredViewAsType(source, R.id.smart_select_rating_wrapper, "field 'smartSelectRatingWrapper'", LinearLayout.class);
    target.checklistsTitle = Utils.findRequiredViewAsType(source, R.id.checklists_title, "field 'checklistsTitle'", TextView.class);
    target.marketNewsTitle = Utils.findRequiredViewAsType(source, R.id.market_news_title, "field 'marketNewsTitle'", TextView.class);
    target.chartAnalysisLabel = Utils.findRequiredViewAsType(source, R.id.chart_analysis_label, "field 'chartAnalysisLabel'", TextView.class);
    target.chartAnalysisValue = Utils.findRequiredViewAsType(source, R.id.chart_analysis_value, "field 'chartAnalysisValue'", TextView.class);
    target.txt_price_change = Utils.findRequiredViewAsType(source, R.id.txt_price_change, "field 'txt_price_change'", TextView.class);
    target.txt_price_perc_change = Utils.findRequiredViewAsType(source, R.id.txt_price_perc_change, "field 'txt_price_perc_change'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.extendedPrice = Utils.findRequiredViewAsType(source, R.id.extended_hours_price, "field 'extendedPrice'", TextView.class);
    target.extendedPriceChg = Utils.findRequiredViewAsType(source, R.id.extended_hours_price_chg, "field 'extendedPriceChg'", TextView.class);
    target.extendedPricePctChg = Utils.findRequiredViewAsType(source, R.id.extended_hours_price_prc_chg, "field 'extendedPricePctChg'", TextView.class);
    target.sectionChartAnalysisLabel = Utils.findRequiredViewAsType(source, R.id.section_chart_analysis_label, "field 'sectionChartAnalysisLabel'", LinearLayout.class);
    // Looked up as a plain View with no cast, so a view of any type with this id is accepted.
    target.layout_quick_view = Utils.findRequiredView(source, R.id.layout_quick_view, "field 'layout_quick_view'");
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", MyScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.subscription_txt_1 = Utils.findRequiredViewAsType(source, R.id.subscription_txt_1, "field 'subscription_txt_1'", TextView.class);
    target.subscription_txt_2 = Utils.findRequiredViewAsType(source, R.id.subscription_txt_2, "field 'subscription_txt_2'", TextView.class);
    target.subscription_txt_3 = Utils.findRequiredViewAsType(source, R.id.subscription_txt_3, "field 'subscription_txt_3'", TextView.class);
    target.subscription_txt_4 = Utils.findRequiredViewAsType(source, R.id.subscription_txt_4, "field 'subscription_txt_4'", TextView.class);
    target.sectionVolumeData = Utils.findRequiredView(source, R.id.section_volume_data, "field 'sectionVolumeData'");
    target.extendedHoursName = Utils.findRequiredViewAsType(source, R.id.extended_hours_name, "field 'extendedHoursName'", TextView.class);
    target.extendedHoursContainer = Utils.findRequiredViewAsType(source, R.id.extended_hours_container, "field 'extendedHoursContainer'", LinearLayout.class);
    target.contentSubscription = Utils.findRequiredViewAsType(source, R.id.subscription_layout_content, "field 'contentSubscription'", RelativeLayout.class);
    target.contentTitleSubscription = Utils.findRequiredViewAsType(source, R.id.content_title_subscription, "field 'contentTitleSubscription'", LinearLayout.class);
    // The description names the handler method rather than a field, so a missing container reports
    // which click handler could not be bound.
    view = Utils.findRequiredView(source, R.id.quote_premium_marketSurge_container, "method 'onPremiumProductsClicked'");
    premiumMarketSurgeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
    // finished dispatching, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, so the fragment can tell this container apart from
        // the leaderboard container, which calls the same method.
        target.onPremiumProductsClicked(clickedView);
      }
    });
    // Shares onPremiumProductsClicked with the container above; only the view argument differs.
    view = Utils.findRequiredView(source, R.id.quote_premium_leaderBoard_container, "method 'onPremiumProductsClicked'");
    premiumLeaderBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPremiumProductsClicked(clickedView);
      }
    });
    // Unlike the two premium containers, this one routes to onMoreArticleClick; the description
    // string reports that method name if the id is missing.
    view = Utils.findRequiredView(source, R.id.see_more_news_container, "method 'onMoreArticleClick'");
    seeMoreNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreArticleClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is reset, so the fields can still be nulled below.
    QuoteFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of running the
    // clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view tree without keeping those
    // views reachable. Afterward, these fields stay null until the fragment is bound again.
    target.checklistsView = null;
    target.marketNewsContainer = null;
    target.smartSelectRatingView = null;
    target.smartSelectRatingViewFooter = null;
    target.webView = null;
    target.webviewOrientationBtn = null;
    target.smartSelectRatingTitle = null;
    target.smartSelectRatingWrapper = null;
    target.checklistsTitle = null;
    target.marketNewsTitle = null;
    target.chartAnalysisLabel = null;
    target.chartAnalysisValue = null;
    target.txt_price_change = null;
    target.txt_price_perc_change = null;
    target.txtPrice = null;
    target.extendedPrice = null;
    target.extendedPriceChg = null;
    target.extendedPricePctChg = null;
    target.sectionChartAnalysisLabel = null;
    target.layout_quick_view = null;
    target.contentScrollView = null;
    target.smartRefreshLayout = null;
    target.subscription_txt_1 = null;
    target.subscription_txt_2 = null;
    target.subscription_txt_3 = null;
    target.subscription_txt_4 = null;
    target.sectionVolumeData = null;
    target.extendedHoursName = null;
    target.extendedHoursContainer = null;
    target.contentSubscription = null;
    target.contentTitleSubscription = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable. It also stops later clicks from reaching a fragment whose view fields are now
    // null.
    premiumMarketSurgeView.setOnClickListener(null);
    premiumMarketSurgeView = null;
    premiumLeaderBoardView.setOnClickListener(null);
    premiumLeaderBoardView = null;
    seeMoreNewsView.setOnClickListener(null);
    seeMoreNewsView = null;
  }
}
