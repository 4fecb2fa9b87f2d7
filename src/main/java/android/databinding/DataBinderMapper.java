/*
 * Resolves Android data-binding objects for this app's layouts in two lookup steps that share no
 * state. getLayoutId turns a view tag string such as "layout/child_stock_0" into an R.layout id.
 * getDataBinder(bindingComponent, view, layoutId) then turns that id into a binding by calling the
 * matching class's static bind(view, bindingComponent). Every layout id that getLayoutId can
 * return has a case in the single-view getDataBinder. Input that matches nothing ends in 0 or null
 * rather than a match.
 */
package android.databinding;

import android.view.View;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.databinding.AccordionLayoutBinding;
import com.lanvodex.ibdapp.databinding.AccordionLayoutFooterBinding;
import com.lanvodex.ibdapp.databinding.AccordionLayoutHeaderBinding;
import com.lanvodex.ibdapp.databinding.ActivityFaqArticleBinding;
import com.lanvodex.ibdapp.databinding.ActivityFaqBinding;
import com.lanvodex.ibdapp.databinding.ActivityFeedbackConfirmationBinding;
import com.lanvodex.ibdapp.databinding.ActivityListDetailBinding;
import com.lanvodex.ibdapp.databinding.ActivityNewsArticleBinding;
import com.lanvodex.ibdapp.databinding.ActivityPremiumListBinding;
import com.lanvodex.ibdapp.databinding.ActivityQuoteBinding;
import com.lanvodex.ibdapp.databinding.ActivityQuoteLandscapeBinding;
import com.lanvodex.ibdapp.databinding.ActivitySearchBinding;
import com.lanvodex.ibdapp.databinding.ActivitySotmDetailBinding;
import com.lanvodex.ibdapp.databinding.ActivityTermsOfUserBinding;
import com.lanvodex.ibdapp.databinding.ActivityVideoBinding;
import com.lanvodex.ibdapp.databinding.ChildMyListBinding;
import com.lanvodex.ibdapp.databinding.FragmentMarketBinding;
import com.lanvodex.ibdapp.databinding.IncludeExpandableLayoutBinding;
import com.lanvodex.ibdapp.databinding.IncludeMarketTodayBinding;
import com.lanvodex.ibdapp.databinding.IncludeNewslettersFreeBinding;
import com.lanvodex.ibdapp.databinding.IncludeNewslettersSubBinding;
import com.lanvodex.ibdapp.databinding.IncludeStockOnTheMoveBinding;
import com.lanvodex.ibdapp.databinding.MarqueeLayoutBinding;
import com.lanvodex.ibdapp.databinding.NewsAdsBinding;
import com.lanvodex.ibdapp.databinding.NewsArticleRelatedSymbolBinding;
import com.lanvodex.ibdapp.databinding.NewsHeaderBinding;
import com.lanvodex.ibdapp.databinding.NewsItemBinding;
import com.lanvodex.ibdapp.databinding.NewsNullBinding;
import com.lanvodex.ibdapp.databinding.NewsVideoBinding;
import com.lanvodex.ibdapp.databinding.PopupPremiumListHolderBinding;
import com.lanvodex.ibdapp.databinding.PopupQuoteOverlayBinding;
import com.lanvodex.ibdapp.databinding.PopupRankWithinGroupBinding;
import com.lanvodex.ibdapp.databinding.PremiumItemBinding;
import com.lanvodex.ibdapp.databinding.PremiumItemPopupBinding;
import com.lanvodex.ibdapp.databinding.PremiumListCountItemBinding;
import com.lanvodex.ibdapp.databinding.QuoteChecklistBinding;
import com.lanvodex.ibdapp.databinding.QuoteChecklistItemBinding;
import com.lanvodex.ibdapp.databinding.QuoteChecklistTitleBinding;
import com.lanvodex.ibdapp.databinding.RankOverlayItemBinding;
import com.lanvodex.ibdapp.databinding.SelectMyListBinding;
import com.lanvodex.ibdapp.databinding.SimpleStockBinding;
import com.lanvodex.ibdapp.databinding.SmartSelectRatingsDividerBinding;
import com.lanvodex.ibdapp.databinding.SmartSelectRatingsItemBinding;
import com.lanvodex.ibdapp.databinding.SotmSelectPremiumItemBinding;
import com.lanvodex.ibdapp.databinding.StockBinding;
import com.lanvodex.ibdapp.databinding.TickerColumnBinding;

/**
 * Package-private mapper with no instance fields, so every instance behaves identically. Only code
 * in android.databinding can reach it, even though the constructor is public.
 */
class DataBinderMapper  {
  final static int TARGET_MIN_SDK = 23;
  public DataBinderMapper() {
  }
  /**
   * Picks a binding class from layoutId alone and hands view and bindingComponent to its bind
   * method unchanged. The method never checks that view was actually inflated from that layout, so
   * the caller must pass a matching pair. Each case returns directly, so no case falls through
   * into another.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be compile-time constants. This works only while the referenced R.layout
    // fields are static final ints; if they stopped being constants, this switch would have to
    // become an if-else chain.
    switch(layoutId) {
      case R.layout.accordion_layout: {
        return AccordionLayoutBinding.bind(view, bindingComponent);
      }
      case R.layout.accordion_layout_footer: {
        return AccordionLayoutFooterBinding.bind(view, bindingComponent);
      }
      case R.layout.accordion_layout_header: {
        return AccordionLayoutHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_faq: {
        return ActivityFaqBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_faq_article: {
        return ActivityFaqArticleBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_feedback_confirmation: {
        return ActivityFeedbackConfirmationBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_list_detail: {
        return ActivityListDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_news_article: {
        return ActivityNewsArticleBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_premium_list: {
        return ActivityPremiumListBinding.bind(view, bindingComponent);
      }
      // The portrait and landscape quote screens are separate layout resources with separate ids.
      // Each therefore needs its own case and its own binding class, and adding another variant
      // means adding another case.
      case R.layout.activity_quote: {
        return ActivityQuoteBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_quote_landscape: {
        return ActivityQuoteLandscapeBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_search: {
        return ActivitySearchBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_sotm_detail: {
        return ActivitySotmDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_terms_of_user: {
        return ActivityTermsOfUserBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_video: {
        return ActivityVideoBinding.bind(view, bindingComponent);
      }
      // From here on, binding class names do not always follow the layout name.
      // child_marquee_layout binds through MarqueeLayoutBinding, not a Child-prefixed class. When
      // adding a layout, use the class listed in the imports rather than one derived from the file
      // name.
      case R.layout.child_marquee_layout: {
        return MarqueeLayoutBinding.bind(view, bindingComponent);
      }
      case R.layout.child_my_list: {
        return ChildMyListBinding.bind(view, bindingComponent);
      }
      // child_news_article_related_symbol maps to NewsArticleRelatedSymbolBinding, and the
      // child_news_list_* layouts below map to News*Binding classes that drop both Child and List.
      // child_my_list, above, keeps its ChildMyListBinding name, so no single renaming rule covers
      // every child layout.
      case R.layout.child_news_article_related_symbol: {
        return NewsArticleRelatedSymbolBinding.bind(view, bindingComponent);
      }
      case R.layout.child_news_list_ads: {
        return NewsAdsBinding.bind(view, bindingComponent);
      }
      case R.layout.child_news_list_header: {
        return NewsHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.child_news_list_item: {
        return NewsItemBinding.bind(view, bindingComponent);
      }
      case R.layout.child_news_list_null: {
        return NewsNullBinding.bind(view, bindingComponent);
      }
      case R.layout.child_news_list_video: {
        return NewsVideoBinding.bind(view, bindingComponent);
      }
      case R.layout.child_simple_stock: {
        return SimpleStockBinding.bind(view, bindingComponent);
      }
      // child_sotm_select_my_list binds through SelectMyListBinding and child_stock through
      // StockBinding. Swapping either for a class built from the layout name would fail to
      // compile, because only the imported names exist here.
      case R.layout.child_sotm_select_my_list: {
        return SelectMyListBinding.bind(view, bindingComponent);
      }
      case R.layout.child_stock: {
        return StockBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_market: {
        return FragmentMarketBinding.bind(view, bindingComponent);
      }
      case R.layout.include_expandable_layout: {
        return IncludeExpandableLayoutBinding.bind(view, bindingComponent);
      }
      case R.layout.include_market_today: {
        return IncludeMarketTodayBinding.bind(view, bindingComponent);
      }
      case R.layout.include_newsletters_free: {
        return IncludeNewslettersFreeBinding.bind(view, bindingComponent);
      }
      case R.layout.include_newsletters_sub: {
        return IncludeNewslettersSubBinding.bind(view, bindingComponent);
      }
      case R.layout.include_stock_on_the_move: {
        return IncludeStockOnTheMoveBinding.bind(view, bindingComponent);
      }
      // Unlike the other include_ layouts, which keep the Include prefix in their binding class,
      // include_ticker_column binds through TickerColumnBinding.
      case R.layout.include_ticker_column: {
        return TickerColumnBinding.bind(view, bindingComponent);
      }
      case R.layout.popup_premium_list_holder: {
        return PopupPremiumListHolderBinding.bind(view, bindingComponent);
      }
      case R.layout.popup_quote_overlay: {
        return PopupQuoteOverlayBinding.bind(view, bindingComponent);
      }
      case R.layout.popup_rank_within_group: {
        return PopupRankWithinGroupBinding.bind(view, bindingComponent);
      }
      case R.layout.premium_item: {
        return PremiumItemBinding.bind(view, bindingComponent);
      }
      case R.layout.premium_item_popup: {
        return PremiumItemPopupBinding.bind(view, bindingComponent);
      }
      case R.layout.premium_list_count_item: {
        return PremiumListCountItemBinding.bind(view, bindingComponent);
      }
      case R.layout.quote_checklist: {
        return QuoteChecklistBinding.bind(view, bindingComponent);
      }
      case R.layout.quote_checklist_item: {
        return QuoteChecklistItemBinding.bind(view, bindingComponent);
      }
      case R.layout.quote_checklist_title: {
        return QuoteChecklistTitleBinding.bind(view, bindingComponent);
      }
      case R.layout.rank_overlay_item: {
        return RankOverlayItemBinding.bind(view, bindingComponent);
      }
      case R.layout.smart_select_ratings_divider: {
        return SmartSelectRatingsDividerBinding.bind(view, bindingComponent);
      }
      case R.layout.smart_select_ratings_item: {
        return SmartSelectRatingsItemBinding.bind(view, bindingComponent);
      }
      case R.layout.sotm_select_premium_item: {
        return SotmSelectPremiumItemBinding.bind(view, bindingComponent);
      }
    }
    // Reached when layoutId matches no case, including 0, which getLayoutId returns for a null or
    // unknown tag. Callers must therefore handle a null binding.
    return null;
  }
  /**
   * Multi-root overload: it returns null for every layout id and never reads the views array. None
   * of the layouts handled above can be bound through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
  /**
   * Maps a binding tag to its layout id, or 0 when the tag is null or unrecognised. Each accepted
   * tag is "layout/", then the layout name, then "_0". For example, "layout/child_stock_0" returns
   * R.layout.child_stock, while "layout/child_stock_1" or "child_stock_0" return 0, because only
   * the exact string passes the equals test in its case.
   */
  int getLayoutId(String tag) {
    // Null is answered first because tag.hashCode() on the next step would throw
    // NullPointerException on a null reference.
    if (tag == null) {
      return 0;
    }
    // Switching on the hash sends the tag straight to at most one candidate string, so the code
    // makes a single equals comparison instead of comparing against every known tag in turn.
    final int code = tag.hashCode();
    switch(code) {
      // Each case pairs one hash constant with one tag string. The equals test is still required
      // because distinct strings can share a hashCode, and a different tag with the same hash must
      // not be mistaken for this layout.
      case -1019699816: {
        if(tag.equals("layout/activity_list_detail_0")) {
          return R.layout.activity_list_detail;
        }
        // On a mismatch, break leaves the switch so control reaches the final return 0 instead of
        // falling into the next case's check.
        break;
      }
      case -832520186: {
        if(tag.equals("layout/activity_news_article_0")) {
          return R.layout.activity_news_article;
        }
        break;
      }
      case 1574585921: {
        if(tag.equals("layout/activity_sotm_detail_0")) {
          return R.layout.activity_sotm_detail;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case 296625950: {
        if(tag.equals("layout/include_newsletters_free_0")) {
          return R.layout.include_newsletters_free;
        }
        break;
      }
      case 705053576: {
        if(tag.equals("layout/quote_checklist_title_0")) {
          return R.layout.quote_checklist_title;
        }
        break;
      }
      case 2073049785: {
        if(tag.equals("layout/smart_select_ratings_divider_0")) {
          return R.layout.smart_select_ratings_divider;
        }
        break;
      }
      case -112777824: {
        if(tag.equals("layout/include_ticker_column_0")) {
          return R.layout.include_ticker_column;
        }
        break;
      }
      case -989603002: {
        if(tag.equals("layout/popup_quote_overlay_0")) {
          return R.layout.popup_quote_overlay;
        }
        break;
      }
      case 1826307183: {
        if(tag.equals("layout/child_news_list_video_0")) {
          return R.layout.child_news_list_video;
        }
        break;
      }
      case 1965001387: {
        if(tag.equals("layout/include_market_today_0")) {
          return R.layout.include_market_today;
        }
        break;
      }
      case -1810836405: {
        if(tag.equals("layout/include_stock_on_the_move_0")) {
          return R.layout.include_stock_on_the_move;
        }
        break;
      }
      case 809190206: {
        if(tag.equals("layout/activity_quote_landscape_0")) {
          return R.layout.activity_quote_landscape;
        }
        break;
      }
      case 921375400: {
        if(tag.equals("layout/premium_list_count_item_0")) {
          return R.layout.premium_list_count_item;
        }
        break;
      }
      // The cases are in no particular order, so a new tag can go anywhere. However, its constant
      // must equal the hashCode of the exact tag string, and it must not repeat an existing label,
      // since duplicate case labels do not compile. If two tags ever shared a hash, both equals
      // checks would have to sit in that one case.
      case 627246199: {
        if(tag.equals("layout/accordion_layout_0")) {
          return R.layout.accordion_layout;
        }
        break;
      }
      case 1649172938: {
        if(tag.equals("layout/include_expandable_layout_0")) {
          return R.layout.include_expandable_layout;
        }
        break;
      }
      case -574435307: {
        if(tag.equals("layout/child_news_list_null_0")) {
          return R.layout.child_news_list_null;
        }
        break;
      }
      case -114880342: {
        if(tag.equals("layout/child_news_article_related_symbol_0")) {
          return R.layout.child_news_article_related_symbol;
        }
        break;
      }
      case 1406370559: {
        if(tag.equals("layout/child_stock_0")) {
          return R.layout.child_stock;
        }
        break;
      }
      case 1540638122: {
        if(tag.equals("layout/sotm_select_premium_item_0")) {
          return R.layout.sotm_select_premium_item;
        }
        break;
      }
      case 1850650370: {
        if(tag.equals("layout/activity_premium_list_0")) {
          return R.layout.activity_premium_list;
        }
        break;
      }
      // The accordion header and footer tags differ only in their suffix, and each has its own
      // hash case. Renaming either layout means changing both the string here and its hash
      // constant, or the tag will silently return 0.
      case -1494586153: {
        if(tag.equals("layout/accordion_layout_header_0")) {
          return R.layout.accordion_layout_header;
        }
        break;
      }
      case 15447141: {
        if(tag.equals("layout/accordion_layout_footer_0")) {
          return R.layout.accordion_layout_footer;
        }
        break;
      }
      case 1801408258: {
        if(tag.equals("layout/child_simple_stock_0")) {
          return R.layout.child_simple_stock;
        }
        break;
      }
      case 2077087454: {
        if(tag.equals("layout/premium_item_popup_0")) {
          return R.layout.premium_item_popup;
        }
        break;
      }
      case -718712159: {
        if(tag.equals("layout/child_news_list_item_0")) {
          return R.layout.child_news_list_item;
        }
        break;
      }
      case 535441121: {
        if(tag.equals("layout/rank_overlay_item_0")) {
          return R.layout.rank_overlay_item;
        }
        break;
      }
      case 435374705: {
        if(tag.equals("layout/premium_item_0")) {
          return R.layout.premium_item;
        }
        break;
      }
      case -1736930157: {
        if(tag.equals("layout/activity_faq_article_0")) {
          return R.layout.activity_faq_article;
        }
        break;
      }
      case 1803003966: {
        if(tag.equals("layout/popup_premium_list_holder_0")) {
          return R.layout.popup_premium_list_holder;
        }
        break;
      }
      case 575849936: {
        if(tag.equals("layout/include_newsletters_sub_0")) {
          return R.layout.include_newsletters_sub;
        }
        break;
      }
      case 2004562519: {
        if(tag.equals("layout/fragment_market_0")) {
          return R.layout.fragment_market;
        }
        break;
      }
      case -340551953: {
        if(tag.equals("layout/quote_checklist_0")) {
          return R.layout.quote_checklist;
        }
        break;
      }
      case -1485696933: {
        if(tag.equals("layout/child_news_list_header_0")) {
          return R.layout.child_news_list_header;
        }
        break;
      }
      case 686686295: {
        if(tag.equals("layout/popup_rank_within_group_0")) {
          return R.layout.popup_rank_within_group;
        }
        break;
      }
      case 1657198245: {
        if(tag.equals("layout/quote_checklist_item_0")) {
          return R.layout.quote_checklist_item;
        }
        break;
      }
      case -126793599: {
        if(tag.equals("layout/activity_video_0")) {
          return R.layout.activity_video;
        }
        break;
      }
      case -308130780: {
        if(tag.equals("layout/child_news_list_ads_0")) {
          return R.layout.child_news_list_ads;
        }
        break;
      }
      case -1655356004: {
        if(tag.equals("layout/activity_faq_0")) {
          return R.layout.activity_faq;
        }
        break;
      }
      case -1637094015: {
        if(tag.equals("layout/activity_terms_of_user_0")) {
          return R.layout.activity_terms_of_user;
        }
        break;
      }
      case -876358091: {
        if(tag.equals("layout/smart_select_ratings_item_0")) {
          return R.layout.smart_select_ratings_item;
        }
        break;
      }
      // The tag keeps the layout's child_ prefix even though getDataBinder binds this layout
      // through SelectMyListBinding. Tags follow layout names, not binding class names.
      case 1207067681: {
        if(tag.equals("layout/child_sotm_select_my_list_0")) {
          return R.layout.child_sotm_select_my_list;
        }
        break;
      }
      case 84801090: {
        if(tag.equals("layout/activity_quote_0")) {
          return R.layout.activity_quote;
        }
        break;
      }
      case -1138412256: {
        if(tag.equals("layout/child_marquee_layout_0")) {
          return R.layout.child_marquee_layout;
        }
        break;
      }
      case -72359302: {
        if(tag.equals("layout/child_my_list_0")) {
          return R.layout.child_my_list;
        }
        break;
      }
      case 1134909365: {
        if(tag.equals("layout/activity_feedback_confirmation_0")) {
          return R.layout.activity_feedback_confirmation;
        }
        break;
      }
    }
    // Shared exit for a non-null tag that matched no case, or whose hash matched but whose string
    // did not. It returns the same 0 used for null, and passing that 0 to getDataBinder yields
    // null.
    return 0;
  }
}
