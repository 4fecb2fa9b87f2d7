/*
 * Turns an Android layout resource id plus an inflated root view into the matching binding object,
 * and answers the two reverse questions the data binding library asks: which layout a root tag
 * string names, and which property name a numeric id stands for. A getDataBinder call first maps
 * the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a dense internal id from 1 to 58 and
 * rejects a view without a tag. It then uses (id - 1) / 50 to pick one of two switch methods,
 * where the tag must equal one exact string before a binding class is constructed. All lookup
 * tables are static, filled by static initializers and only read afterwards. The two nested holder
 * classes behind getLayoutId and convertBrIdToString are initialized by the JVM the first time
 * those methods touch them.
 */
package com.lanvodex.ibdapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.databinding.AccordionLayoutBindingImpl;
import com.lanvodex.ibdapp.databinding.AccordionLayoutFooterBindingImpl;
import com.lanvodex.ibdapp.databinding.AccordionLayoutHeaderBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivityFaqArticleBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivityFaqBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivityFeedbackConfirmationBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivityListDetailBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivityNewsArticleBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivityNewsArticleCoordinateBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivityPremiumListBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivityQuoteBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivityQuoteLandscapeBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivitySearchBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivitySotmDetailBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivitySwipingQuoteBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivityTermsOfUserBindingImpl;
import com.lanvodex.ibdapp.databinding.ActivityVideoBindingImpl;
import com.lanvodex.ibdapp.databinding.ChildMarqueeNlsLayoutBindingImpl;
import com.lanvodex.ibdapp.databinding.ChildMyListBindingImpl;
import com.lanvodex.ibdapp.databinding.ChildNewsArticleSotdAnalysisBindingImpl;
import com.lanvodex.ibdapp.databinding.ChildNewsArticleSotdChartBindingImpl;
import com.lanvodex.ibdapp.databinding.ChildNewsArticleSotdRatingsBindingImpl;
import com.lanvodex.ibdapp.databinding.ChildSearchProductBindingImpl;
import com.lanvodex.ibdapp.databinding.FragmentMarketBindingImpl;
import com.lanvodex.ibdapp.databinding.FragmentQuoteBindingImpl;
import com.lanvodex.ibdapp.databinding.FragmentSearchBindingImpl;
import com.lanvodex.ibdapp.databinding.IncludeExpandableLayoutBindingImpl;
import com.lanvodex.ibdapp.databinding.IncludeMarketTodayBindingImpl;
import com.lanvodex.ibdapp.databinding.IncludeNewsArticleSotdBindingImpl;
import com.lanvodex.ibdapp.databinding.IncludeNewslettersFreeBindingImpl;
import com.lanvodex.ibdapp.databinding.IncludeNewslettersSubBindingImpl;
import com.lanvodex.ibdapp.databinding.IncludeStockOnTheMoveBindingImpl;
import com.lanvodex.ibdapp.databinding.MarqueeLayoutBindingImpl;
import com.lanvodex.ibdapp.databinding.NewsArticleFocuSymbolBindingImpl;
import com.lanvodex.ibdapp.databinding.NewsArticleRelatedSymbolBindingImpl;
import com.lanvodex.ibdapp.databinding.NewsCategoryBindingImpl;
import com.lanvodex.ibdapp.databinding.NewsHeaderBindingImpl;
import com.lanvodex.ibdapp.databinding.NewsItemBindingImpl;
import com.lanvodex.ibdapp.databinding.NewsNullBindingImpl;
import com.lanvodex.ibdapp.databinding.NewsSponsoredBindingImpl;
import com.lanvodex.ibdapp.databinding.NewsVideoBindingImpl;
import com.lanvodex.ibdapp.databinding.PopupPremiumListHolderBindingImpl;
import com.lanvodex.ibdapp.databinding.PopupQuoteOverlayBindingImpl;
import com.lanvodex.ibdapp.databinding.PopupRankWithinGroupBindingImpl;
import com.lanvodex.ibdapp.databinding.PremiumItemBindingImpl;
import com.lanvodex.ibdapp.databinding.PremiumItemPopupBindingImpl;
import com.lanvodex.ibdapp.databinding.PremiumListCountItemBindingImpl;
import com.lanvodex.ibdapp.databinding.QuoteChecklistBindingImpl;
import com.lanvodex.ibdapp.databinding.QuoteChecklistItemBindingImpl;
import com.lanvodex.ibdapp.databinding.QuoteChecklistTitleBindingImpl;
import com.lanvodex.ibdapp.databinding.RankOverlayItemBindingImpl;
import com.lanvodex.ibdapp.databinding.SelectMyListBindingImpl;
import com.lanvodex.ibdapp.databinding.SimpleStockBindingImpl;
import com.lanvodex.ibdapp.databinding.SmartSelectRatingsDividerBindingImpl;
import com.lanvodex.ibdapp.databinding.SmartSelectRatingsItemBindingImpl;
import com.lanvodex.ibdapp.databinding.SotmSelectPremiumItemBindingImpl;
import com.lanvodex.ibdapp.databinding.StockBindingImpl;
import com.lanvodex.ibdapp.databinding.TickerColumnBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this app's 58 data-bound layouts; its overridden methods are the hooks the androidx
 * data binding library calls to create bindings and to translate ids and tags. Each layout appears
 * in four places that must agree: an internal id constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a
 * case with its tag string in the switch method its id divides into, and a put into
 * InnerLayoutIdLookup. Leaving one out makes that layout come back as null or 0, and letting its
 * tag strings differ makes a valid view fail with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense and start at 1 rather than 0 because SparseIntArray.get returns 0 for a
   * key it does not hold. getDataBinder treats 0 as "not one of these layouts", so a layout given
   * internal id 0 could never be dispatched.
   */
  private static final int LAYOUT_ACCORDIONLAYOUT = 1;

  private static final int LAYOUT_ACCORDIONLAYOUTFOOTER = 2;

  private static final int LAYOUT_ACCORDIONLAYOUTHEADER = 3;

  /**
   * The ids follow the alphabetical order of the layout names, from accordion_layout at 1 to
   * sotm_select_premium_item at 58. Beyond being unique, an id also decides which of the two
   * switch methods must hold the layout's case.
   */
  private static final int LAYOUT_ACTIVITYFAQ = 4;

  private static final int LAYOUT_ACTIVITYFAQARTICLE = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACKCONFIRMATION = 6;

  private static final int LAYOUT_ACTIVITYLISTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYNEWSARTICLE = 8;

  private static final int LAYOUT_ACTIVITYNEWSARTICLECOORDINATE = 9;

  private static final int LAYOUT_ACTIVITYPREMIUMLIST = 10;

  private static final int LAYOUT_ACTIVITYQUOTE = 11;

  private static final int LAYOUT_ACTIVITYQUOTELANDSCAPE = 12;

  private static final int LAYOUT_ACTIVITYSEARCH = 13;

  private static final int LAYOUT_ACTIVITYSOTMDETAIL = 14;

  private static final int LAYOUT_ACTIVITYSWIPINGQUOTE = 15;

  private static final int LAYOUT_ACTIVITYTERMSOFUSER = 16;

  private static final int LAYOUT_ACTIVITYVIDEO = 17;

  private static final int LAYOUT_CHILDMARQUEELAYOUT = 18;

  private static final int LAYOUT_CHILDMARQUEENLSLAYOUT = 19;

  private static final int LAYOUT_CHILDMYLIST = 20;

  private static final int LAYOUT_CHILDNEWSARTICLEFOCUSSYMBOL = 21;

  private static final int LAYOUT_CHILDNEWSARTICLERELATEDSYMBOL = 22;

  private static final int LAYOUT_CHILDNEWSARTICLESOTDANALYSIS = 23;

  private static final int LAYOUT_CHILDNEWSARTICLESOTDCHART = 24;

  private static final int LAYOUT_CHILDNEWSARTICLESOTDRATINGS = 25;

  private static final int LAYOUT_CHILDNEWSLISTHEADER = 26;

  private static final int LAYOUT_CHILDNEWSLISTITEM = 27;

  private static final int LAYOUT_CHILDNEWSLISTNULL = 28;

  private static final int LAYOUT_CHILDNEWSLISTSPONSORED = 29;

  private static final int LAYOUT_CHILDNEWSLISTVIDEO = 30;

  private static final int LAYOUT_CHILDSEARCHPRODUCT = 31;

  private static final int LAYOUT_CHILDSIMPLESTOCK = 32;

  private static final int LAYOUT_CHILDSOTMSELECTMYLIST = 33;

  private static final int LAYOUT_CHILDSTOCK = 34;

  private static final int LAYOUT_FRAGMENTMARKET = 35;

  private static final int LAYOUT_FRAGMENTQUOTE = 36;

  private static final int LAYOUT_FRAGMENTSEARCH = 37;

  private static final int LAYOUT_INCLUDEEXPANDABLELAYOUT = 38;

  private static final int LAYOUT_INCLUDEMARKETTODAY = 39;

  private static final int LAYOUT_INCLUDENEWSARTICLESOTD = 40;

  private static final int LAYOUT_INCLUDENEWSLETTERSFREE = 41;

  private static final int LAYOUT_INCLUDENEWSLETTERSSUB = 42;

  private static final int LAYOUT_INCLUDESTOCKONTHEMOVE = 43;

  private static final int LAYOUT_INCLUDETICKERCOLUMN = 44;

  private static final int LAYOUT_ITEMNEWSCATEGORY = 45;

  private static final int LAYOUT_POPUPPREMIUMLISTHOLDER = 46;

  private static final int LAYOUT_POPUPQUOTEOVERLAY = 47;

  private static final int LAYOUT_POPUPRANKWITHINGROUP = 48;

  private static final int LAYOUT_PREMIUMITEM = 49;

  /**
   * 50 is the last id the first switch method handles: (50 - 1) / 50 = 0 sends it to
   * internalGetViewDataBinding0, while 51 gives (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_PREMIUMITEMPOPUP = 50;

  /**
   * Ids from here up to 58 belong to internalGetViewDataBinding1. Renumbering these constants can
   * move a layout across that boundary, and its case must then move to the other method, or
   * dispatch ends in null.
   */
  private static final int LAYOUT_PREMIUMLISTCOUNTITEM = 51;

  private static final int LAYOUT_QUOTECHECKLIST = 52;

  private static final int LAYOUT_QUOTECHECKLISTITEM = 53;

  private static final int LAYOUT_QUOTECHECKLISTTITLE = 54;

  private static final int LAYOUT_RANKOVERLAYITEM = 55;

  private static final int LAYOUT_SMARTSELECTRATINGSDIVIDER = 56;

  private static final int LAYOUT_SMARTSELECTRATINGSITEM = 57;

  /**
   * Highest internal id; the division in getDataBinder gives at most (58 - 1) / 50 = 1 for it, so
   * two switch methods cover every layout.
   */
  private static final int LAYOUT_SOTMSELECTPREMIUMITEM = 58;

  /**
   * Keys are R.layout resource ids and values are the internal ids above; 58 is the initial
   * capacity, one slot per layout. SparseIntArray finds keys by binary search over its sorted key
   * array, and a missing key reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // Runs once, when the class is initialized, so the table is full before any instance method
    // can read it. A second put with the same resource id would replace the earlier value rather
    // than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accordion_layout, LAYOUT_ACCORDIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accordion_layout_footer, LAYOUT_ACCORDIONLAYOUTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accordion_layout_header, LAYOUT_ACCORDIONLAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq_article, LAYOUT_ACTIVITYFAQARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_confirmation, LAYOUT_ACTIVITYFEEDBACKCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_detail, LAYOUT_ACTIVITYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_article, LAYOUT_ACTIVITYNEWSARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_article_coordinate, LAYOUT_ACTIVITYNEWSARTICLECOORDINATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_list, LAYOUT_ACTIVITYPREMIUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quote, LAYOUT_ACTIVITYQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quote_landscape, LAYOUT_ACTIVITYQUOTELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sotm_detail, LAYOUT_ACTIVITYSOTMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_swiping_quote, LAYOUT_ACTIVITYSWIPINGQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_user, LAYOUT_ACTIVITYTERMSOFUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_marquee_layout, LAYOUT_CHILDMARQUEELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_marquee_nls_layout, LAYOUT_CHILDMARQUEENLSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_my_list, LAYOUT_CHILDMYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_news_article_focus_symbol, LAYOUT_CHILDNEWSARTICLEFOCUSSYMBOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_news_article_related_symbol, LAYOUT_CHILDNEWSARTICLERELATEDSYMBOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_news_article_sotd_analysis, LAYOUT_CHILDNEWSARTICLESOTDANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_news_article_sotd_chart, LAYOUT_CHILDNEWSARTICLESOTDCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_news_article_sotd_ratings, LAYOUT_CHILDNEWSARTICLESOTDRATINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_news_list_header, LAYOUT_CHILDNEWSLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_news_list_item, LAYOUT_CHILDNEWSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_news_list_null, LAYOUT_CHILDNEWSLISTNULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_news_list_sponsored, LAYOUT_CHILDNEWSLISTSPONSORED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_news_list_video, LAYOUT_CHILDNEWSLISTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_search_product, LAYOUT_CHILDSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_simple_stock, LAYOUT_CHILDSIMPLESTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_sotm_select_my_list, LAYOUT_CHILDSOTMSELECTMYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_stock, LAYOUT_CHILDSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market, LAYOUT_FRAGMENTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quote, LAYOUT_FRAGMENTQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_expandable_layout, LAYOUT_INCLUDEEXPANDABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_market_today, LAYOUT_INCLUDEMARKETTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_news_article_sotd, LAYOUT_INCLUDENEWSARTICLESOTD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_newsletters_free, LAYOUT_INCLUDENEWSLETTERSFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_newsletters_sub, LAYOUT_INCLUDENEWSLETTERSSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_stock_on_the_move, LAYOUT_INCLUDESTOCKONTHEMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_ticker_column, LAYOUT_INCLUDETICKERCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_category, LAYOUT_ITEMNEWSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_premium_list_holder, LAYOUT_POPUPPREMIUMLISTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_quote_overlay, LAYOUT_POPUPQUOTEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_rank_within_group, LAYOUT_POPUPRANKWITHINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_item, LAYOUT_PREMIUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_item_popup, LAYOUT_PREMIUMITEMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_list_count_item, LAYOUT_PREMIUMLISTCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quote_checklist, LAYOUT_QUOTECHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quote_checklist_item, LAYOUT_QUOTECHECKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quote_checklist_title, LAYOUT_QUOTECHECKLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_overlay_item, LAYOUT_RANKOVERLAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_select_ratings_divider, LAYOUT_SMARTSELECTRATINGSDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_select_ratings_item, LAYOUT_SMARTSELECTRATINGSITEM);
    // After this put the table holds 58 entries, one per constant, and no two resource ids share
    // an internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sotm_select_premium_item, LAYOUT_SOTMSELECTPREMIUMITEM);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only a tag equal to its
   * layout's fixed string, for example id 4 needs "layout/activity_faq_0" and yields
   * ActivityFaqBindingImpl, and throws IllegalArgumentException for any other tag. An id with no
   * case here falls through to null, but getDataBinder only sends ids for which (id - 1) / 50 is
   * 0.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACCORDIONLAYOUT: {
        // equals is called on the string literal, so a tag that is not a String, or a String with
        // other text, just fails the test instead of causing a cast or null error.
        if ("layout/accordion_layout_0".equals(tag)) {
          return new AccordionLayoutBindingImpl(component, view);
        }
        // The message names the expected layout and carries the received tag, so a view inflated
        // from one layout but passed in with another layout's id shows both sides of the mismatch.
        throw new IllegalArgumentException("The tag for accordion_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCORDIONLAYOUTFOOTER: {
        if ("layout/accordion_layout_footer_0".equals(tag)) {
          return new AccordionLayoutFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for accordion_layout_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCORDIONLAYOUTHEADER: {
        if ("layout/accordion_layout_header_0".equals(tag)) {
          return new AccordionLayoutHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for accordion_layout_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQ: {
        if ("layout/activity_faq_0".equals(tag)) {
          return new ActivityFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQARTICLE: {
        if ("layout/activity_faq_article_0".equals(tag)) {
          return new ActivityFaqArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKCONFIRMATION: {
        if ("layout/activity_feedback_confirmation_0".equals(tag)) {
          return new ActivityFeedbackConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTDETAIL: {
        if ("layout/activity_list_detail_0".equals(tag)) {
          return new ActivityListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSARTICLE: {
        if ("layout/activity_news_article_0".equals(tag)) {
          return new ActivityNewsArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSARTICLECOORDINATE: {
        if ("layout/activity_news_article_coordinate_0".equals(tag)) {
          return new ActivityNewsArticleCoordinateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_article_coordinate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREMIUMLIST: {
        if ("layout/activity_premium_list_0".equals(tag)) {
          return new ActivityPremiumListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUOTE: {
        if ("layout/activity_quote_0".equals(tag)) {
          return new ActivityQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUOTELANDSCAPE: {
        if ("layout/activity_quote_landscape_0".equals(tag)) {
          return new ActivityQuoteLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quote_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOTMDETAIL: {
        if ("layout/activity_sotm_detail_0".equals(tag)) {
          return new ActivitySotmDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sotm_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWIPINGQUOTE: {
        if ("layout/activity_swiping_quote_0".equals(tag)) {
          return new ActivitySwipingQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_swiping_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMSOFUSER: {
        if ("layout/activity_terms_of_user_0".equals(tag)) {
          return new ActivityTermsOfUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_of_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDMARQUEELAYOUT: {
        if ("layout/child_marquee_layout_0".equals(tag)) {
          // The binding class for child_marquee_layout is MarqueeLayoutBindingImpl. Several cases
          // pair a layout with a class named differently from it, and that pairing is fixed only
          // by these cases, so renaming a binding class means editing its case here.
          return new MarqueeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_marquee_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDMARQUEENLSLAYOUT: {
        if ("layout/child_marquee_nls_layout_0".equals(tag)) {
          return new ChildMarqueeNlsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_marquee_nls_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDMYLIST: {
        if ("layout/child_my_list_0".equals(tag)) {
          return new ChildMyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_my_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDNEWSARTICLEFOCUSSYMBOL: {
        if ("layout/child_news_article_focus_symbol_0".equals(tag)) {
          // Another layout whose binding class name does not follow the layout name; when tracing
          // a binding class back to its layout, search for the class in these cases rather than
          // deriving it from the layout name.
          return new NewsArticleFocuSymbolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_news_article_focus_symbol is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDNEWSARTICLERELATEDSYMBOL: {
        if ("layout/child_news_article_related_symbol_0".equals(tag)) {
          return new NewsArticleRelatedSymbolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_news_article_related_symbol is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDNEWSARTICLESOTDANALYSIS: {
        if ("layout/child_news_article_sotd_analysis_0".equals(tag)) {
          return new ChildNewsArticleSotdAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_news_article_sotd_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDNEWSARTICLESOTDCHART: {
        if ("layout/child_news_article_sotd_chart_0".equals(tag)) {
          return new ChildNewsArticleSotdChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_news_article_sotd_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDNEWSARTICLESOTDRATINGS: {
        if ("layout/child_news_article_sotd_ratings_0".equals(tag)) {
          return new ChildNewsArticleSotdRatingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_news_article_sotd_ratings is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDNEWSLISTHEADER: {
        if ("layout/child_news_list_header_0".equals(tag)) {
          // The five child_news_list layouts, ids 26 to 30 for header, item, null, sponsored and
          // video, each build a News binding class whose name drops the child_ and list parts.
          return new NewsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_news_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDNEWSLISTITEM: {
        if ("layout/child_news_list_item_0".equals(tag)) {
          return new NewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_news_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDNEWSLISTNULL: {
        if ("layout/child_news_list_null_0".equals(tag)) {
          return new NewsNullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_news_list_null is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDNEWSLISTSPONSORED: {
        if ("layout/child_news_list_sponsored_0".equals(tag)) {
          return new NewsSponsoredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_news_list_sponsored is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDNEWSLISTVIDEO: {
        if ("layout/child_news_list_video_0".equals(tag)) {
          return new NewsVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_news_list_video is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDSEARCHPRODUCT: {
        if ("layout/child_search_product_0".equals(tag)) {
          return new ChildSearchProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDSIMPLESTOCK: {
        if ("layout/child_simple_stock_0".equals(tag)) {
          return new SimpleStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_simple_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDSOTMSELECTMYLIST: {
        if ("layout/child_sotm_select_my_list_0".equals(tag)) {
          // child_sotm_select_my_list builds SelectMyListBindingImpl; the class name keeps only
          // the end of the layout name.
          return new SelectMyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_sotm_select_my_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDSTOCK: {
        if ("layout/child_stock_0".equals(tag)) {
          return new StockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKET: {
        if ("layout/fragment_market_0".equals(tag)) {
          return new FragmentMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUOTE: {
        if ("layout/fragment_quote_0".equals(tag)) {
          return new FragmentQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEXPANDABLELAYOUT: {
        if ("layout/include_expandable_layout_0".equals(tag)) {
          return new IncludeExpandableLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_expandable_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMARKETTODAY: {
        if ("layout/include_market_today_0".equals(tag)) {
          return new IncludeMarketTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_market_today is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDENEWSARTICLESOTD: {
        if ("layout/include_news_article_sotd_0".equals(tag)) {
          return new IncludeNewsArticleSotdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_news_article_sotd is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDENEWSLETTERSFREE: {
        if ("layout/include_newsletters_free_0".equals(tag)) {
          return new IncludeNewslettersFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_newsletters_free is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDENEWSLETTERSSUB: {
        if ("layout/include_newsletters_sub_0".equals(tag)) {
          return new IncludeNewslettersSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_newsletters_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESTOCKONTHEMOVE: {
        if ("layout/include_stock_on_the_move_0".equals(tag)) {
          return new IncludeStockOnTheMoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_stock_on_the_move is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETICKERCOLUMN: {
        if ("layout/include_ticker_column_0".equals(tag)) {
          // include_ticker_column, id 44, builds TickerColumnBindingImpl, without the Include
          // prefix that the other include layouts keep.
          return new TickerColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_ticker_column is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSCATEGORY: {
        if ("layout/item_news_category_0".equals(tag)) {
          return new NewsCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_category is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPPREMIUMLISTHOLDER: {
        if ("layout/popup_premium_list_holder_0".equals(tag)) {
          return new PopupPremiumListHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_premium_list_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPQUOTEOVERLAY: {
        if ("layout/popup_quote_overlay_0".equals(tag)) {
          return new PopupQuoteOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_quote_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPRANKWITHINGROUP: {
        if ("layout/popup_rank_within_group_0".equals(tag)) {
          return new PopupRankWithinGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_rank_within_group is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMITEM: {
        if ("layout/premium_item_0".equals(tag)) {
          return new PremiumItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMITEMPOPUP: {
        if ("layout/premium_item_popup_0".equals(tag)) {
          return new PremiumItemPopupBindingImpl(component, view);
        }
        // premium_item_popup, id 50, is the last layout this method handles; a layout with an
        // internal id of 50 or below needs its case in this switch.
        throw new IllegalArgumentException("The tag for premium_item_popup is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case above, such as 51 to 58; nothing is read from
    // the view on this path.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 58 with the same rule as the first method: an exact
   * tag match constructs the binding, any other tag throws IllegalArgumentException, and an
   * unlisted id returns null. For example id 52 requires "layout/quote_checklist_0" and yields
   * QuoteChecklistBindingImpl.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_PREMIUMLISTCOUNTITEM: {
        if ("layout/premium_list_count_item_0".equals(tag)) {
          return new PremiumListCountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_list_count_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QUOTECHECKLIST: {
        if ("layout/quote_checklist_0".equals(tag)) {
          return new QuoteChecklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quote_checklist is invalid. Received: " + tag);
      }
      case  LAYOUT_QUOTECHECKLISTITEM: {
        if ("layout/quote_checklist_item_0".equals(tag)) {
          return new QuoteChecklistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quote_checklist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QUOTECHECKLISTTITLE: {
        if ("layout/quote_checklist_title_0".equals(tag)) {
          return new QuoteChecklistTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quote_checklist_title is invalid. Received: " + tag);
      }
      case  LAYOUT_RANKOVERLAYITEM: {
        if ("layout/rank_overlay_item_0".equals(tag)) {
          return new RankOverlayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_overlay_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTSELECTRATINGSDIVIDER: {
        if ("layout/smart_select_ratings_divider_0".equals(tag)) {
          return new SmartSelectRatingsDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_select_ratings_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTSELECTRATINGSITEM: {
        if ("layout/smart_select_ratings_item_0".equals(tag)) {
          return new SmartSelectRatingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_select_ratings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SOTMSELECTPREMIUMITEM: {
        if ("layout/sotm_select_premium_item_0".equals(tag)) {
          return new SotmSelectPremiumItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sotm_select_premium_item is invalid. Received: " + tag);
      }
    }
    // Reached for any id outside 51 to 58.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get without a default argument returns 0 for a resource id not in the table, which the test
    // below relies on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views from other
      // layouts are never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails with RuntimeException before dispatch; a tag that is present but
        // wrong fails later, inside the switch methods, with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids in blocks of 50: 1 to 50 give 0 and 51 to 58 give 1. A
      // quotient of 2 or more has no case and ends in the null return below.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null for resource ids not in the table, or for a quotient with no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is never read
    // from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; an unknown resource id skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its R.layout id, for example
   * "layout/activity_faq_0" gives R.layout.activity_faq. Null and unknown tags both give 0, so 0
   * is the only "not found" value a caller sees.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 at once, without touching the holder class or the map.
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys triggers that nested class's initialization, so its
    // HashMap is filled on the first call here and reused by every later one.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly for an unknown tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric property id to its name, for example 48 gives "stock" and 0 gives "_all". An id
   * with no entry, such as 59 or any negative number, gives null, because SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its array; later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The result is passed on unchanged, so a null for an unknown id reaches the caller as null.
    return tmpVal;
  }

  /**
   * Lists the other mappers the data binding library should consult besides this one; here the
   * list holds exactly one, the base adapters mapper from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and a new mapper instance are created on every call; nothing is cached in this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table behind convertBrIdToString: 59 entries covering every id from 0 to
   * 58 with no gaps.
   */
  private static class InnerBrLookup {
    /**
     * 59 is the initial capacity, matching the entries below; the array grows if more keys are
     * put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(59);

    static {
      // Id 1 is put before id 0; the order of puts does not matter because SparseArray keeps its
      // keys sorted, so lookups by id are unaffected.
      sKeys.put(1, "SotdData");
      // Id 0 is "_all", the name the data binding library uses for a change that concerns every
      // property rather than one.
      sKeys.put(0, "_all");
      sKeys.put(2, "act");
      sKeys.put(3, "chartImageUrl");
      sKeys.put(4, "chartType");
      sKeys.put(5, "checkup");
      sKeys.put(6, "clickListener");
      sKeys.put(7, "confirmBean");
      sKeys.put(8, "count");
      sKeys.put(9, "description");
      sKeys.put(10, "faqArticle");
      sKeys.put(11, "fromFake");
      sKeys.put(12, "hideDivider");
      sKeys.put(13, "htmlImageGetter");
      sKeys.put(14, "index");
      sKeys.put(15, "isCompositeRating");
      sKeys.put(16, "isHighlight");
      sKeys.put(17, "isInStockList");
      sKeys.put(18, "isLogin");
      sKeys.put(19, "isUp");
      sKeys.put(20, "isVideo");
      sKeys.put(21, "isViewed");
      sKeys.put(22, "item");
      sKeys.put(23, "itemDescription");
      sKeys.put(24, "itemImage");
      sKeys.put(25, "itemListener");
      sKeys.put(26, "itemTitle");
      sKeys.put(27, "listItem");
      sKeys.put(28, "marketExposure");
      sKeys.put(29, "marketStatus");
      sKeys.put(30, "marketStatusTypeId");
      sKeys.put(31, "marketToday");
      sKeys.put(32, "news");
      sKeys.put(33, "newsArticle");
      sKeys.put(34, "newsCategory");
      sKeys.put(35, "newsClickListener");
      sKeys.put(36, "onNewsClick");
      sKeys.put(37, "performance");
      sKeys.put(38, "position");
      sKeys.put(39, "premiumCountStr");
      sKeys.put(40, "premiumItem");
      sKeys.put(41, "premiumListener");
      sKeys.put(42, "presenter");
      sKeys.put(43, "rating");
      sKeys.put(44, "selectedSymbol");
      sKeys.put(45, "shouldShowPricePcntChange");
      sKeys.put(46, "showCat");
      sKeys.put(47, "sortStatus");
      sKeys.put(48, "stock");
      sKeys.put(49, "stockCount");
      sKeys.put(50, "stockList");
      sKeys.put(51, "subtitle");
      sKeys.put(52, "swipeItemListener");
      sKeys.put(53, "symbol");
      sKeys.put(54, "tagHandler");
      sKeys.put(55, "time");
      sKeys.put(56, "title");
      sKeys.put(57, "urlClickListener");
      // 58 is the highest id in the table; convertBrIdToString returns null for anything above it.
      sKeys.put(58, "yeah");
    }
  }

  /**
   * Holds the tag-to-resource-id table behind getLayoutId. Its 58 keys are the same strings the
   * switch methods compare against, so the two must change together: a tag accepted by a case but
   * missing here makes getLayoutId return 0 for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 58 is an initial capacity hint, not a limit; the map grows if more keys are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // R is written fully qualified here and unqualified in the static table above; both name the
      // same R class in this package, so these values are the same keys INTERNAL_LAYOUT_ID_LOOKUP
      // holds.
      sKeys.put("layout/accordion_layout_0", com.lanvodex.ibdapp.R.layout.accordion_layout);
      sKeys.put("layout/accordion_layout_footer_0", com.lanvodex.ibdapp.R.layout.accordion_layout_footer);
      sKeys.put("layout/accordion_layout_header_0", com.lanvodex.ibdapp.R.layout.accordion_layout_header);
      sKeys.put("layout/activity_faq_0", com.lanvodex.ibdapp.R.layout.activity_faq);
      sKeys.put("layout/activity_faq_article_0", com.lanvodex.ibdapp.R.layout.activity_faq_article);
      sKeys.put("layout/activity_feedback_confirmation_0", com.lanvodex.ibdapp.R.layout.activity_feedback_confirmation);
      sKeys.put("layout/activity_list_detail_0", com.lanvodex.ibdapp.R.layout.activity_list_detail);
      sKeys.put("layout/activity_news_article_0", com.lanvodex.ibdapp.R.layout.activity_news_article);
      sKeys.put("layout/activity_news_article_coordinate_0", com.lanvodex.ibdapp.R.layout.activity_news_article_coordinate);
      sKeys.put("layout/activity_premium_list_0", com.lanvodex.ibdapp.R.layout.activity_premium_list);
      sKeys.put("layout/activity_quote_0", com.lanvodex.ibdapp.R.layout.activity_quote);
      sKeys.put("layout/activity_quote_landscape_0", com.lanvodex.ibdapp.R.layout.activity_quote_landscape);
      sKeys.put("layout/activity_search_0", com.lanvodex.ibdapp.R.layout.activity_search);
      sKeys.put("layout/activity_sotm_detail_0", com.lanvodex.ibdapp.R.layout.activity_sotm_detail);
      sKeys.put("layout/activity_swiping_quote_0", com.lanvodex.ibdapp.R.layout.activity_swiping_quote);
      sKeys.put("layout/activity_terms_of_user_0", com.lanvodex.ibdapp.R.layout.activity_terms_of_user);
      sKeys.put("layout/activity_video_0", com.lanvodex.ibdapp.R.layout.activity_video);
      sKeys.put("layout/child_marquee_layout_0", com.lanvodex.ibdapp.R.layout.child_marquee_layout);
      sKeys.put("layout/child_marquee_nls_layout_0", com.lanvodex.ibdapp.R.layout.child_marquee_nls_layout);
      sKeys.put("layout/child_my_list_0", com.lanvodex.ibdapp.R.layout.child_my_list);
      sKeys.put("layout/child_news_article_focus_symbol_0", com.lanvodex.ibdapp.R.layout.child_news_article_focus_symbol);
      sKeys.put("layout/child_news_article_related_symbol_0", com.lanvodex.ibdapp.R.layout.child_news_article_related_symbol);
      sKeys.put("layout/child_news_article_sotd_analysis_0", com.lanvodex.ibdapp.R.layout.child_news_article_sotd_analysis);
      sKeys.put("layout/child_news_article_sotd_chart_0", com.lanvodex.ibdapp.R.layout.child_news_article_sotd_chart);
      sKeys.put("layout/child_news_article_sotd_ratings_0", com.lanvodex.ibdapp.R.layout.child_news_article_sotd_ratings);
      sKeys.put("layout/child_news_list_header_0", com.lanvodex.ibdapp.R.layout.child_news_list_header);
      sKeys.put("layout/child_news_list_item_0", com.lanvodex.ibdapp.R.layout.child_news_list_item);
      sKeys.put("layout/child_news_list_null_0", com.lanvodex.ibdapp.R.layout.child_news_list_null);
      sKeys.put("layout/child_news_list_sponsored_0", com.lanvodex.ibdapp.R.layout.child_news_list_sponsored);
      sKeys.put("layout/child_news_list_video_0", com.lanvodex.ibdapp.R.layout.child_news_list_video);
      sKeys.put("layout/child_search_product_0", com.lanvodex.ibdapp.R.layout.child_search_product);
      sKeys.put("layout/child_simple_stock_0", com.lanvodex.ibdapp.R.layout.child_simple_stock);
      sKeys.put("layout/child_sotm_select_my_list_0", com.lanvodex.ibdapp.R.layout.child_sotm_select_my_list);
      sKeys.put("layout/child_stock_0", com.lanvodex.ibdapp.R.layout.child_stock);
      sKeys.put("layout/fragment_market_0", com.lanvodex.ibdapp.R.layout.fragment_market);
      sKeys.put("layout/fragment_quote_0", com.lanvodex.ibdapp.R.layout.fragment_quote);
      sKeys.put("layout/fragment_search_0", com.lanvodex.ibdapp.R.layout.fragment_search);
      sKeys.put("layout/include_expandable_layout_0", com.lanvodex.ibdapp.R.layout.include_expandable_layout);
      sKeys.put("layout/include_market_today_0", com.lanvodex.ibdapp.R.layout.include_market_today);
      sKeys.put("layout/include_news_article_sotd_0", com.lanvodex.ibdapp.R.layout.include_news_article_sotd);
      sKeys.put("layout/include_newsletters_free_0", com.lanvodex.ibdapp.R.layout.include_newsletters_free);
      sKeys.put("layout/include_newsletters_sub_0", com.lanvodex.ibdapp.R.layout.include_newsletters_sub);
      sKeys.put("layout/include_stock_on_the_move_0", com.lanvodex.ibdapp.R.layout.include_stock_on_the_move);
      sKeys.put("layout/include_ticker_column_0", com.lanvodex.ibdapp.R.layout.include_ticker_column);
      sKeys.put("layout/item_news_category_0", com.lanvodex.ibdapp.R.layout.item_news_category);
      sKeys.put("layout/popup_premium_list_holder_0", com.lanvodex.ibdapp.R.layout.popup_premium_list_holder);
      sKeys.put("layout/popup_quote_overlay_0", com.lanvodex.ibdapp.R.layout.popup_quote_overlay);
      sKeys.put("layout/popup_rank_within_group_0", com.lanvodex.ibdapp.R.layout.popup_rank_within_group);
      sKeys.put("layout/premium_item_0", com.lanvodex.ibdapp.R.layout.premium_item);
      sKeys.put("layout/premium_item_popup_0", com.lanvodex.ibdapp.R.layout.premium_item_popup);
      sKeys.put("layout/premium_list_count_item_0", com.lanvodex.ibdapp.R.layout.premium_list_count_item);
      sKeys.put("layout/quote_checklist_0", com.lanvodex.ibdapp.R.layout.quote_checklist);
      sKeys.put("layout/quote_checklist_item_0", com.lanvodex.ibdapp.R.layout.quote_checklist_item);
      sKeys.put("layout/quote_checklist_title_0", com.lanvodex.ibdapp.R.layout.quote_checklist_title);
      sKeys.put("layout/rank_overlay_item_0", com.lanvodex.ibdapp.R.layout.rank_overlay_item);
      sKeys.put("layout/smart_select_ratings_divider_0", com.lanvodex.ibdapp.R.layout.smart_select_ratings_divider);
      sKeys.put("layout/smart_select_ratings_item_0", com.lanvodex.ibdapp.R.layout.smart_select_ratings_item);
      // Last of the 58 tags; a new layout needs its tag here as well, or getLayoutId reports 0 for
      // it even though getDataBinder accepts it.
      sKeys.put("layout/sotm_select_premium_item_0", com.lanvodex.ibdapp.R.layout.sotm_select_premium_item);
    }
  }
}
