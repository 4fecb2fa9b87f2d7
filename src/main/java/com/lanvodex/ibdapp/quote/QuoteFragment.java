/*
 * Shows a research page for one stock symbol. It asks QuotePresenter for a checkup and
 * NewsPresenter for related articles, then renders the replies as a price header, checklists, a
 * ratings list, a premium-list count, a news list and a chart page loaded into a WebView. Streamer
 * updates from streamerViewModel change the bound CheckupBean in place: regular price fields while
 * the market is open, extended-hours views otherwise. A market-status change requests a fresh
 * checkup. A quick-view header at the top of the scroll view is scrolled out of sight by a
 * three-second timer, and scrolling back up restarts that timer. The first checkup picks the
 * default chart type, and popups are dismissed through callbacks that clear their references.
 */
package com.lanvodex.ibdapp.quote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.RuntimeBuildConfig;
import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.BaseLazyFragment;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.api.MyStockListAPI;
import com.lanvodex.ibdapp.api.NewsAPI;
import com.lanvodex.ibdapp.api.StockAPI;
import com.lanvodex.ibdapp.config.UserProfile;
import com.lanvodex.ibdapp.databinding.FragmentQuoteBinding;
import com.lanvodex.ibdapp.databinding.NewsItemBinding;
import com.lanvodex.ibdapp.databinding.NewsVideoBinding;
import com.lanvodex.ibdapp.databinding.PopupPremiumListHolderBinding;
import com.lanvodex.ibdapp.databinding.PopupRankWithinGroupBinding;
import com.lanvodex.ibdapp.databinding.PremiumItemPopupBinding;
import com.lanvodex.ibdapp.databinding.PremiumListCountItemBinding;
import com.lanvodex.ibdapp.databinding.QuoteChecklistBinding;
import com.lanvodex.ibdapp.databinding.QuoteChecklistItemBinding;
import com.lanvodex.ibdapp.databinding.QuoteChecklistTitleBinding;
import com.lanvodex.ibdapp.databinding.RankOverlayItemBinding;
import com.lanvodex.ibdapp.databinding.SmartSelectRatingsDividerBinding;
import com.lanvodex.ibdapp.databinding.SmartSelectRatingsItemBinding;
import com.lanvodex.ibdapp.main.NewsArticleViewedListener;
import com.lanvodex.ibdapp.main.mylist.OnPremiumClickListener;
import com.lanvodex.ibdapp.main.news.presenter.NewsPresenter;
import com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked;
import com.lanvodex.ibdapp.main.news.view.INewsView;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.model.PremiumItem;
import com.lanvodex.ibdapp.model.RatingsBean;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.model.StockQuoteBean;
import com.lanvodex.ibdapp.model.dto.CheckListDto;
import com.lanvodex.ibdapp.premiumlist.PremiumListActivity;
import com.lanvodex.ibdapp.quote.presenter.QuotePresenter;
import com.lanvodex.ibdapp.quote.view.IQuoteView;
import com.lanvodex.ibdapp.shopping.ShoppingActivity;
import com.lanvodex.ibdapp.streamer.StockModel;
import com.lanvodex.ibdapp.streamer.StockModelMarketStatus;
import com.lanvodex.ibdapp.utils.Action;
import com.lanvodex.ibdapp.utils.ConnectivityHandler;
import com.lanvodex.ibdapp.utils.IBDAppRater;
import com.lanvodex.ibdapp.utils.NewsListManager;
import com.lanvodex.ibdapp.utils.StringUtils;
import com.lanvodex.ibdapp.utils.Util;
import com.lanvodex.ibdapp.utils.extensions.DataClassExtKt;
import com.lanvodex.ibdapp.utils.extensions.DateExtKt;
import com.lanvodex.ibdapp.widgets.expandablelayout.ExpandableLayout;
import com.orhanobut.logger.Logger;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import it.sephiroth.android.library.xtooltip.ClosePolicy;
import it.sephiroth.android.library.xtooltip.Tooltip;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for both presenters and as the callback target for premium-list rows, article
 * and video rows, and viewed-article notifications.
 */
public class QuoteFragment extends BaseLazyFragment implements IQuoteView, INewsView, OnPremiumClickListener, NewsArticleViewedListener, OnNewsClicked {
  /**
   * Request code for the offers screen; a RESULT_OK from it reloads the whole page. The landscape
   * chart screen uses the literal code 102.
   */
  private static final int OFFERS_REQUEST_CODE = 103;

  /**
   * Resolved in onCreate and upper-cased there, so it is non-null from then on; it is the key for
   * every request, the streamer subscription and the chart URL.
   */
  private String stockSymbol;
  private QuotePresenter presenter;
  private NewsPresenter newsPresenter;

  private FragmentQuoteBinding binding;
  /**
   * Scratch field overwritten by each divider that gets a custom height; it is never read
   * afterwards.
   */
  private ViewGroup.LayoutParams layoutParams;
  /**
   * Value view of the checklist row whose element is "PRICE". It is kept so streamer ticks can
   * update and animate the checklist price next to the header price, and it stays null until such
   * a row is rendered.
   */
  TextView checkListPriceTextView = null;
  /**
   * The bottom-up popup that is currently open, either a premium-list sheet or a rank overlay; the
   * dismiss callbacks reset it to null.
   */
  private PopupWindow rankOverlayWindow = null;
  /**
   * Half the screen height in pixels, computed once in onViewCreated and passed as the height of
   * every bottom-up popup.
   */
  private int mimBottomsheetDialogHeight = 0;
  /**
   * Last chart type applied by onChartOptionUpdated, null until then. It decides whether streamer
   * trade sizes are sent to the chart and is compared with the landscape screen's result.
   */
  private String currentChartType;


  /**
   * Article and video bindings are kept after rendering so onViewed can switch a row to its viewed
   * state without rebuilding the list.
   */
  private final List<NewsVideoBinding> videoBindings = new ArrayList<>();
  private final List<NewsItemBinding> itemsBinds = new ArrayList<>();
  /**
   * Last non-empty list from onNewsReceived; onViewed uses it to tell whether a viewed id belongs
   * to a video or an article.
   */
  private List<NewsBean> newsList;

  /**
   * Static, so it is shared by every instance in the process: once any quote page has hidden its
   * quick view, later pages jump straight past it instead of waiting for the timer.
   */
  public static boolean introQuickViewDone = false;
  /**
   * Measured 100 ms after view creation; it is the scroll offset at which the quick view is fully
   * out of sight.
   */
  private int quickViewHeight = 0;
  /**
   * A new Handler is made on each timer start and nulled by purgeTimer, so a non-null value means
   * a hide may still be pending.
   */
  Handler hideQuickViewTaskHandler = null;
  /**
   * Cached by getHideQuickViewSafe so the same instance is posted and removed.
   */
  Runnable runnable;

  // the default chart option is picked only on the first checkup load
  private boolean firstLoadChart = true;

  /**
   * Cancels pending presenter work. The null checks cover a call made before onViewCreated has
   * created the presenters.
   */
  @Override
  protected void unSubscribeRequests() {
    if (presenter != null) {
      presenter.unSubscribe();
    }

    if (newsPresenter != null) {
      newsPresenter.unSubscribe();
    }
  }

  /**
   * Stores the page's analytics context on the application first, then sends the state event using
   * that stored data, so the order of the two calls matters.
   */
  protected void trackState() {
    Map<String, Object> contextData = new HashMap<>();
    contextData.put("channel", "Stock Research");
    contextData.put("siteSection1", "Research");
    contextData.put("siteSection2", "Stock Quote");
    contextData.put("contentType", "Research Tools");
    contextData.put("stockSymbol", stockSymbol);

    getMyApp().setDigitalData(contextData);
    ADBManager.trackState("Stock Quote", getMyApp().getDigitalData());
  }

  /**
   * newInstance constructor for creating fragment with arguments
   *
   * @return A new instance of fragment QuoteFragment.
   */
  public static QuoteFragment newInstance(Bundle args) {
    // With null args no arguments are set, and onCreate then falls back to its default symbol.
    QuoteFragment fragment = new QuoteFragment();
    if (args != null) {
      fragment.setArguments(args);
    }
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Missing or empty symbols fall back to "MOMO". The arguments are cleared and only the
    // resolved symbol is written back, so any other extras are dropped. The stored value is the
    // one before upper-casing, while the field is upper-cased below, e.g. "aapl" becomes "AAPL".
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      stockSymbol = args.getString("StockSymbol");
      if ((stockSymbol == null) || stockSymbol.isEmpty()) {
        stockSymbol = "MOMO";
      }
      args.clear();
      args.putString("StockSymbol", stockSymbol);
    } else {
      stockSymbol = "MOMO";
    }

    stockSymbol = stockSymbol.toUpperCase();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quote, container, false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Order matters here: the WebView is configured before any chart URL can load, the market
    // status defaults to open before the streamer reports one, and both presenters must exist
    // before refresh() uses them.
    super.onViewCreated(view, savedInstanceState);
    initWebView();

    setMarketStatusType(StockModelMarketStatus.OPEN.getId());
    presenter = new QuotePresenter(this);
    newsPresenter = new NewsPresenter(this);
    refresh();

    binding.toggleWebviewOrientationBtn.setOnClickListener(v -> {
      navToLandscape();
    });

    binding.smartRefreshLayout.setOnRefreshListener( v -> refresh());

    // wait layout complete to get height
    binding.layoutQuickView.postDelayed(() -> {
      if (binding != null && binding.layoutQuickView != null) {
        quickViewHeight = binding.layoutQuickView.getHeight();
        initQuickViewAnimation();
      }
    }, 100);

    IBDAppRater.showRateDialogOnStockPage(getContext());

    DisplayMetrics displayMetrics = new DisplayMetrics();
    getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

    // Example: a display 2000 pixels tall gives (int)(50 * 2000 / 100.0) = 1000 pixels of popup
    // height.
    mimBottomsheetDialogHeight = (int) (50 * displayMetrics.heightPixels / 100.0);

    initRoadBlockTexts();

    // Registers for viewed-article callbacks, which arrive in onViewed.
    NewsListManager.getInstance().setOnNewsArticleViewedListener(this, this);

    handleStockObserver();
    binding.quotePremiumMarketSurgeContainer.setOnClickListener(this::onPremiumProductsClicked);
    binding.quotePremiumLeaderBoardContainer.setOnClickListener(this::onPremiumProductsClicked);
    binding.seeMoreNewsContainer.setOnClickListener(this::onMoreArticleClick);
  }

  private void handleStockObserver() {
    // The subscription key is this class name, and onDestroyView unsubscribes with the same key;
    // both observers below are bound to the view lifecycle.
    streamerViewModel.subscribe(getClass().getName(), stockSymbol);
    streamerViewModel.getStockModel().observe(getViewLifecycleOwner(), stockModel -> {
      if (stockModel != null) {
        updateFromStreamer(stockModel);
      }
    });

    // When the view model exposes no market-status data, only price ticks are observed.
    if (streamerViewModel.getMarketStatus() == null) return;

    // A status change updates the bound status id and then reloads the full checkup, because open
    // and extended-hours prices come from different fields.
    streamerViewModel.getMarketStatus().observe(getViewLifecycleOwner(), marketStatus -> {
      if (marketStatus == null) return;

      setMarketStatusType(marketStatus.getId());
      updateMarketStatus();
    });

  }

  /**
   * Fills the shared subscription layout with the texts shown over the placeholder ratings.
   */
  private void initRoadBlockTexts() {
    binding.subscriptionCommonLayout.subscriptionTxt1.setText(R.string.smr_subs_header);
    binding.subscriptionCommonLayout.subscriptionTxt2.setText(R.string.smr_highlight);

    binding.subscriptionCommonLayout.subscriptionTxt3.setText(R.string.subscription_title_text);
    binding.subscriptionCommonLayout.subscriptionTxt4.setText(R.string.subscription_button_text);
  }

  /**
   * Reloads the checkup and the related news.
   */
  private void refresh() {
    // The 5 passed with the news request matches the five-item threshold that shows the "see more"
    // link in onNewsReceived.
    presenter.getCheckup(StockAPI.CHECKUP, stockSymbol);
    String relatedNewsUrl = NewsAPI.RELATED_ARTICLES + "/" + stockSymbol;
    newsPresenter.getNews(relatedNewsUrl, 5, 0);
    // Rebinds the presenter and the login state so layout expressions reflect the current user,
    // for example after returning from the offers screen.
    binding.setPresenter(presenter);
    binding.setIsLogin(isLogin());
  }

  private void setMarketStatusType(int marketStatusTypeId) {
    binding.setMarketStatusTypeId(marketStatusTypeId);
  }

  void hideProgress() {
    // Runs after every completed request. Once the quick view has been hidden before, each
    // response restarts the three-second hide, so a pull-to-refresh that reveals the quick view
    // hides it again.
    try {
      if (binding.smartRefreshLayout != null) {
        binding.smartRefreshLayout.finishRefresh();
      }
    } catch (Exception e) {
      // ignored, the quick view timer is still restarted below
    } finally {
      if (introQuickViewDone) {
        startHideQuickViewTimer();
      }
    }
  }

  /**
   * Creates the hide runnable once; removeCallbacks in purgeTimer only removes a callback that is
   * the same instance that was posted.
   */
  Runnable getHideQuickViewSafe() {
    if (runnable == null)
      runnable = this::hideSafely;

    return runnable;
  }

  private void hideSafely() {
    // Marks the intro as done for every later instance. The scroll is moved only while the quick
    // view is still partly visible: with a height of 240, a scrollY of 100 jumps to 240, while a
    // scrollY of 500 is left alone.
    introQuickViewDone = true;

    // The binding is null once the view has been destroyed before the delayed hide ran.
    if (binding != null) {
      binding.contentScrollView.setOnScrollChangeListener(null);

      if (binding.contentScrollView.getScrollY() < quickViewHeight) {
        binding.contentScrollView.scrollTo(0, quickViewHeight);
      }

      setupScrollListener();
    }
  }

  void startHideQuickViewTimer() {
    // Clears any pending hide first so at most one is queued, then schedules a hide 3000 ms later
    // on the handler's looper.
    System.out.println("-- startHideQuickViewTimer --");
    purgeTimer();
    hideQuickViewTaskHandler = new Handler();
    hideQuickViewTaskHandler.postDelayed(getHideQuickViewSafe(),3000);
  }

  void purgeTimer() {
    // Removes the pending hide and forgets the handler, which makes repeated calls harmless.
    if ((hideQuickViewTaskHandler != null)) {
      hideQuickViewTaskHandler.removeCallbacks(getHideQuickViewSafe());
      hideQuickViewTaskHandler = null;
    }
  }

  private void initQuickViewAnimation() {
    // If any quote page has already run the intro, it skips straight past the quick view and
    // listens for upward scrolls. Otherwise it starts the first three-second countdown.
    if (introQuickViewDone) {
      binding.contentScrollView.setOnScrollChangeListener(null);
      binding.contentScrollView.scrollTo(0, quickViewHeight);
      setupScrollListener();
    } else {
      startHideQuickViewTimer();
    }
  }

  private void setupScrollListener() {
    // restart the hide timer when scrolling up into the quick view
    binding.contentScrollView.setScrollChangedListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
      final float y = binding.contentScrollView.getScrollY();
      // scroll up
      if (oldScrollY > scrollY) {
        if (y < quickViewHeight) {
          startHideQuickViewTimer();
        } else {
          purgeTimer();
        }
      }
    });
  }

  private void updateMarketStatus() {
    // Reloads the whole checkup rather than patching fields, since the status decides which price
    // block is shown.
    presenter.getCheckup(StockAPI.CHECKUP, stockSymbol);
  }

  private void updateFromStreamer(StockModel stock) {
    // Ticks are ignored until a checkup is bound, and also when they belong to another symbol.
    // Volume fields are always copied into the bean.
    CheckupBean checkup = binding.getCheckup();

    final boolean isSymbolMatch = checkup != null && stock.getSymbol().equals(checkup.getSymbol());
    if (!isSymbolMatch) { return; }

    final int marketStatusTypeId = stock.getMarketStatusTypeId();
    checkup.setVolume(stock.getStringVolume());
    checkup.setVolumePctChange(stock.getStringVolumePct());

    // Open market: regular price fields are replaced only when the stored price change parses to a
    // non-zero number after "%" is stripped, so a stored "0.00" leaves the tick unapplied. A parse
    // failure, including a null change, is caught and printed.
    if (stock.hasOpenMarketStatus()) {
      try {
        double priceChg = Double.parseDouble((checkup.getPriceChange()).replace("%", ""));
        if (priceChg != 0) {
          checkup.setPrice(stock.getPrice());
          checkup.setPriceChange(stock.getPriceChange());
          checkup.setPricePctChange(stock.getPricePctChange());
          checkup.setDirection(stock.getDirection());

          // Rebinding the same bean makes the layout re-read the new values; the extended-hours
          // row is hidden because the regular price is now live.
          binding.setCheckup(checkup);
          setMarketStatusType(marketStatusTypeId);
          binding.extendedHoursName.setVisibility(View.GONE);
          binding.extendedHoursContainer.setVisibility(View.GONE);

          if (checkListPriceTextView != null) {
            checkListPriceTextView.setText(checkup.getPrice());
          }

          if (checkup.getDirection() > 0) {
            Util.setValueIncreaseAnimation(getContext(), binding.txtPrice);
            if (checkListPriceTextView != null) {
              Util.setValueIncreaseAnimation(getContext(), checkListPriceTextView);
            }
          } else if (checkup.getDirection() < 0) {
            Util.setValueDecreaseAnimation(getContext(), binding.txtPrice);
            if (checkListPriceTextView != null) {
              Util.setValueDecreaseAnimation(getContext(), checkListPriceTextView);
            }
          }

          // Only the daily chart receives the tick's trade size, through a JavaScript function on
          // the chart page.
          if ("daily".equals(currentChartType)) {
            binding.quoteWebView.evaluateJavascript("setLatestVolume(" + stock.getTradeSize() + ");", null );
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      final String oldPrice = checkup.getPrice();
      final String newPrice = stock.getPrice();
      if (oldPrice == null || oldPrice.isEmpty() || ((newPrice == null) || newPrice.isEmpty())) {
        return;
      }

      double oldValue = Double.parseDouble(oldPrice);
      // A zero or negative stored price returns early, so the percentage never divides by zero.
      if (oldValue <= 0.0)
        return;

      double newValue = Double.parseDouble(newPrice);

      double chgValue = newValue - oldValue;
      double prcChgValue = (chgValue / oldValue) * 100.0;

      // An unchanged price leaves the extended-hours views and the direction untouched.
      if (chgValue != 0) {
        StringUtils.dollarText(this.binding.extendedHoursPrice, newPrice);
        StringUtils.roundValue(binding.extendedHoursPriceChg, String.valueOf(chgValue), false);
        StringUtils.roundValue(binding.extendedHoursPricePrcChg, String.valueOf(prcChgValue), true);
        checkup.setDirection(stock.getDirection());

        setMarketStatusType(marketStatusTypeId);
        binding.extendedHoursName.setVisibility(View.VISIBLE);
        binding.extendedHoursContainer.setVisibility(View.VISIBLE);

        if (checkup.getDirection() > 0) {
          Util.setValueIncreaseAnimation(getContext(), binding.extendedHoursPrice);
        } else if (checkup.getDirection() < 0) {
          Util.setValueDecreaseAnimation(getContext(), binding.extendedHoursPrice);
        }
      }
    }
  }

  private void navToLandscape() {
    // Opens the full-screen chart with the current symbol and chart type; onActivityResult reads
    // the chart type that comes back under code 102.
    ADBManager.trackAction("chartFullScreenEnlargeTaps", null);
    Intent intent = new Intent(getContext(), QuoteLandscapeActivity.class);
    Bundle args = new Bundle();
    args.putString("StockSymbol", stockSymbol);
    args.putString("chartType", currentChartType);
    intent.putExtras(args);
    startActivityForResult(intent, 102);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Code 102 applies the landscape screen's chart type only when it differs from the current
    // one, which avoids reloading the same chart. The offers code reloads everything so a new
    // entitlement shows at once.
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 102:
        if (resultCode == Activity.RESULT_OK) {
          String returnChartType = data.getStringExtra("chartType");
          // Handle chart type update
          if (returnChartType != null && !returnChartType.equals(currentChartType)) {
            presenter.onChartOptionClicked(returnChartType);
          }
        }
        break;
      case OFFERS_REQUEST_CODE:
        if (resultCode == Activity.RESULT_OK) {
          refresh();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Both premium tiles open a web page for a bean that carries only this symbol, and the tapped
   * product name is recorded. Any other view id is tracked with empty context.
   */
  public void onPremiumProductsClicked(View v) {
    Map<String, Object> contextData = new HashMap<>();
    switch (v.getId()) {
      case R.id.quote_premium_marketSurge_container:
        SotmBean.StocksBean sotmBean = new SotmBean.StocksBean();
        sotmBean.setSymbol(stockSymbol);
        goToMarketSurgeWeb(sotmBean);
        contextData.put("premiumProductName", "MarketSmith");
        break;
      case R.id.quote_premium_leaderBoard_container:
        SotmBean.StocksBean lbBean = new SotmBean.StocksBean();
        lbBean.setSymbol(stockSymbol);
        goToLeaderBoardWeb(lbBean);
        contextData.put("premiumProductName", "Leaderboard");
        break;
    }

    ADBManager.trackAction("launchPremiumProductTaps", contextData);
  }

  private void initWebView() {
    // The chart is a local asset page opened through a file URL with a query string and driven
    // through evaluateJavascript, so JavaScript, DOM storage and file access are turned on. If the
    // settings object is null, all settings are skipped.
    binding.quoteWebView.setShouldInterceptTouch(true);

    WebSettings settings = binding.quoteWebView.getSettings();
    if (settings == null)
      return;

    settings.setBuiltInZoomControls(false);
    settings.setDisplayZoomControls(false);
    settings.setJavaScriptEnabled(true);
    binding.quoteWebView.setVerticalScrollBarEnabled(false);
    settings.setAllowFileAccess(true);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    settings.setDefaultTextEncodingName("utf-8");
    settings.setUseWideViewPort(false);
    settings.setLoadWithOverviewMode(true);
    binding.quoteWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    settings.setAllowUniversalAccessFromFileURLs(true);
    settings.setAllowFileAccessFromFileURLs(true);

    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptThirdPartyCookies(binding.quoteWebView, true);
    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
  }

  @Override
  public void onResume() {
    // Requests the checkup on every resume. On the first resume this comes right after the request
    // made by refresh() in onViewCreated.
    super.onResume();
    if (binding != null) {
      binding.quoteWebView.onResume();
    }
    presenter.getCheckup(StockAPI.CHECKUP, stockSymbol);
  }

  @Override
  public void onStop() {
    // Pauses the WebView; onResume resumes it.
    super.onStop();
    if (binding != null) {
      binding.quoteWebView.onPause();
    }
  }

  @Override
  public void onDestroyView() {
    // The WebView is destroyed and the binding released before the field is nulled; delayed tasks
    // and layout listeners check binding for null for this reason. The streamer key matches the
    // one used in handleStockObserver.
    super.onDestroyView();
    if (binding != null) {
      binding.quoteWebView.destroy();
      binding.unbind();
    }
    streamerViewModel.onUnSubscribe(getClass().getName());
    binding = null;
  }

  @Override
  public void onRequestStart() {
    showLoading();
  }

  @Override
  public void onResponseComplete() {
    dismissLoading();
  }

  @Override
  public void dismissLoading() {
    // Besides the base loading UI, this also ends the pull-to-refresh animation and may restart
    // the quick-view hide timer.
    super.dismissLoading();
    hideProgress();
  }

  @Override
  public void showNumberOfPremiumListsSection(String[] symbolArray) {
    // Rebuilds the footer from scratch, so repeated checkups do not stack rows. It holds a thin
    // divider bound to a placeholder pass of "P" and a count row.
    binding.smartSelectRatingListViewFooter.removeAllViews();
    binding.smartSelectRatingListViewFooter.removeAllViewsInLayout();
    CheckupBean.PerformanceBean divider = new CheckupBean.PerformanceBean();
    divider.setPass("P");

    SmartSelectRatingsDividerBinding ratingsDividerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.smart_select_ratings_divider, binding.smartSelectRatingListView, false);
    ratingsDividerBinding.setRating(divider);
    ratingsDividerBinding.setIsCompositeRating(false);
    ratingsDividerBinding.setFromFake(true);
    View dividerRoot = ratingsDividerBinding.getRoot();

    layoutParams = dividerRoot.getLayoutParams();
    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.padding1);
    binding.smartSelectRatingListViewFooter.addView(dividerRoot);

    PremiumListCountItemBinding countItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.premium_list_count_item, binding.smartSelectRatingListView, false);
    countItemBinding.setCount(symbolArray.length + "");
    // One list gives "IBD Premium List" and "Currently on 1 list"; three give "IBD Premium Lists"
    // and "Currently on 3 lists".
    countItemBinding.setTitle(symbolArray.length > 1 ? "IBD Premium Lists" : "IBD Premium List");
    countItemBinding.setSubtitle(symbolArray.length > 1 ? "Currently on " + symbolArray.length + " lists" : "Currently on " + symbolArray.length + " list");
    View countItemRoot = countItemBinding.getRoot();
    binding.smartSelectRatingListViewFooter.addView(countItemRoot);

    countItemRoot.setOnClickListener(view -> {
      showPremiumListBottomSheetDialog(symbolArray);
    });
  }

  /**
   * Builds the bottom sheet with one row per entry that resolves to a PremiumItem; entries that
   * resolve to null are skipped, so the row count can be below the shown count. The popup gets a
   * screenshot of the host activity, and dismissing it unbinds the layout and clears
   * rankOverlayWindow.
   */
  void showPremiumListBottomSheetDialog(String[] symbolArray) {
    PopupPremiumListHolderBinding popupPremiumListBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.popup_premium_list_holder, null, false);

    popupPremiumListBinding.setPremiumCountStr(symbolArray.length + "");
    popupPremiumListBinding.setTitle(symbolArray.length > 1 ? "IBD Premium Lists" : "IBD Premium List");
    popupPremiumListBinding.setSubtitle(symbolArray.length > 1 ? "Currently on " + symbolArray.length + " lists" : "Currently on " + symbolArray.length + " list");
    View mView = popupPremiumListBinding.getRoot();
    LinearLayout linearLayout = mView.findViewById(R.id.premium_list_items_view);
    for (String permiumItemSymbol : symbolArray) {
      PremiumItem toh = MyStockListAPI.getPremiumItemByHostEndpoint(permiumItemSymbol);
      if (toh != null) {
        PremiumItemPopupBinding popupBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.premium_item_popup, linearLayout, false);

        popupBinding.setItem(toh);
        popupBinding.setPremiumListener(this);
        View holderView = popupBinding.getRoot();

        linearLayout.addView(holderView);
      }
    }
    rankOverlayWindow = Util.ShowBottomUpPopupWindow(getHostActivity(), mView, false, Util.takeScreenShot(getHostActivity()), integer -> {
      popupPremiumListBinding.unbind();
      rankOverlayWindow = null;
    }, false, mimBottomsheetDialogHeight);
  }


  @Override
  public void onPremiumItemClicked(View view, PremiumItem item) {
    Map<String, Object> contextData = new HashMap<>();
    contextData.put("stockListName", item.getTitle());

    ADBManager.trackAction("stockListTapsDetails", contextData);

    Intent intent = new Intent(getHostActivity(), PremiumListActivity.class);
    intent.putExtra("PremiumItem", item);
    startActivity(intent);
  }

  @Override
  public void onCheckupReceived(CheckupBean checkup) {
    String oldVol = checkup.getVolume();
    if (!StringUtils.isEmpty(oldVol))
      checkup.setVolume(StringUtils.processNumber(oldVol));

    if (firstLoadChart) {
      if (checkup.getChartAnalysis() != null && !"".equals(checkup.getChartAnalysis())) {
        presenter.onChartOptionClicked("weekly");
      } else {
        presenter.onChartOptionClicked("daily");
      }
    }
    binding.setCheckup(checkup);

    // Extended-hours rows are shown for every status except OPEN, and hidden when the checkup has
    // no extended-hours data.
    CheckupBean.ExtendedHoursBean extendedHours = checkup.getExtendedHours();
    if (extendedHours != null) {
      final int marketStatusTypeId = extendedHours.getMarketStatusTypeId();
      binding.extendedHoursName.setVisibility(marketStatusTypeId == StockModelMarketStatus.OPEN.getId() ? View.GONE : View.VISIBLE);
      binding.extendedHoursContainer.setVisibility(marketStatusTypeId == StockModelMarketStatus.OPEN.getId() ? View.GONE : View.VISIBLE);
    } else {
      binding.extendedHoursName.setVisibility(View.GONE);
      binding.extendedHoursContainer.setVisibility(View.GONE);
    }

    // Checklists and ratings are rendered from the new bean, and the presenter then checks its
    // list ids, which can lead to showNumberOfPremiumListsSection.
    renderChecklists(checkup);
    renderSmartSelectRatings(checkup);
    presenter.ifStockInPremiumList(checkup.getInLists());
  }

  private void renderSmartSelectRatings(final CheckupBean checkup) {
    // The ratings section exists only for checkups of type 0; every other type hides it and
    // returns.
    if (checkup.getType() != 0) {
      binding.smartSelectRatingTitle.setVisibility(View.GONE);
      binding.getRoot().findViewById(R.id.smart_select_rating_content).setVisibility(View.GONE);

      return;
    } else {
      binding.smartSelectRatingTitle.setVisibility(View.VISIBLE);
      binding.getRoot().findViewById(R.id.smart_select_rating_content).setVisibility(View.VISIBLE);
    }

    // render rating items under title and subscription dialog. Dont delete.

    binding.smartSelectRatingListView.removeAllViews();

    List<CheckupBean.PerformanceBean> performance = checkup.getPerformance();

    // Without performance data, five placeholder ratings are drawn with a null checkup, which
    // marks them fake and leaves them without taps. The subscription action then opens the offers
    // screen.
    if (performance == null || performance.isEmpty()) {
      List<CheckupBean.PerformanceBean> fakePerfData = fakeSmartSelectRatingData();
      loadSmartSelectRating(null, CheckupBean.genTitleDescForPerf(fakePerfData), CheckupBean.processSortedPerformance(fakePerfData));

      View view = binding.getRoot().findViewById(R.id.subscription_action);
      view.setOnClickListener(v -> showOffersPage());
    } else {
      loadSmartSelectRating(checkup, CheckupBean.genTitleDescForPerf(performance), CheckupBean.processSortedPerformance(performance));
    }

    // Runs once after the next layout pass, since it removes itself. It blurs the ratings against
    // the login overlay and pads the real content by the measured height of the subscription
    // title, which is only known after layout.
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        if (binding != null) {
          binding.smartSelectRatingWrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);

          View blurReferenceTo = binding.getRoot().findViewById(R.id.need_login_wrapper);

          Util.applyWhiteBlurBackground(binding.smartSelectRatingWrapper, blurReferenceTo);

          final int subscriptionHeight = binding.subscriptionCommonLayout.contentTitleSubscription.getHeight();

          binding.subscriptionCommonLayout.actualContent.setPadding(
                  binding.subscriptionCommonLayout.actualContent.getPaddingLeft(),
                  subscriptionHeight,
                  binding.subscriptionCommonLayout.actualContent.getPaddingRight(),
                  binding.subscriptionCommonLayout.actualContent.getPaddingBottom()
          );
        }
      }
    };

    binding.smartSelectRatingWrapper.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    // The overlay decision depends only on entitlement, so it is made even when real data was
    // drawn.
    updateBlock();
  }

  private void updateBlock() {
    // Users without the entitlement see the login/subscription overlay above the ratings.
    if (!UserProfile.INSTANCE.hasIBDEntitlement()) {
      binding.getRoot().findViewById(R.id.need_login_wrapper).setVisibility(View.VISIBLE);
    } else {
      binding.getRoot().findViewById(R.id.need_login_wrapper).setVisibility(View.GONE);
    }
  }

  private void showOffersPage() {
    // Uses the offers request code so a successful purchase reloads the page through
    // onActivityResult.
    ADBManager.trackPaywallTap("Quotes");
    Intent intent = new Intent(getHostActivity(), ShoppingActivity.class);
    startActivityForResult(intent, OFFERS_REQUEST_CODE);
  }

  private void renderChecklists(CheckupBean checkup) {
    // Data source: checkups of type 0 with checklist data use the converted checklist map; all
    // others, or any checkup without checklist data, use the quotes data.
    binding.checklists.removeAllViews();
    Map<String, List<CheckupBean.DataBean>> data = checkup.getCheckListData() != null ? checkup.getType() == 0 ?
            CheckupBean.convertCheckListData(checkup) : checkup.getQuotesData()
            : checkup.getQuotesData();
    if (data != null) {
      // drop empty checklist groups
      Iterator<String> keys = data.keySet().iterator();
      while (keys.hasNext()) {
        String k = keys.next();
        if (data.get(k) == null || data.get(k).isEmpty()) {
          keys.remove();
        }
      }
    }
    CheckListDto dto = new CheckListDto(data, stockSymbol);
    // Checklists are shown only when the DTO reports data and the checkup is not of type 1.
    if (dto.isAvailable() && checkup.getType() != 1) {
      binding.checklistsTitle.setVisibility(View.VISIBLE);
      binding.checklists.setVisibility(View.VISIBLE);

      for (CheckListDto.CheckListCollection checklist : dto.checklists) {
        QuoteChecklistBinding checkListbinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.quote_checklist, binding.checklists, false);
        checkListbinding.setTitle(checklist.getTitle());
        View crtChkRoot = checkListbinding.getRoot();
        binding.checklists.addView(crtChkRoot);


        LinearLayout itemsHolder = crtChkRoot.findViewById(R.id.checklist_items);
        // Sub-titles appear only when a collection holds more than one checklist. In that case
        // insertDivider is false for every row; otherwise it is true only for the first row, which
        // hides the divider above it.
        boolean includeTitle = checklist.getChecklists().size() > 1;
        boolean insertDivider = true;
        for (CheckListDto.SingleCheckList singleChecklist : checklist.getChecklists()) {
          if (includeTitle) {
            insertDivider = false;
            QuoteChecklistTitleBinding titleBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.quote_checklist_title, itemsHolder, false);
            titleBinding.setTitle(singleChecklist.getTitle());
            View titleRoot = titleBinding.getRoot();
            itemsHolder.addView(titleRoot);
          }

          for (CheckupBean.DataBean singleItemBean : singleChecklist.getItemData()) {
            QuoteChecklistItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.quote_checklist_item, itemsHolder, false);
            itemBinding.setItem(singleItemBean);
            itemBinding.setHideDivider(insertDivider);
            View actualRoot = itemBinding.getRoot();
            itemsHolder.addView(actualRoot);

            // A tap shows the element's description as a tooltip below the row.
            actualRoot.setOnClickListener(v -> {
              CharSequence tip = dto.getDataDescription(singleItemBean.getElement(), singleChecklist.getTitle(), singleItemBean.getValue(), requireActivity());
              showToolTip(actualRoot, tip.toString(), false);
            });

            // The price row's value view is remembered so streamer ticks can update it too.
            if (singleItemBean.getElement() != null) {
              if (singleItemBean.getElement().equalsIgnoreCase("PRICE")) {
                checkListPriceTextView = (TextView) itemBinding.getRoot().findViewById(R.id.check_item_value);
              }
            }

            insertDivider = false;
          }
        }

        //  Show and hide collapsible items
        final ImageView collapseControl = (ImageView) crtChkRoot.findViewById(R.id.checklist_toggle_control);
        final ExpandableLayout expandableLayout = (ExpandableLayout) crtChkRoot.findViewById(R.id.expandableLayout);
        // The arrow image follows the expanded state: the expand arrow when collapsed and the
        // contract arrow when expanded.
        collapseControl.setOnClickListener(v -> {
          if (expandableLayout.isExpanded()) {
            collapseControl.setImageResource(R.drawable.ic_expand_arrow);
            expandableLayout.collapse();
          } else {
            collapseControl.setImageResource(R.drawable.ic_contract_arrow);
            expandableLayout.expand();
          }
        });
      }
    } else {
      binding.checklistsTitle.setVisibility(View.GONE);
      binding.checklists.setVisibility(View.GONE);
    }
  }

  private void showToolTip(View view, String tip, boolean arrow) {
    // The tooltip closes on a tap inside or outside without consuming that tap, is at most 800
    // pixels wide and has no overlay.
    Tooltip tooltip = new Tooltip.Builder(view.getContext())
            .anchor(view, 0, 0, false)
            .text(tip)
            .styleId(R.style.ToolTipLayoutDefaultStyle_White)
            .maxWidth(800)
            .arrow(arrow)
            .closePolicy(
                    new ClosePolicy.Builder()
                            .inside(true)
                            .outside(true)
                            .consume(false)
                            .build()

            )
            .overlay(false)
            .create();

    tooltip.show(view, Tooltip.Gravity.BOTTOM, true);
  }

  /**
   * Five sample ratings drawn behind the subscription overlay when no performance data exists;
   * each has rank "0".
   */
  private List<CheckupBean.PerformanceBean> fakeSmartSelectRatingData() {
    List<CheckupBean.PerformanceBean> fakePerfBeans = new ArrayList<>();
    fakePerfBeans.add(fakeSmartSelectRatingItemData("Composite Rating", "P", "0", "99"));
    fakePerfBeans.add(fakeSmartSelectRatingItemData("EPS", "N", "0", "77"));
    fakePerfBeans.add(fakeSmartSelectRatingItemData("Relative Strength", "P", "0", "94"));
    fakePerfBeans.add(fakeSmartSelectRatingItemData("SMR", "P", "0", "94"));
    fakePerfBeans.add(fakeSmartSelectRatingItemData("ACC/DIS", "F", "0", "54"));

    return fakePerfBeans;
  }

  private CheckupBean.PerformanceBean fakeSmartSelectRatingItemData(
          String ratingName, String pass, String rank, String ratingVal
  ) {
    CheckupBean.PerformanceBean performanceBean = new CheckupBean.PerformanceBean();
    performanceBean.setRatingName(ratingName);
    performanceBean.setPass(pass);
    performanceBean.setRank(rank);
    performanceBean.setRatingValue(ratingVal);

    return performanceBean;
  }

  private void loadSmartSelectRating(
          CheckupBean checkup, Map<CheckupBean.PerformanceBean, Pair<String, String>> titleDescMapping,
          List<CheckupBean.PerformanceBean> perfs) {
    // check if we need add to rating item click to view pop up window for exception that there is no back-end data from dashboard
    final boolean fromFake = (checkup == null);

    List<CheckupBean.PerformanceBean> ordinaryRatingList = new ArrayList<CheckupBean.PerformanceBean>();
    CheckupBean.PerformanceBean compositeRating = null;

    for (CheckupBean.PerformanceBean p : perfs) {
      // Pass codes are trimmed because the divider and item layouts bind to them.
      p.setPass(p.getPass() != null ? p.getPass().trim() : null);

      if ("Composite Rating".equals(p.getRatingName())) {
        compositeRating = p;
      } else {
        ordinaryRatingList.add(p);
      }
    }

    // The composite rating is drawn first, followed by a taller divider. The other ratings keep
    // their order, with thin dividers only between them and none after the last. titleDescMapping
    // needs an entry for every bean, since a missing one throws NullPointerException when .first
    // is read.
    if (compositeRating != null) {
      addSmartSelectRatingItem(compositeRating, titleDescMapping.get(compositeRating).first, titleDescMapping.get(compositeRating).second, checkup, fromFake);
      addSmartSelectRatingDivider(compositeRating, true, fromFake);
    }

    for (int i = 0; i < ordinaryRatingList.size(); i++) {
      CheckupBean.PerformanceBean p = ordinaryRatingList.get(i);
      addSmartSelectRatingItem(p, titleDescMapping.get(p).first, titleDescMapping.get(p).second, checkup, fromFake);
      if (i != ordinaryRatingList.size() - 1) {
        addSmartSelectRatingDivider(p, false, fromFake);
      }
    }
  }

  @Override
  public void onNetworkConnectionFailed(ConnectivityHandler connectivityHandler) {
    super.onNetworkConnectionFailed(connectivityHandler);
  }

  public void onMoreArticleClick(View v) {
    // A failure to start the related-news screen is logged instead of crashing.
    Intent intent = new Intent(getHostActivity(), RelatedNewsActivity.class);
    intent.putExtra("Symbol", stockSymbol);
    try {
      startActivity(intent);
    } catch (Exception e) {
      Logger.w(e.getMessage());
    }
  }

  @Override
  public void onNewsReceived(List<NewsBean> newsList) {
    if (newsList == null || newsList.isEmpty()) {
      binding.marketNewsTitle.setVisibility(View.GONE);
      binding.marketNewsContainer.setVisibility(View.GONE);
      binding.getRoot().findViewById(R.id.see_more_news_container).setVisibility(View.GONE);
    } else {
      this.newsList = newsList;
      binding.marketNewsTitle.setVisibility(View.VISIBLE);
      binding.marketNewsContainer.setVisibility(View.VISIBLE);
      if (newsList.size() >= 5) {
        binding.getRoot().findViewById(R.id.see_more_news_container).setVisibility(View.VISIBLE);
      } else {
        binding.getRoot().findViewById(R.id.see_more_news_container).setVisibility(View.GONE);
      }
    }

    // Views and kept bindings are rebuilt on every reply; an empty list clears them and adds
    // nothing.
    if (newsList != null) {
      binding.marketNewsContainer.removeAllViews();
      itemsBinds.clear();
      videoBindings.clear();
      for (int i = 0; i < newsList.size(); i++) {
        NewsBean news = newsList.get(i);
        // The date label is the display date followed by the article's category prefix.
        String dateString = DateExtKt.displayDateString(news.getModifiedDate()) + DataClassExtKt.categoryPrefix(news, true);
        // Videos and articles use different layouts and are kept in separate binding lists, which
        // onViewed searches by type.
        if (!news.isIsVideo()) {
          NewsItemBinding newsBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.child_news_list_item, binding.marketNewsContainer, false);

          newsBinding.setNews(news);
          newsBinding.setOnNewsClick(this);
          newsBinding.setShowCat(true);
          newsBinding.setIsViewed(NewsListManager.getInstance().isViewed(news));
          View marketNewsItemRoot = newsBinding.getRoot();
          binding.marketNewsContainer.addView(marketNewsItemRoot);
          itemsBinds.add(newsBinding);
          TextView dTV =  newsBinding.dateTextView;
          dTV.setText(dateString);
        } else {
          NewsVideoBinding newsVideoBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.child_news_list_video, binding.marketNewsContainer, false);
          newsVideoBinding.setNews(news);
          newsVideoBinding.setOnNewsClick(this);
          newsVideoBinding.setIsViewed(NewsListManager.getInstance().isViewed(news));
          View marketNewsVideoRoot = newsVideoBinding.getRoot();
          binding.marketNewsContainer.addView(marketNewsVideoRoot);
          videoBindings.add(newsVideoBinding);
          TextView dTV =  newsVideoBinding.dateTextView;
          dTV.setText(dateString);
        }
      }
    } else {
      Logger.w("news list is null.");
    }
  }

  @Override
  public void onNewsFailed(ErrorObject errorObject) {
    Logger.w(errorObject.getErrorMessage());
  }

  @Override
  public void onNewsRefreshed(List<NewsBean> newsList) {

  }

  @Override
  public void onStockQuoteReceived(StockQuoteBean stockQuoteBean) {

  }

  @Override
  public void onStockQuoteFailure(ErrorObject errorObject) {

  }

  @Override
  public void onCheckupFailure(ErrorObject errorObject) {

  }


  /**
   * Adds one rating row. Real rows open a rank popup that lists the group leaders.
   */
  private void addSmartSelectRatingItem(CheckupBean.PerformanceBean rating, String title, String desc,
                                        final CheckupBean checkup, final boolean fromFake) {
    SmartSelectRatingsItemBinding item = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.smart_select_ratings_item, binding.smartSelectRatingListView, false
    );
    item.setRating(rating);
    item.setTitle(title);
    item.setDescription(desc);
    item.setFromFake(fromFake);
    View i = item.getRoot();
    binding.smartSelectRatingListView.addView(i);

    if (!fromFake) {
      i.setOnClickListener(v -> {
        final PopupRankWithinGroupBinding rankOverlayBindingArg = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.popup_rank_within_group, null, false);

        // The rank data for the popup is built from the whole checkup and the tapped rating.
        RatingsBean ratings = RatingsBean.GetTopRatings(checkup, rating);

        rankOverlayBindingArg.setPerformance(ratings);
        View mView = rankOverlayBindingArg.getRoot();

        final RelativeLayout relativeStrengthOverlayToggle = mView.findViewById(R.id.toggle_relative_strength_textView);
        final ImageView togglerRelativeStrength = mView.findViewById(R.id.toggle_relative_strength_image);
        final TextView relativeStrengthTextViewOverlay = mView.findViewById(R.id.relative_strength_textView);

        // Toggles the relative-strength text between two lines and an open, scrollable view capped
        // at 1000 lines. Setting the same text again makes the view lay out with the new limits.
        relativeStrengthOverlayToggle.setOnClickListener((RelativeStrengthToggler) -> {
          if (relativeStrengthTextViewOverlay.getMaxLines() == 2) {
            togglerRelativeStrength.setImageResource(R.drawable.ic_contract_arrow);

            relativeStrengthTextViewOverlay.setMaxLines(1000);

            relativeStrengthTextViewOverlay.setVerticalScrollBarEnabled(true);
            relativeStrengthTextViewOverlay.setMovementMethod(new ScrollingMovementMethod());
          } else {
            togglerRelativeStrength.setImageResource(R.drawable.ic_expand_arrow);

            relativeStrengthTextViewOverlay.setMaxLines(2);

            relativeStrengthTextViewOverlay.setVerticalScrollBarEnabled(false);
            relativeStrengthTextViewOverlay.setMovementMethod(null);

            relativeStrengthTextViewOverlay.setEllipsize(TextUtils.TruncateAt.END);
          }

          relativeStrengthTextViewOverlay.setText(relativeStrengthTextViewOverlay.getText());
        });

        // Leaders other than this stock are collected as "SYMBOL-Company" strings and passed to
        // the quote screen opened from any leader row.
        List<String> symbolsName = new ArrayList<>();
        for (int i2 = 0; i2 < ratings.getRatingLeaders().size(); i2++) {
          if (!ratings.getRatingLeaders().get(i2).getMe()) {
            symbolsName.add(ratings.getRatingLeaders().get(i2).getSymbol() + "-" + ratings.getRatingLeaders().get(i2).getCompanyName());
          }
        }
        final String[] totalSymbols = symbolsName.toArray(new String[0]);

        LinearLayout linearLayout = mView.findViewById(R.id.rank_overlay_items_view);

        for (RatingsBean.RatingLeadersEx biEx : ratings.getRatingLeaders()) {
          RankOverlayItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.rank_overlay_item, linearLayout, false);

          itemBinding.setItem(biEx);
          // The row for this stock hides its navigation sign and gets no click handler.
          if (biEx.getMe()) {
            ImageView meSign = (ImageView) itemBinding.getRoot().findViewWithTag("nav_sign");
            meSign.setVisibility(View.INVISIBLE);
          }

          if (!biEx.getMe()) {
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                goToQuoteActivity(biEx.getSymbol(), totalSymbols);
              }
            });
          }

          linearLayout.addView(itemBinding.getRoot());
        }

        String popHeader;

        // Builds the analytics label: "ACC/DIS" becomes "AccDis Rating", "EPS" becomes "EPS
        // Rating", and "Composite Rating" stays as it is because it already contains "Rating".
        if (title.equals("ACC/DIS")) {
          popHeader = "AccDis";
        } else {
          popHeader = title;
        }

        String popEventName = !title.contains("Rating") ? popHeader + " Rating" : popHeader;

        rankOverlayWindow = Util.ShowBottomUpPopupWindow(getHostActivity(), mView, false, Util.takeScreenShot(getHostActivity()),  new Action<Integer>() {
          @Override
          public void invoke(Integer arg) {
            rankOverlayBindingArg.unbind();
            rankOverlayWindow = null;
          }
        }, false, mimBottomsheetDialogHeight);

        Map<String, Object> contextData = new HashMap<>();
        contextData.put("ratingType", popEventName);
        ADBManager.trackAction("quoteRatingsTaps", contextData);
      });
    }
  }

  /**
   * Inflating against the list as parent without attaching gives the root layout params, so the
   * height can be set before addView. The composite divider uses padding3 and the others padding1.
   */
  private void addSmartSelectRatingDivider(CheckupBean.PerformanceBean rating, boolean isCompositeRating, boolean fromFake) {
    SmartSelectRatingsDividerBinding dividerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.smart_select_ratings_divider, binding.smartSelectRatingListView, false
    );

    dividerBinding.setRating(rating);
    dividerBinding.setIsCompositeRating(isCompositeRating);
    dividerBinding.setFromFake(fromFake);
    View divider = dividerBinding.getRoot();

    layoutParams = divider.getLayoutParams();
    if (isCompositeRating) {
      layoutParams.height = getResources().getDimensionPixelSize(R.dimen.padding3);
    } else {
      layoutParams.height = getResources().getDimensionPixelSize(R.dimen.padding1);
    }
    binding.smartSelectRatingListView.addView(divider);
  }

  @Override
  public void onInvisibleToUser() {

  }

  @Override
  public void onVisibleToUser() {

  }

  @Override
  public void onChartOptionUpdated(String chartType) {
    if (!firstLoadChart) {
      Map<String, Object> contextData = new HashMap<>();
      contextData.put("chartType", chartType);
      ADBManager.trackAction("chartSelected", contextData);
    }
    firstLoadChart = false;
    currentChartType = chartType;
    final TextView chartDailyTextView = (TextView) binding.getRoot().findViewById(R.id.quote_text_daily);
    final TextView chartWeeklyTextView = (TextView) binding.getRoot().findViewById(R.id.quote_text_weekly);
    final TextView intradayTextView = (TextView) binding.getRoot().findViewById(R.id.quote_text_intraday);

    // The selected label gets the bold font and the other two the light one. Unknown types leave
    // the fonts unchanged.
    if ("daily".equals(chartType)) {
      CalligraphyUtils.applyFontToTextView(getContext(), chartDailyTextView, "fonts/Lato-Bold.ttf");
      CalligraphyUtils.applyFontToTextView(getContext(), chartWeeklyTextView, "fonts/Lato-Light.ttf");
      CalligraphyUtils.applyFontToTextView(getContext(), intradayTextView, "fonts/Lato-Light.ttf");
    } else if ("weekly".equals(chartType)) {
      CalligraphyUtils.applyFontToTextView(getContext(), chartDailyTextView, "fonts/Lato-Light.ttf");
      CalligraphyUtils.applyFontToTextView(getContext(), chartWeeklyTextView, "fonts/Lato-Bold.ttf");
      CalligraphyUtils.applyFontToTextView(getContext(), intradayTextView, "fonts/Lato-Light.ttf");
    } else if ("intraday".equals(chartType)) {
      CalligraphyUtils.applyFontToTextView(getContext(), chartDailyTextView, "fonts/Lato-Light.ttf");
      CalligraphyUtils.applyFontToTextView(getContext(), chartWeeklyTextView, "fonts/Lato-Light.ttf");
      CalligraphyUtils.applyFontToTextView(getContext(), intradayTextView, "fonts/Lato-Bold.ttf");
    }

    binding.setChartType(chartType);
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getMetrics(metrics);

    // The page width is given in density-independent pixels, e.g. 1080 pixels at density 2.625
    // gives Math.round(411.4) = 411. The height is fixed at 300.
    final int webWidth = Math.round(metrics.widthPixels / metrics.density);

    String url = "file:///android_asset/ibdchart/IBDChart.html?symbol=" + encodeQueryValue(stockSymbol) + "&type=" + encodeQueryValue(chartType)
            + "&width=" + webWidth + "&height=" + "300";

    // The data domain parameter is appended only when the build value is valid.
    if (StringUtils.isValid(RuntimeBuildConfig.CHART_DATA)) {
      url += "&domainName=" + RuntimeBuildConfig.CHART_DATA;
    }

    binding.quoteWebView.loadUrl(url);
  }

  /**
   * URLEncoder writes spaces as "+", which is turned into "%20", so "BRK B" becomes "BRK%20B" and
   * "A&B" becomes "A%26B". A null value becomes the literal text "null". UTF-8 is always available
   * in Java, so the fallback, which escapes only ampersands, is not normally reached.
   */
  private static String encodeQueryValue(String value) {
    if (value == null) {
      return "null";
    }
    try {
      return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
    } catch (UnsupportedEncodingException e) {
      return value.replace("&", "%26");
    }
  }

  @Override
  public void onNewsClicked(View view, NewsBean news  ) {
    Map<String, Object> contextData = new HashMap<>();
    contextData.put("articleName", news.getTitle());
    contextData.put("articleCategory", news.getColumn());

    ADBManager.trackAction("stockQuoteRecentNewsTaps", contextData);
    goToNewsArticleVideoPage(news);
  }

  @Override
  public void onVideoClicked(View view, NewsBean news) {
    Map<String, Object> contextData = new HashMap<>();
    contextData.put("articleName", news.getTitle());
    contextData.put("articleCategory", news.getColumn());

    ADBManager.trackAction("stockQuoteRecentNewsTaps", contextData);
    goToNewsArticleVideoPage(news);
  }

  @Override
  public void onViewed(int newsId, String newsPublishDate) {
    if (newsList == null) {
      return;
    }
    for (int i = 0; i < newsList.size(); i++) {
      if (newsId == newsList.get(i).getId() && newsPublishDate.equals(newsList.get(i).getPublishDate())) {
        if (newsList.get(i).isIsVideo()) {
          for (NewsVideoBinding newsVideoBinding : videoBindings) {
            if (newsId == newsVideoBinding.getNews().getId() && newsPublishDate.equals(newsVideoBinding.getNews().getPublishDate())) {
              newsVideoBinding.setIsViewed(NewsListManager.getInstance().isViewed(newsId, newsPublishDate));
              newsVideoBinding.getRoot().invalidate();
            }
          }
        } else {
          for (NewsItemBinding newsItemBinding : itemsBinds) {
            if (newsId == newsItemBinding.getNews().getId() && newsPublishDate.equals(newsItemBinding.getNews().getPublishDate())) {
              newsItemBinding.setIsViewed(NewsListManager.getInstance().isViewed(newsId, newsPublishDate));
              newsItemBinding.getRoot().invalidate();
            }
          }
        }
      }
    }

  }
}
