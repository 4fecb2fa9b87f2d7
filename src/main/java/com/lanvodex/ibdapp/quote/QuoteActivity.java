/*
 * Shows one stock symbol's quote screen. It reads the symbol from the launching intent, asks
 * QuotePresenter for checkup data and NewsPresenter for related articles, then renders the results
 * into data-bound views as the presenters call back through onCheckupReceived, onNewsReceived,
 * onChartOptionUpdated and showNumberOfPremiumListsSection. A streamer subscription, keyed by the
 * activity's local class name, pushes live prices into the CheckupBean already held by the
 * binding, so live ticks only take effect after a checkup has arrived. The chart is an asset HTML
 * page in a WebView whose URL is rebuilt whenever the chart type changes. A quick-view header is
 * scrolled out of sight by a three-second timer, and bottom popups are kept in rankOverlayWindow
 * so that back closes them first.
 */
package com.lanvodex.ibdapp.quote;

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
import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.MyApplication;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.addstock.RecentSearchItemManager;
import com.lanvodex.ibdapp.api.MyStockListAPI;
import com.lanvodex.ibdapp.api.NewsAPI;
import com.lanvodex.ibdapp.api.StockAPI;
import com.lanvodex.ibdapp.config.UserProfile;
import com.lanvodex.ibdapp.databinding.ActivityQuoteBinding;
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
import com.lanvodex.ibdapp.utils.StringUtils;
import com.lanvodex.ibdapp.utils.Util;
import com.lanvodex.ibdapp.utils.extensions.DataClassExtKt;
import com.lanvodex.ibdapp.utils.extensions.DateExtKt;
import com.lanvodex.ibdapp.widgets.OnScrollChangedListener;
import com.lanvodex.ibdapp.widgets.expandablelayout.ExpandableLayout;
import com.orhanobut.logger.Logger;

import io.github.inflationx.calligraphy3.CalligraphyUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import it.sephiroth.android.library.xtooltip.ClosePolicy;
import it.sephiroth.android.library.xtooltip.Tooltip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Show the data of a stock (quote)
 */

@Deprecated
public class QuoteActivity extends BaseActivity implements IQuoteView, INewsView, OnPremiumClickListener, OnNewsClicked {

    /**
     * Root layout binding; besides driving the views, it holds the current CheckupBean, which
     * updateFromStreamer reads back and patches.
     */
    private ActivityQuoteBinding binding;
    private QuotePresenter presenter;
    private NewsPresenter newsPresenter;
    /**
     * After onCreate this is never null or empty and is upper-case; it keys the checkup and news
     * requests, the streamer subscription, analytics and the chart URL.
     */
    private String stockSymbol;
    /**
     * Null until the first onChartOptionUpdated call; onActivityResult compares against it, and
     * updateFromStreamer only pushes volume to the chart while it equals "daily".
     */
    private String currentChartType;
    /**
     * Set by renderChecklists to the value view of a checklist item whose element is "PRICE";
     * streamer price ticks mirror into it, and it stays null when no such item was rendered.
     */
    TextView checkListPriceTextView = null;
    /**
     * Scratch field reused by both divider builders; each call overwrites it before resizing the
     * divider it just inflated.
     */
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Non-null while a bottom popup is showing; each popup's dismiss callback sets it back to
     * null, and onBackPressed uses it to decide between closing the popup and finishing.
     */
    private PopupWindow rankOverlayWindow = null;

    /**
     * Half the display height in pixels, computed in onCreate and passed as the height of every
     * bottom popup.
     */
    private int mimBottomsheetDialogHeight = 0;


    /**
     * Static, so it is shared by every instance in the process: once any quote screen has hidden
     * the quick view, later screens open already scrolled past it, and each finished load restarts
     * the hide timer.
     */
    public static boolean introQuickViewDone;
    /**
     * Measured 100 ms after onCreate; until then it is 0, so scroll checks behave as if there were
     * no header.
     */
    private int quickViewHeight = 0;

    /**
     * Wrapping the context with ViewPump lets the Calligraphy font handling apply to views
     * inflated by this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Cancels pending work in both presenters; the null checks let this run even before onCreate
     * has created them.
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
     * Builds the analytics page-state map, stores it as the app's digital data, then reports the
     * page view with that same data.
     */
    @Override
    protected void trackState() {
        Map<String, Object> state = new HashMap<>();
        state.put("channel", "Stock Research");
        state.put("siteSection1", "Research");
        state.put("siteSection2", "Stock Quote");
        state.put("contentType", "Research Tools");
        state.put("stockSymbol", stockSymbol);
        getMyApp().setDigitalData(state);
        ADBManager.trackState("Stock Quote", getMyApp().getDigitalData());
    }

    /**
     * Order matters here: the symbol is resolved before the WebView, title and presenters use it,
     * and the presenters are created before refresh() and the streamer observers call them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quote);
        Bundle inBundle = getIntent().getExtras();
        if (inBundle != null) {
            stockSymbol = inBundle.getString("StockSymbol");
            // A missing bundle, a missing key and an empty string all fall back to the same
            // default symbol.
            if (stockSymbol == null || stockSymbol.isEmpty()) stockSymbol = "MOMO";
        } else
            stockSymbol = "MOMO";

        // Normalised so the API, streamer, analytics and chart URL all receive one form; an extra
        // of "msft" becomes "MSFT".
        stockSymbol = stockSymbol.toUpperCase();
        initWebView();

        binding.titleArticleTextView.setText(stockSymbol);

        // Assumes an open market until a checkup or a streamer tick supplies a real status.
        binding.setMarketStatusTypeId(StockModelMarketStatus.OPEN.getId());

        presenter = new QuotePresenter(this);
        newsPresenter = new NewsPresenter(this);

        refresh();

        binding.toggleWebviewOrientationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navToLandscape();
            }
        });

        binding.addQuoteToListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the symbol is filled in, through an instance initializer on an anonymous
                // subclass; that is all the add-to-list flow is given.
                SotmBean.StocksBean sbean = new SotmBean.StocksBean() {
                    {
                        setSymbol(stockSymbol);
                    }
                };
                goToAddToListActivity(sbean);

                // ADM
                Map<String, Object> cs = new HashMap<>();
                cs.put("stockSymbol", stockSymbol);
                cs.put("onPage", "Stock Quote");
                ADBManager.trackAction("addStockExpandedListMarketpageTaps", cs);
            }
        });

        // Pull-to-refresh reruns both requests; the refresh spinner is stopped later in
        // hideProgress, once loading is dismissed.
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());

        // set up the quick view hide animation once its height is known
        binding.layoutQuickView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The height is read after a 100 ms delay because a view reports 0 before its
                // first layout pass, and initQuickViewAnimation scrolls by this value.
                quickViewHeight = binding.layoutQuickView.getHeight();
                initQuickViewAnimation();
            }
        }, 100);

        IBDAppRater.showRateDialogOnStockPage(this);
        binding.quotePremiumMarketSurgeContainer.setOnClickListener(this::onPremiumProductsClicked);
        binding.quotePremiumLeaderBoardContainer.setOnClickListener(this::onPremiumProductsClicked);
        binding.seeMoreNewsContainer.setOnClickListener(this::onMoreArticleClick);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1920 px tall display gives a popup height of 960 px.
        mimBottomsheetDialogHeight = (int) (displayMetrics.heightPixels * 50.0 / 100.0);


        initRoadBlockTexts();

        // Subscribed last because the market-status observer calls the presenter, which must
        // already exist.
        handleStockObserver();

    }

    /**
     * Subscribes under the local class name, the same key onDestroy unsubscribes with. Both
     * observers are bound to this activity's lifecycle and ignore null values. The market-status
     * LiveData may itself be null, so it is checked before observing; any non-null status triggers
     * a full checkup reload rather than a patch.
     */
    private void handleStockObserver() {
        streamerViewModel.subscribe(this.getLocalClassName(), stockSymbol);

        streamerViewModel.getStockModel().observe(this, stockModel -> {
            if (null != stockModel) {
                updateFromStreamer(stockModel);
            }
        });

        if (null != streamerViewModel.getMarketStatus()) {
            streamerViewModel.getMarketStatus().observe(this, marketStatus -> {
                if (null != marketStatus) {
                    updateMarketStatus();
                }
            });
        }
    }

    /**
     * Fills the four text lines of the shared subscription prompt with the texts used on this
     * screen.
     */
    private void initRoadBlockTexts() {
        binding.subscriptionCommonLayout.subscriptionTxt1.setText(R.string.smr_subs_header);
        binding.subscriptionCommonLayout.subscriptionTxt2.setText(R.string.smr_highlight);
        binding.subscriptionCommonLayout.subscriptionTxt3.setText(R.string.subscription_title_text);
        binding.subscriptionCommonLayout.subscriptionTxt4.setText(R.string.subscription_button_text);
    }


    /**
     * Requests the checkup and the first five related articles at offset 0, from an endpoint built
     * by appending "/" and the symbol (for example ".../MSFT"). It rebinds the presenter and login
     * flag so the layout reflects a login or purchase made on the offers page.
     */
    private void refresh() {
        presenter.getCheckup(StockAPI.CHECKUP, stockSymbol);
        String relatedArticlesEndPoint = NewsAPI.RELATED_ARTICLES + "/" + stockSymbol;
        // A page size of 5 matches the threshold in onNewsReceived that decides whether "see more"
        // is shown.
        newsPresenter.getNews(relatedArticlesEndPoint, 5, 0);

        binding.setPresenter(presenter);
        binding.setIsLogin(isLogin());
    }

    /**
     * Stops the pull-to-refresh animation and ignores any exception so that the finally block
     * always runs; once the intro has been done, every completed load restarts the three-second
     * hide timer.
     */
    void hideProgress() {
        try {
            binding.smartRefreshLayout.finishRefresh();
        } catch (Exception e) {
        } finally {
            if (introQuickViewDone) {
                startHideQuickViewTimer();
            }
        }
    }


    /**
     * Created lazily and then reused, so that purgeTimer's removeCallbacks matches the exact
     * object that postDelayed queued.
     */
    Runnable runnable;


    /**
     * Always returns the same instance after the first call; a new Runnable here would leave a
     * queued hide impossible to cancel.
     */
    Runnable getHideQuickViewSafe() {
        if (runnable == null)
            runnable = new Runnable() {
                @Override
                public void run() {
                    hideSafely(false);
                }
            };
        return runnable;
    }

    /**
     * Marks the intro as done, detaches the scroll listener so the scroll made here is not taken
     * for a user scroll, hides the header if it is still in view, then reattaches the listener.
     * With startTimer true there is a 100 px allowance: with a 200 px header, a scrollY of 250
     * still snaps back to 200. With false, only a scrollY below 200 is changed. This file only
     * calls it with false.
     */
    private void hideSafely(boolean startTimer) {
        introQuickViewDone = true;
        binding.contentScrollView.setOnScrollChangeListener(null);
        if (startTimer) {
            float sy = binding.contentScrollView.getScrollY();
            if (sy < quickViewHeight + 100)
                binding.contentScrollView.scrollTo(0, quickViewHeight);

        } else {
            float sy = binding.contentScrollView.getScrollY();
            if (sy < quickViewHeight)
                binding.contentScrollView.scrollTo(0, quickViewHeight);
        }

        setupScrollListener();
    }

    /**
     * Cancels any pending hide first, so at most one timer is queued; a new Handler on the calling
     * (main) thread runs hideSafely(false) after 3000 ms.
     */
    void startHideQuickViewTimer() {
        System.out.println("-- startHideQuickViewTimer --");

        //reset existing timer
        purgeTimer();
        hideQuickViewTaskHandler = new Handler();
        hideQuickViewTaskHandler.postDelayed(getHideQuickViewSafe(), 3000);
    }


    /**
     * Cancels the queued hide and drops the handler; does nothing when no handler exists.
     */
    void purgeTimer() {
        if (hideQuickViewTaskHandler != null) {
            hideQuickViewTaskHandler.removeCallbacks(getHideQuickViewSafe());
            hideQuickViewTaskHandler = null;
        }
    }

    /**
     * True only until the first chart load, which onCheckupReceived triggers on its own; this
     * keeps that automatic choice out of the chart-selection analytics.
     */
    private boolean firstLoadChart = true;
    /**
     * Non-null from the moment a hide is scheduled until purgeTimer clears it, even after the hide
     * has already run.
     */
    Handler hideQuickViewTaskHandler = null;

    /**
     * On first use the header stays visible and the timer hides it; once introQuickViewDone is
     * set, the screen jumps straight past the header without waiting.
     */
    private void initQuickViewAnimation() {
        if (introQuickViewDone) {
            binding.contentScrollView.setOnScrollChangeListener(null);
            binding.contentScrollView.scrollTo(0, quickViewHeight);
            setupScrollListener();

        } else {
            startHideQuickViewTimer();
        }
    }

    /**
     * Only upward scrolls (oldt > t) are acted on. Scrolling back up into the header restarts the
     * hide timer, while an upward scroll that stays below it cancels any pending hide. With a 300
     * px header, scrolling from 500 to 250 starts the timer and 600 to 450 purges it.
     */
    private void setupScrollListener() {
        binding.contentScrollView.setScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                float sy = binding.contentScrollView.getScrollY();
                if (oldt > t) {
                    if (sy < quickViewHeight) {
                        startHideQuickViewTimer();

                    } else {
                        purgeTimer();
                    }
                }
            }
        });
    }


    /**
     * Reloads the whole checkup instead of patching it, so that onCheckupReceived recomputes the
     * extended-hours state from the server.
     */
    private void updateMarketStatus() {
        presenter.getCheckup(StockAPI.CHECKUP, stockSymbol);
    }

    /**
     * Patches the bound checkup from a streamer tick, but only once a checkup is bound and the
     * tick's symbol equals the checkup's symbol. Volume fields are always copied. With an open
     * market the main price, change and direction are replaced, rebound and animated, and
     * extended-hours views are hidden; otherwise only the extended-hours views and direction
     * change. Both branches stop early when the stored price change is zero.
     */
    private void updateFromStreamer(StockModel stockModel) {
        final CheckupBean checkup = binding.getCheckup();

        if (null != checkup && stockModel.getSymbol().equals(checkup.getSymbol())) {
            checkup.setVolume(stockModel.getStringVolume());
            checkup.setVolumePctChange(stockModel.getStringVolumePct());
            final int marketStatusTypeId = stockModel.getMarketStatusTypeId();
            if (stockModel.hasOpenMarketStatus()) {
                try {
                    // The stored change is parsed after removing "%": "1.25%" gives 1.25 and
                    // continues, while "0.00" gives 0 and returns before any price field changes;
                    // a null or non-numeric value throws and is caught below.
                    if (Double.parseDouble(checkup.getPriceChange().replace("%", "")) == 0) {
                        return;
                    }
                    checkup.setPrice(stockModel.getPrice());
                    checkup.setPriceChange(stockModel.getPriceChange());
                    checkup.setPricePctChange(stockModel.getPricePctChange());
                    checkup.setDirection(stockModel.getDirection());

                    // Setting the same bean again makes the binding re-read the fields just
                    // changed.
                    binding.setCheckup(checkup);
                    binding.setMarketStatusTypeId(marketStatusTypeId);
                    binding.extendedHoursName.setVisibility(View.GONE);
                    binding.extendedHoursContainer.setVisibility(View.GONE);

                    if (null != checkListPriceTextView) {
                        checkListPriceTextView.setText(checkup.getPrice());
                    }
                    // A positive direction flashes the increase animation, a negative one the
                    // decrease animation, and zero plays none; the checklist price copy is
                    // animated the same way when present.
                    if (checkup.getDirection() > 0) {
                        Util.setValueIncreaseAnimation(this, binding.txtPrice);

                        if (null != checkListPriceTextView) {
                            Util.setValueIncreaseAnimation(this, checkListPriceTextView);
                        }
                    } else if (checkup.getDirection() < 0) {
                        Util.setValueDecreaseAnimation(this, binding.txtPrice);
                        if (null != checkListPriceTextView) {
                            Util.setValueDecreaseAnimation(this, checkListPriceTextView);
                        }
                    }

                    if ("daily".equals(currentChartType)) {
                        // The chart page receives the trade size as a script call, for example
                        // "setLatestVolume(100);", and only while the daily chart is loaded.
                        binding.quoteWebView.evaluateJavascript("setLatestVolume(" + stockModel.getTradeSize() + ");", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Same zero check as the open-market branch, but here a parse failure also
                    // returns, so no extended-hours field is written.
                    if (Double.parseDouble(checkup.getPriceChange().replace("%", "")) == 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The extended-hours price, change and percent are formatted by the StringUtils
                // helpers; the checkup's main price is left unchanged and only its direction is
                // copied.
                StringUtils.dollarText(binding.extendedHoursPrice, stockModel.getPrice());
                StringUtils.absVal(binding.extendedHoursPriceChg, stockModel.getPriceChange(), false);
                StringUtils.roundValue(binding.extendedHoursPricePrcChg, stockModel.getPricePctChange(), true);
                checkup.setDirection(stockModel.getDirection());

                binding.setMarketStatusTypeId(marketStatusTypeId);
                binding.extendedHoursName.setVisibility(View.VISIBLE);
                binding.extendedHoursContainer.setVisibility(View.VISIBLE);

                if (checkup.getDirection() > 0) {
                    Util.setValueIncreaseAnimation(this, binding.extendedHoursPrice);
                } else if (checkup.getDirection() < 0) {
                    Util.setValueDecreaseAnimation(this, binding.extendedHoursPrice);
                }
            }
        }
    }

    /**
     * Passes the symbol and current chart type to the landscape chart; request code 102 lets
     * onActivityResult pick up the type chosen there.
     */
    private void navToLandscape() {

        ADBManager.trackAction("chartFullScreenEnlargeTaps", null);


        Intent intent = new Intent(this, QuoteLandscapeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("StockSymbol", stockSymbol);
        bundle.putString("chartType", currentChartType);
        intent.putExtras(bundle);

        startActivityForResult(intent, 102);
    }

    /**
     * For 102, a successful result carrying a non-null type that differs from the current one asks
     * the presenter to switch charts, which ends in onChartOptionUpdated; an equal type avoids a
     * reload. For 103, a successful return from the offers page reruns refresh so
     * entitlement-dependent views are rebuilt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                String dt = data.getStringExtra("chartType");
                if (dt != null) {
                    if (!dt.equals(currentChartType)) {
                        presenter.onChartOptionClicked(dt);
                    }
                }
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            //from offer page
            refresh();
        }
    }

    /**
     * Keeps the base login handling and adds a paywall analytics event naming this screen.
     */
    @Override
    protected void needLoginClicked(View view) {
        super.needLoginClicked(view);
        Map<String, Object> cs = new HashMap<>();
        cs.put("paywallLocation", "StockQuote");
        ADBManager.trackAction("loginButtonPremiumListFirewallTap", cs);
    }

    /**
     * Chooses the destination by view id; each path passes a bean with only the symbol set. A
     * click from any other id still sends the tracking event, with an empty map.
     */
    public void onPremiumProductsClicked(View view) {
        Map<String, Object> cs = new HashMap<>();
        switch (view.getId()) {
            case R.id.quote_premium_marketSurge_container: {

                SotmBean.StocksBean sotmBean = new SotmBean.StocksBean();
                sotmBean.setSymbol(stockSymbol);
                goToMarketSurgeWeb(sotmBean);
                cs.put("premiumProductName", "MarketSmith");
                break;
            }
            case R.id.quote_premium_leaderBoard_container: {
                SotmBean.StocksBean sotmBean = new SotmBean.StocksBean();
                sotmBean.setSymbol(stockSymbol);
                goToLeaderBoardWeb(sotmBean);
                cs.put("premiumProductName", "Leaderboard");
                break;
            }
        }

        ADBManager.trackAction("launchPremiumProductTaps", cs);
    }

    /**
     * JavaScript is enabled because the chart is a scripted page and updateFromStreamer calls into
     * it; file access serves the android_asset page, while universal and file-to-file URL access
     * are turned off and mixed content is never allowed.
     */
    private void initWebView() {
        binding.quoteWebView.setShouldInterceptTouch(true);
        WebSettings webSettings = binding.quoteWebView.getSettings();
        if (null != webSettings) {
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptEnabled(true);
            binding.quoteWebView.setVerticalScrollBarEnabled(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setUseWideViewPort(false);
            webSettings.setLoadWithOverviewMode(true);
            binding.quoteWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.quoteWebView, true);

            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Resumes the WebView and reloads the checkup whenever the screen becomes visible; on first
     * launch this runs in addition to the request made by refresh in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.quoteWebView.onResume();

        presenter.getCheckup(StockAPI.CHECKUP, stockSymbol);
    }


    /**
     * Pauses the WebView on stop, pairing with the resume in onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        binding.quoteWebView.onPause();
    }

    /**
     * Releases the WebView and the binding, then unsubscribes the streamer with the same key used
     * by handleStockObserver, all before the base teardown.
     */
    @Override
    protected void onDestroy() {
        binding.quoteWebView.destroy();
        binding.unbind();
        streamerViewModel.onUnSubscribe(this.getLocalClassName());
        super.onDestroy();
    }

    /**
     * Presenter request start and end map straight onto the base loading indicator.
     */
    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onResponseComplete() {
        dismissLoading();
    }

    /**
     * Adding hideProgress means every dismissal also ends pull-to-refresh and may restart the
     * quick-view timer.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        hideProgress();
    }

    /**
     * Rebuilds the footer under the ratings: a thin divider, then a count row. Text switches on
     * the array length, so 1 gives "Currently on 1 list" and 3 gives "Currently on 3 lists"; 0
     * falls into the plural form. Tapping the row opens the bottom sheet with the same array.
     */
    @Override
    public void showNumberOfPremiumListsSection(String[] InLists) {
        binding.smartSelectRatingListViewFooter.removeAllViews();
        binding.smartSelectRatingListViewFooter.removeAllViewsInLayout();
        // A rating with pass "P" exists only so the divider binding has a rating to style from; it
        // is marked as placeholder data.
        CheckupBean.PerformanceBean rating = new CheckupBean.PerformanceBean();
        rating.setPass("P");

        SmartSelectRatingsDividerBinding dividerBinding = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.getContext()), R.layout.smart_select_ratings_divider, binding.smartSelectRatingListView, false);
        dividerBinding.setRating(rating);
        dividerBinding.setIsCompositeRating(false);
        dividerBinding.setFromFake(true);
        View divider = dividerBinding.getRoot();
        layoutParams = divider.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.padding1);
        binding.smartSelectRatingListViewFooter.addView(divider);

        PremiumListCountItemBinding premiumListCountItemBinding = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.getContext()), R.layout.premium_list_count_item, binding.smartSelectRatingListView, false);
        premiumListCountItemBinding.setCount(InLists.length + "");
        premiumListCountItemBinding.setTitle((InLists.length > 1) ? "IBD Premium Lists" : "IBD Premium List");
        premiumListCountItemBinding.setSubtitle((InLists.length > 1) ? ("Currently on " + InLists.length + " lists") : ("Currently on " + InLists.length + " list"));

        View rootView = premiumListCountItemBinding.getRoot();
        binding.smartSelectRatingListViewFooter.addView(rootView);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPremiumListBottomSheetDialog(InLists);
            }
        });
    }

    /**
     * The local binding hides the activity field inside this method. Each entry is looked up as a
     * premium item, and entries with no match are skipped, so the header count can exceed the rows
     * shown. The popup is kept in rankOverlayWindow for back handling, and its dismiss callback
     * unbinds and clears it.
     */
    void showPremiumListBottomSheetDialog(final String[] items) {
        PopupPremiumListHolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_premium_list_holder, null, false);
        binding.setPremiumCountStr("" + items.length);
        binding.setTitle((items.length > 1) ? "IBD Premium Lists" : "IBD Premium List");
        binding.setSubtitle((items.length > 1) ? ("Currently on " + items.length + " lists") : ("Currently on " + items.length + " list"));

        View view = binding.getRoot();
        final LinearLayout listView = view.findViewById(R.id.premium_list_items_view);

        for (String item : items) {
            PremiumItem premiumItem = MyStockListAPI.getPremiumItemByHostEndpoint(item);
            if (premiumItem == null) {
                continue;
            }
            PremiumItemPopupBinding premiumItemPopupBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.premium_item_popup, listView, false);
            premiumItemPopupBinding.setItem(premiumItem);

            premiumItemPopupBinding.setPremiumListener(this);
            listView.addView(premiumItemPopupBinding.getRoot());
        }


        rankOverlayWindow = Util.ShowBottomUpPopupWindow(this, view, false, Util.takeScreenShot(this), new Action<Integer>() {
            @Override
            public void invoke(Integer integer) {
                binding.unbind();
                rankOverlayWindow = null;
            }
        }, false, mimBottomsheetDialogHeight);
    }

    /**
     * Records which list was tapped, then opens that list's screen with the item passed as an
     * extra.
     */
    @Override
    public void onPremiumItemClicked(View view, PremiumItem item) {
        Map<String, Object> map = new HashMap<>();
        map.put("stockListName", item.getTitle());
        ADBManager.trackAction("stockListTapsDetails", map);

        final Intent intent = new Intent(this, PremiumListActivity.class);
        intent.putExtra("PremiumItem", item);
        startActivity(intent);
    }

    /**
     * Main render path for a checkup. The volume is reformatted, and the chart is chosen as daily
     * when the chart analysis is null or empty and weekly otherwise, so every checkup, including
     * those from onResume and market-status changes, reloads the chart. It then binds the bean,
     * sets extended-hours state, renders checklists and ratings, saves the stock to recent
     * searches and passes its list membership to the presenter.
     */
    @Override
    public void onCheckupReceived(CheckupBean bean) {
        String volume = bean.getVolume();
        if (!StringUtils.isEmpty(volume)) {
            volume = StringUtils.processNumber(volume);
            bean.setVolume(volume);
        }

        if (null == bean.getChartAnalysis() || "".equals(bean.getChartAnalysis())) {
            presenter.onChartOptionClicked("daily");
        } else {
            presenter.onChartOptionClicked("weekly");
        }

        binding.setCheckup(bean);


        // Without extended-hours data the market is treated as open; with it, the extended-hours
        // views are shown for any status other than open.
        final CheckupBean.ExtendedHoursBean eh = bean.getExtendedHours();
        if (null != eh) {
            final int marketStatusTypeId = eh.getMarketStatusTypeId();
            binding.setMarketStatusTypeId(marketStatusTypeId);
            binding.extendedHoursName.setVisibility(marketStatusTypeId == StockModelMarketStatus.OPEN.getId() ? View.GONE : View.VISIBLE);
            binding.extendedHoursContainer.setVisibility(marketStatusTypeId == StockModelMarketStatus.OPEN.getId() ? View.GONE : View.VISIBLE);
        } else {
            binding.setMarketStatusTypeId(StockModelMarketStatus.OPEN.getId());
            binding.extendedHoursName.setVisibility(View.GONE);
            binding.extendedHoursContainer.setVisibility(View.GONE);
        }

        renderChecklists(bean);
        renderSmartSelectRatings(bean);
        saveBeanInRecent(bean);


        presenter.ifStockInPremiumList(bean.getInLists());
    }

    /**
     * Stores the checkup's symbol and company name, the latter in both name fields, as a recent
     * search entry.
     */
    private void saveBeanInRecent(CheckupBean checkupBean) {
        SotmBean.StocksBean stocksBean = new SotmBean.StocksBean();
        stocksBean.setCompanyName(checkupBean.getCompanyName());
        stocksBean.setConame(checkupBean.getCompanyName());
        stocksBean.setSymbol(checkupBean.getSymbol());
        RecentSearchItemManager.storeToRecentList(this, stocksBean);
    }


    /**
     * The section only shows for type 0; any other type hides it and returns before the blur and
     * entitlement steps. Without performance data, placeholder ratings are drawn with a null bean,
     * so they are not clickable, and the subscription button opens the offers page. Real data is
     * drawn with its bean so each rating can open its popup.
     */
    private void renderSmartSelectRatings(CheckupBean bean) {
        if (bean.getType() != 0) {
            binding.smartSelectRatingTitle.setVisibility(View.GONE);
            findViewById(R.id.smart_select_rating_content).setVisibility(View.GONE);
            return;
        } else {
            binding.smartSelectRatingTitle.setVisibility(View.VISIBLE);
            findViewById(R.id.smart_select_rating_content).setVisibility(View.VISIBLE);

        }
        binding.smartSelectRatingListView.removeAllViews();

        List<CheckupBean.PerformanceBean> performance = bean.getPerformance();

        if (performance == null || performance.isEmpty()) {
            performance = fakeSmartSelectRatingData();
            loadSmartSelectRating(null, CheckupBean.genTitleDescForPerf(performance), CheckupBean.processSortedPerformance(performance));

            findViewById(R.id.subscription_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOffersPage();
                }
            });
        } else {
            loadSmartSelectRating(bean, CheckupBean.genTitleDescForPerf(performance), CheckupBean.processSortedPerformance(performance));
        }

        // The listener removes itself on its first call, so the blur is applied once per render,
        // after the ratings have been laid out.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View loginWrapper = findViewById(R.id.need_login_wrapper);

                Util.applyWhiteBlurBackground(binding.smartSelectRatingWrapper, loginWrapper);
                binding.smartSelectRatingWrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        binding.smartSelectRatingWrapper.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        updateBlock();
    }

    /**
     * Shows the login and subscription cover over the ratings unless the user profile has the
     * entitlement.
     */
    private void updateBlock() {
        if (!UserProfile.INSTANCE.hasIBDEntitlement()) {
            findViewById(R.id.need_login_wrapper).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.need_login_wrapper).setVisibility(View.GONE);
        }
    }

    /**
     * Request code 103 makes onActivityResult refresh the screen when the user comes back with a
     * successful result.
     */
    private void showOffersPage() {
        ADBManager.trackPaywallTap("Quotes");
        startActivityForResult(new Intent(this, ShoppingActivity.class), 103);
    }


    /**
     * Uses converted checkListData when present and falls back to quotesData otherwise, then drops
     * groups that are null or empty. It wires the company tooltip, hides the section when nothing
     * remains, and for each collection adds a card with optional list subtitles, item rows with
     * tooltips, and an expand or collapse toggle.
     */
    private void renderChecklists(final CheckupBean bean) {
        binding.checklists.removeAllViews();

        Map<String, List<CheckupBean.DataBean>> quotesData;
        if (bean.getCheckListData() != null) {
            quotesData = CheckupBean.convertCheckListData(bean);
        } else {
            quotesData = bean.getQuotesData();
        }

        if (quotesData != null) {
            Iterator<String> keys = quotesData.keySet().iterator();
            while (keys.hasNext()) {
                String oldK = keys.next();
                // Removing through the iterator is what allows entries to be dropped while the key
                // set is being walked.
                if (quotesData.get(oldK) == null || quotesData.get(oldK).isEmpty()) {
                    keys.remove();
                }
            }
        }

        binding.sectionTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String description = null;
                // When the description is null or empty the tooltip body repeats the company name
                // under the heading.
                if (bean.getDescripion() != null &&
                        bean.getDescripion().length() > 0) {
                    description = bean.getDescripion();
                } else {
                    description = bean.getCompanyName();
                }
                try {
                    showToolTip(binding.sectionTitle, "<p><h2>" + bean.getCompanyName() + "</h2></p>" + description, true);
                } catch (Exception e) {
                    Logger.w(e.getMessage());
                }


            }
        });

        binding.subtitleArticleTextView.setText(bean.getCompanyName());

        if (quotesData == null || quotesData.isEmpty()) {
            binding.checklistsTitle.setVisibility(View.GONE);
            binding.checklists.setVisibility(View.GONE);
            return;
        } else {
            binding.checklistsTitle.setVisibility(View.VISIBLE);
            binding.checklists.setVisibility(View.VISIBLE);
        }

        final CheckListDto checkListDto = new CheckListDto(quotesData, stockSymbol);

        for (final CheckListDto.CheckListCollection checklistItemData : checkListDto.checklists) {
            QuoteChecklistBinding cbinding = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.getContext()), R.layout.quote_checklist, binding.checklists, false);
            cbinding.setTitle(checklistItemData.getTitle());
            View checkList = cbinding.getRoot();
            binding.checklists.addView(checkList);

            LinearLayout checklistItemsView = (LinearLayout) checkList.findViewById(R.id.checklist_items);

            for (final CheckListDto.SingleCheckList singleCheckList : checklistItemData.getChecklists()) {
                // True only when the collection has a single list, and then only for its first
                // item: a card with one list hides the first divider, while cards with several
                // lists show dividers on every item, below the subtitles.
                boolean isFirst = checklistItemData.getChecklists().size() <= 1;


                if (checklistItemData.getChecklists().size() > 1) {
                    QuoteChecklistTitleBinding titleBinder = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.getContext()), R.layout.quote_checklist_title, checklistItemsView, false);
                    titleBinder.setTitle(singleCheckList.getTitle());
                    checklistItemsView.addView(titleBinder.getRoot());
                }

                for (final CheckupBean.DataBean checklistItem : singleCheckList.getItemData()) {

                    QuoteChecklistItemBinding itemBinder = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.getContext()), R.layout.quote_checklist_item, checklistItemsView, false);
                    itemBinder.setItem(checklistItem);
                    itemBinder.setHideDivider(isFirst);
                    final View checklistSingleItem = itemBinder.getRoot();
                    checklistItemsView.addView(checklistSingleItem);
                    checklistSingleItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tooltip text is looked up by element, list title and value, so
                            // the same element can read differently in different lists.
                            CharSequence toolTipText = checkListDto.getDataDescription(checklistItem.getElement(), singleCheckList.getTitle(), checklistItem.getValue(), view.getContext());
                            showToolTip(checklistSingleItem, toolTipText.toString(), false);
                        }
                    });

                    isFirst = false;


                    // Matched case-insensitively; if several items match, the last one rendered
                    // becomes the streamer's target.
                    if (null != checklistItem.getElement() && checklistItem.getElement().equalsIgnoreCase("PRICE")) {
                        checkListPriceTextView = (TextView) itemBinder.getRoot().findViewById(R.id.check_item_value);
                    }
                }

            }

            final ImageView toggleControl = (ImageView) checkList.findViewById(R.id.checklist_toggle_control);
            final ExpandableLayout checklistBlock = (ExpandableLayout) checkList.findViewById(R.id.expandableLayout);

            // Each tap flips between expanded and collapsed and swaps the arrow icon to match.
            toggleControl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checklistBlock.isExpanded()) {
                        toggleControl.setImageResource(R.drawable.ic_expand_arrow);
                        checklistBlock.collapse();
                    } else {
                        toggleControl.setImageResource(R.drawable.ic_contract_arrow);
                        checklistBlock.expand();
                    }
                }
            });
        }
    }

    /**
     * Builds a tooltip above the anchor, at most 800 wide, that closes on a touch inside or
     * outside without consuming it. Only the main tooltip shows the overlay, whose tap hides the
     * overlay and dismisses that tooltip; checklist tooltips leave the overlay unchanged.
     */
    private void showToolTip(final View anchorView, final String toolTipText, boolean isMain) {
        final Tooltip tooltip =
                new Tooltip.Builder(anchorView.getContext())
                        .anchor(anchorView, 0, 0, false)
                        .text(toolTipText)
                        .styleId(R.style.ToolTipLayoutDefaultStyle_White)
                        .maxWidth(800)
                        .arrow(true)
                        .closePolicy(
                                new ClosePolicy.Builder()
                                        .inside(true)
                                        .outside(true)
                                        .consume(false)
                                        .build())
                        .overlay(false)
                        .create();
        tooltip.show(anchorView, Tooltip.Gravity.TOP, true);
        View.OnClickListener closeToolTipListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.overlayView.setVisibility(View.GONE);
                tooltip.dismiss();
            }
        };
        if (isMain) {
            binding.overlayView.setVisibility(View.VISIBLE);
            binding.overlayView.setOnClickListener(closeToolTipListener);
        }
    }


    /**
     * Five placeholder ratings with Composite first, mixed pass codes and rank "0"; they are drawn
     * marked as placeholder data so no popup is wired.
     */
    private List<CheckupBean.PerformanceBean> fakeSmartSelectRatingData() {
        List<CheckupBean.PerformanceBean> prs = new ArrayList<CheckupBean.PerformanceBean>();
        prs.add(fakeSmartSelectRatingItemData("Composite Rating", "P", "0", "99"));
        prs.add(fakeSmartSelectRatingItemData("EPS", "N", "0", "77"));
        prs.add(fakeSmartSelectRatingItemData("Relative Strength", "P", "0", "94"));
        prs.add(fakeSmartSelectRatingItemData("SMR", "P", "0", "94"));
        prs.add(fakeSmartSelectRatingItemData("ACC/DIS", "F", "0", "54"));

        return prs;
    }

    private CheckupBean.PerformanceBean fakeSmartSelectRatingItemData(String name, String pass, String rank, String ratingValue) {
        CheckupBean.PerformanceBean pb = new CheckupBean.PerformanceBean();
        pb.setRatingName(name);
        pb.setPass(pass);
        pb.setRank(rank);
        pb.setRatingValue(ratingValue);

        return pb;
    }

    /**
     * Trims each pass code, pulls out the Composite rating and draws it first with a tall divider,
     * then the rest with thin dividers between them and none after the last. Composite plus four
     * others gives: item, tall divider, then four items with three thin dividers. titles must have
     * an entry for every rating, because first and second are read without a check.
     */
    private void loadSmartSelectRating(final CheckupBean bean, Map<CheckupBean.PerformanceBean, Pair<String, String>> titles, List<CheckupBean.PerformanceBean> performance) {
        boolean fromFake = bean == null;
        List<CheckupBean.PerformanceBean> plist = new ArrayList<>();
        CheckupBean.PerformanceBean composite = null;
        for (final CheckupBean.PerformanceBean p : performance) {
            p.setPass(p.getPass() != null ? p.getPass().trim() : null);
            if ("Composite Rating".equals(p.getRatingName())) {
                composite = p;
            } else {
                plist.add(p);
            }
        }

        if (composite != null) {
            addSmartSelectRatingItem(composite, titles.get(composite).first, titles.get(composite).second, bean, fromFake);
            addSmartSelectRatingDivider(composite, true, fromFake);
        }
        for (int i = 0; i < plist.size(); i++) {
            CheckupBean.PerformanceBean p = plist.get(i);
            addSmartSelectRatingItem(p, titles.get(p).first, titles.get(p).second, bean, fromFake);
            if (i == plist.size() - 1) continue;
            addSmartSelectRatingDivider(p, false, fromFake);
        }
    }


    @Override
    public void onStockQuoteReceived(StockQuoteBean stockQuoteBean) {

    }

    @Override
    public void onStockQuoteFailure(ErrorObject errorObject) {

    }

    /**
     * Quote and checkup failures take no action here, leaving whatever was rendered before on
     * screen.
     */
    @Override
    public void onCheckupFailure(ErrorObject errorObject) {

    }

    @Override
    public void onNetworkConnectionFailed(ConnectivityHandler connectivityHandler) {
        super.onNetworkConnectionFailed(connectivityHandler);
    }

    /**
     * Opens the related-news list for this symbol, under the "Symbol" key; a failure to start is
     * only logged.
     */
    public void onMoreArticleClick(View view) {
        //start news list activity
        Intent intent = new Intent(this, RelatedNewsActivity.class);
        intent.putExtra("Symbol", stockSymbol);
        try {
            startActivity(intent);
        } catch (Exception e) {
            Logger.w(e.getMessage());
        }


    }

    /**
     * Shows the news section only for a non-empty list, and "see more" only when at least five
     * items came back, matching the page size of 5 asked for in refresh. A null list hides
     * everything, logs and returns before the container is cleared.
     */
    @Override
    public void onNewsReceived(List<NewsBean> newsList) {
        if (newsList == null || newsList.isEmpty()) {
            binding.marketNewsTitle.setVisibility(View.GONE);
            binding.marketNewsContainer.setVisibility(View.GONE);
            findViewById(R.id.see_more_news_container).setVisibility(View.GONE);
        } else {
            binding.marketNewsTitle.setVisibility(View.VISIBLE);
            binding.marketNewsContainer.setVisibility(View.VISIBLE);
            if (newsList.size() >= 5) {
                findViewById(R.id.see_more_news_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.see_more_news_container).setVisibility(View.GONE);
            }
        }
        if (newsList != null) {
            binding.marketNewsContainer.removeAllViews();
        } else {
            Logger.w("news list is null.");
            return;
        }

        for (int i = 0; i < newsList.size(); i++) {
            NewsBean nb = newsList.get(i);
            // The date line is the display date followed by the item's category prefix, and is set
            // after inflation on both layouts.
            String datetext = DateExtKt.displayDateString(nb.getModifiedDate()) + DataClassExtKt.categoryPrefix(nb, true);

            // Videos and articles use different row layouts, but both send their taps to this
            // activity.
            if (!nb.isIsVideo()) {
                NewsItemBinding newsItemBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.child_news_list_item, binding.marketNewsContainer, false);

                newsItemBinding.setNews(nb);
                newsItemBinding.setOnNewsClick(this);
                newsItemBinding.setShowCat(true);
                binding.marketNewsContainer.addView(newsItemBinding.getRoot());
                newsItemBinding.dateTextView.setText(datetext);
            } else {

                NewsVideoBinding newsVideoBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.child_news_list_video, binding.marketNewsContainer, false);
                newsVideoBinding.setNews(nb);
                newsVideoBinding.setOnNewsClick(this);
                binding.marketNewsContainer.addView(newsVideoBinding.getRoot());
                newsVideoBinding.dateTextView.setText(datetext);
            }

        }
    }

    @Override
    public void onNewsRefreshed(List<NewsBean> newsList) {

    }

    /**
     * A failed news load is only logged; the news section keeps its previous state.
     */
    @Override
    public void onNewsFailed(ErrorObject errorObject) {
        Logger.w(errorObject.getErrorMessage());
    }

    /**
     * The local binding hides the activity field, so this.binding means the activity layout.
     * Placeholder rows get no click handler. A real row opens a popup of the top ratings in this
     * stock's group, with a collapsible description and leader rows that open the quote screen for
     * other symbols, and then sends a ratings analytics event.
     */
    private void addSmartSelectRatingItem(CheckupBean.PerformanceBean rating, String title, String typeDesc, final CheckupBean bean, boolean fromFake) {
        SmartSelectRatingsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.getContext()), R.layout.smart_select_ratings_item, this.binding.smartSelectRatingListView, false);
        binding.setRating(rating);
        binding.setTitle(title);
        binding.setDescription(typeDesc);
        binding.setFromFake(fromFake);
        View rootView = binding.getRoot();
        this.binding.smartSelectRatingListView.addView(rootView);

        if (!fromFake) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupRankWithinGroupBinding b = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_rank_within_group, null, false);

                    final RatingsBean topRatings = RatingsBean.GetTopRatings(bean, rating);
                    b.setPerformance(topRatings);
                    View popupView = b.getRoot();

                    RelativeLayout toggleRelativeStrengthTextView = (RelativeLayout) popupView.findViewById(R.id.toggle_relative_strength_textView);
                    final ImageView toggleRelativeStrengthImage = (ImageView) popupView.findViewById(R.id.toggle_relative_strength_image);
                    final TextView relativeStrengthTextView = (TextView) popupView.findViewById(R.id.relative_strength_textView);
                    toggleRelativeStrengthTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Two lines is the collapsed state; expanding raises the limit to 1000
                            // and allows scrolling, and collapsing restores two lines with an end
                            // ellipsis.
                            if (relativeStrengthTextView.getMaxLines() == 2) {
                                toggleRelativeStrengthImage.setImageResource(R.drawable.ic_contract_arrow);
                                relativeStrengthTextView.setMaxLines(1000);
                                relativeStrengthTextView.setVerticalScrollBarEnabled(true);
                                relativeStrengthTextView.setMovementMethod(new ScrollingMovementMethod());

                            } else {
                                toggleRelativeStrengthImage.setImageResource(R.drawable.ic_expand_arrow);
                                relativeStrengthTextView.setMaxLines(2);
                                relativeStrengthTextView.setVerticalScrollBarEnabled(false);
                                relativeStrengthTextView.setMovementMethod(null);
                                relativeStrengthTextView.setEllipsize(TextUtils.TruncateAt.END);
                            }
                            // Setting the same text again makes the view relayout with the new
                            // line limit.
                            relativeStrengthTextView.setText(relativeStrengthTextView.getText());
                        }
                    });

                    final LinearLayout listView = (LinearLayout) popupView.findViewById(R.id.rank_overlay_items_view);

                    for (final RatingsBean.RatingLeadersEx ratingLeader : topRatings.getRatingLeaders()) {
                        RankOverlayItemBinding rb = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.getContext()), R.layout.rank_overlay_item, listView, false);
                        rb.setItem(ratingLeader);
                        // The stock's own row hides its navigation arrow and gets no click
                        // handler, so only other leaders can be opened.
                        if (ratingLeader.getMe()) {
                            ImageView withInGroupImageView = (ImageView) rb.getRoot().findViewWithTag("nav_sign");
                            withInGroupImageView.setVisibility(View.INVISIBLE);
                        }

                        // the current stock's own row does not navigate
                        if (!ratingLeader.getMe()) {
                            rb.getRoot().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    goToQuoteActivity(ratingLeader.getSymbol(), new String[0]);
                                }
                            });
                        }
                        listView.addView(rb.getRoot());
                    }

                    // Kept in rankOverlayWindow so back closes it; dismissing unbinds the popup
                    // binding and clears the field.
                    rankOverlayWindow = Util.ShowBottomUpPopupWindow(QuoteActivity.this, popupView, false, Util.takeScreenShot(QuoteActivity.this), new Action<Integer>() {
                        @Override
                        public void invoke(Integer integer) {
                            b.unbind();
                            rankOverlayWindow = null;
                        }
                    }, false, mimBottomsheetDialogHeight);

                    //ADM
                    Map<String, Object> cs = new HashMap<>();
                    String ratingType = title;
                    if (ratingType.equals("ACC/DIS")) ratingType = "AccDis";
                    // Names are normalised to end in "Rating": "ACC/DIS" becomes "AccDis Rating",
                    // "EPS" becomes "EPS Rating", and "Composite Rating" stays as it is.
                    cs.put("ratingType", !title.contains("Rating") ? (ratingType + " Rating") : ratingType);
                    ADBManager.trackAction("quoteRatingsTaps", cs);
                }
            });
        }
    }

    /**
     * The Composite divider uses the larger padding3 height and all others padding1; the height is
     * set on the inflated params before the divider is added.
     */
    private void addSmartSelectRatingDivider(CheckupBean.PerformanceBean rating, boolean isCompositeRating, boolean fromFake) {
        SmartSelectRatingsDividerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.getContext()), R.layout.smart_select_ratings_divider, this.binding.smartSelectRatingListView, false);
        binding.setRating(rating);
        binding.setIsCompositeRating(isCompositeRating);
        binding.setFromFake(fromFake);
        View divider = binding.getRoot();
        layoutParams = divider.getLayoutParams();
        if (isCompositeRating) {
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.padding3);
        } else {
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.padding1);
        }
        this.binding.smartSelectRatingListView.addView(divider);
    }

    /**
     * The first back press closes an open popup, whose callback clears the field; the next one
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (rankOverlayWindow != null) {
            rankOverlayWindow.dismiss();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Skips analytics for the first, automatic load, bolds the label of the selected type and
     * lightens the others, records the type, then builds and loads the chart page URL.
     */
    @Override
    public void onChartOptionUpdated(String type) {

        if (!firstLoadChart) {
            Map<String, Object> map = new HashMap<>();
            map.put("chartType", type);
            ADBManager.trackAction("chartSelected", map);
        }
        firstLoadChart = false;


        currentChartType = type;
        if ("daily".equals(type)) {
            CalligraphyUtils.applyFontToTextView(this, binding.quoteTextDaily, "fonts/Lato-Bold.ttf");
            CalligraphyUtils.applyFontToTextView(this, binding.quoteTextWeekly, "fonts/Lato-Light.ttf");
            CalligraphyUtils.applyFontToTextView(this, binding.quoteTextIntraday, "fonts/Lato-Light.ttf");
        } else if ("weekly".equals(type)) {
            CalligraphyUtils.applyFontToTextView(this, binding.quoteTextDaily, "fonts/Lato-Light.ttf");
            CalligraphyUtils.applyFontToTextView(this, binding.quoteTextWeekly, "fonts/Lato-Bold.ttf");
            CalligraphyUtils.applyFontToTextView(this, binding.quoteTextIntraday, "fonts/Lato-Light.ttf");
        } else if ("intraday".equals(type)) {
            CalligraphyUtils.applyFontToTextView(this, binding.quoteTextDaily, "fonts/Lato-Light.ttf");
            CalligraphyUtils.applyFontToTextView(this, binding.quoteTextWeekly, "fonts/Lato-Light.ttf");
            CalligraphyUtils.applyFontToTextView(this, binding.quoteTextIntraday, "fonts/Lato-Bold.ttf");
        }
        binding.setChartType(type);

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager winManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        winManager.getDefaultDisplay().getMetrics(metrics);
        // The width is given in density-independent pixels: 1080 px at density 3.0 gives 360; the
        // height is fixed at 300.
        int width = Math.round(metrics.widthPixels / metrics.density);
        int height = 300;
        // An "&" in the symbol is escaped as %26 so it cannot split the query; for example
        // "...IBDChart.html?symbol=MSFT&type=daily&width=360&height=300".
        String url = "file:///android_asset/ibdchart/IBDChart.html?symbol=" + stockSymbol.replace("&", "%26") + "&type=" + type + "&width=" + width + "&height=" + height;
        // The domainName parameter is appended only when the build config value passes
        // StringUtils.isValid.
        if (StringUtils.isValid(RuntimeBuildConfig.CHART_DATA)) {
            url += "&domainName=" + RuntimeBuildConfig.CHART_DATA;
        }

        binding.quoteWebView.loadUrl(url);

    }

    /**
     * Articles and videos record the same analytics event and open the same article-or-video page.
     */
    @Override
    public void onNewsClicked(View view, NewsBean newsBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("articleName", newsBean.getTitle());
        map.put("articleCategory", newsBean.getColumn());
        ADBManager.trackAction("stockQuoteRecentNewsTaps", map);

        goToNewsArticleVideoPage(newsBean);
    }

    @Override
    public void onVideoClicked(View view, NewsBean newsBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("articleName", newsBean.getTitle());
        map.put("articleCategory", newsBean.getColumn());
        ADBManager.trackAction("stockQuoteRecentNewsTaps", map);

        goToNewsArticleVideoPage(newsBean);
    }
}
