/*
 * Binds the layout of QuoteActivity. The constructor stores thirty-four views in the activity's
 * fields and attaches debounced click listeners to three more views. Two of them both call
 * onPremiumProductsClicked with the clicked view, and the third calls onMoreArticleClick. unbind
 * nulls every field, detaches the three listeners and drops its own references, and it must run
 * only once per binding.
 */
package com.lanvodex.ibdapp.quote;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.widgets.MyScrollView;
import com.lanvodex.ibdapp.widgets.MyWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QuoteActivity_ViewBinding implements Unbinder {
  private QuoteActivity target;

  /**
   * view7f0a03df, view7f0a03de and view7f0a0456 keep the three clickable views so unbind can
   * detach their listeners; the activity does not see them.
   */
  private View view7f0a03df;

  private View view7f0a03de;

  private View view7f0a0456;

  /**
   * Searches the window's decor view, so the activity's content view must already be set,
   * otherwise the first required lookup throws.
   */
  public QuoteActivity_ViewBinding(QuoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public QuoteActivity_ViewBinding(final QuoteActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each value is copied into its field before the next
    // lookup overwrites it.
    View view;
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", LinearLayout.class);
    target.checklistsView = Utils.findRequiredViewAsType(source, R.id.checklists, "field 'checklistsView'", LinearLayout.class);
    target.marketNewsContainer = Utils.findRequiredViewAsType(source, R.id.market_news_container, "field 'marketNewsContainer'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_article_textView, "field 'titleView'", TextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.subtitle_article_textView, "field 'subTitleView'", TextView.class);
    target.smartSelectRatingView = Utils.findRequiredViewAsType(source, R.id.smart_select_rating_listView, "field 'smartSelectRatingView'", LinearLayout.class);
    target.smartSelectRatingViewFooter = Utils.findRequiredViewAsType(source, R.id.smart_select_rating_listView_footer, "field 'smartSelectRatingViewFooter'", LinearLayout.class);
    // The class argument makes the lookup throw unless the view at quote_webView is a MyWebView;
    // contentScrollView is checked against MyScrollView the same way.
    target.webView = Utils.findRequiredViewAsType(source, R.id.quote_webView, "field 'webView'", MyWebView.class);
    target.webviewOrientationBtn = Utils.findRequiredViewAsType(source, R.id.toggle_webview_orientation_btn, "field 'webviewOrientationBtn'", ImageButton.class);
    target.addQuoteToListView = Utils.findRequiredViewAsType(source, R.id.add_quote_to_list_view, "field 'addQuoteToListView'", ImageView.class);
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
    // layout_quick_view, overlayView and sectionVolumeData are looked up without a type, so any
    // view type at those ids is accepted.
    target.layout_quick_view = Utils.findRequiredView(source, R.id.layout_quick_view, "field 'layout_quick_view'");
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", MyScrollView.class);
    // A layout that puts another widget at smartRefreshLayout compiles fine but fails here at
    // runtime.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.overlayView = Utils.findRequiredView(source, R.id.overlay_view, "field 'overlayView'");
    target.subscription_txt_1 = Utils.findRequiredViewAsType(source, R.id.subscription_txt_1, "field 'subscription_txt_1'", TextView.class);
    target.subscription_txt_2 = Utils.findRequiredViewAsType(source, R.id.subscription_txt_2, "field 'subscription_txt_2'", TextView.class);
    target.subscription_txt_3 = Utils.findRequiredViewAsType(source, R.id.subscription_txt_3, "field 'subscription_txt_3'", TextView.class);
    target.subscription_txt_4 = Utils.findRequiredViewAsType(source, R.id.subscription_txt_4, "field 'subscription_txt_4'", TextView.class);
    target.sectionVolumeData = Utils.findRequiredView(source, R.id.section_volume_data, "field 'sectionVolumeData'");
    target.extendedHoursName = Utils.findRequiredViewAsType(source, R.id.extended_hours_name, "field 'extendedHoursName'", TextView.class);
    target.extendedHoursContainer = Utils.findRequiredViewAsType(source, R.id.extended_hours_container, "field 'extendedHoursContainer'", LinearLayout.class);
    // The marketSurge and leaderBoard containers share one handler; passing clickedView tells
    // onPremiumProductsClicked which container was tapped.
    view = Utils.findRequiredView(source, R.id.quote_premium_marketSurge_container, "method 'onPremiumProductsClicked'");
    view7f0a03df = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPremiumProductsClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.quote_premium_leaderBoard_container, "method 'onPremiumProductsClicked'");
    view7f0a03de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPremiumProductsClicked(clickedView);
      }
    });
    // Clicks on the see-more container go to onMoreArticleClick, with the container as the
    // argument.
    view = Utils.findRequiredView(source, R.id.see_more_news_container, "method 'onMoreArticleClick'");
    view7f0a0456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreArticleClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QuoteActivity target = this.target;
    // Fails on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; a new binding needs a matching line so
    // the activity stops holding that view after unbind.
    target.sectionTitle = null;
    target.checklistsView = null;
    target.marketNewsContainer = null;
    target.titleView = null;
    target.subTitleView = null;
    target.smartSelectRatingView = null;
    target.smartSelectRatingViewFooter = null;
    target.webView = null;
    target.webviewOrientationBtn = null;
    target.addQuoteToListView = null;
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
    target.overlayView = null;
    target.subscription_txt_1 = null;
    target.subscription_txt_2 = null;
    target.subscription_txt_3 = null;
    target.subscription_txt_4 = null;
    target.sectionVolumeData = null;
    target.extendedHoursName = null;
    target.extendedHoursContainer = null;

    // Removing the listeners matters because each one captures target; left attached, they would
    // keep the activity reachable through the views.
    view7f0a03df.setOnClickListener(null);
    view7f0a03df = null;
    view7f0a03de.setOnClickListener(null);
    view7f0a03de = null;
    view7f0a0456.setOnClickListener(null);
    view7f0a0456 = null;
  }
}
