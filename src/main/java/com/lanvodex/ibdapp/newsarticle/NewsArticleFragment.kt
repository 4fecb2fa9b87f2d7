/*
 * Shows one news article inside a swiping article pager. It takes a NewsBean from its arguments,
 * fetches the full article through NewsArticlePresenter, and turns the article HTML into a
 * vertical list of native views: text, images, inline charts, table WebViews, video players, ad
 * slots and an optional Market Pulse card. Loading starts lazily: lazyLoad posts the bean into a
 * LiveData, and the view-lifecycle observer refreshes by id or first resolves a URL to an id.
 * Presenter callbacks, streamer quote updates and EventBus events all write the same mutable state
 * (newsBean, clickedURL, the quote overlay fields and the player and chart lists). Every callback
 * that touches views checks isViewAvailable first, because a response can arrive after the view is
 * gone.
 */
package com.lanvodex.ibdapp.newsarticle

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.RuntimeBuildConfig
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.addstock.AddToListActivity
import com.lanvodex.ibdapp.api.NewsAPI
import com.lanvodex.ibdapp.api.StockAPI
import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.databinding.ActivityNewsArticleCoordinateBinding
import com.lanvodex.ibdapp.databinding.NewsArticleRelatedSymbolBinding
import com.lanvodex.ibdapp.databinding.PopupQuoteOverlayBinding
import com.lanvodex.ibdapp.event.LoadNewArticleEvent
import com.lanvodex.ibdapp.ext.isChildVisible
import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics
import com.lanvodex.ibdapp.frameworks.uac.UacAds
import com.lanvodex.ibdapp.model.CheckupBean
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.MarketPulseBean
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.model.SotmBean
import com.lanvodex.ibdapp.newsarticle.marketpulse.IMarketPulseView
import com.lanvodex.ibdapp.newsarticle.marketpulse.MarketPulseDialogFragment
import com.lanvodex.ibdapp.newsarticle.marketpulse.presenter.MarketPulsePresenter
import com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter
import com.lanvodex.ibdapp.newsarticle.tools.ArticleImageGetter
import com.lanvodex.ibdapp.newsarticle.tools.ArticleTagHandler
import com.lanvodex.ibdapp.newsarticle.tools.ArticleTools
import com.lanvodex.ibdapp.quote.SwipingQuoteActivity
import com.lanvodex.ibdapp.shopping.ShoppingActivity
import com.lanvodex.ibdapp.streamer.StockModel
import com.lanvodex.ibdapp.utils.IBDAppRater
import com.lanvodex.ibdapp.utils.StringUtils
import com.lanvodex.ibdapp.utils.Util
import com.lanvodex.ibdapp.utils.extensions.categoryPrefix
import com.lanvodex.ibdapp.utils.extensions.displayDateString
import com.lanvodex.ibdapp.utils.extensions.whenAllNotNull
import com.lanvodex.ibdapp.widgets.BaseWebView
import com.lanvodex.ibdapp.widgets.MyJwPlayerView
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.EventType
import com.orhanobut.logger.Logger
import com.zzhoujay.richtext.callback.OnUrlClickListener

import dagger.hilt.android.AndroidEntryPoint

import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node

import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Besides the fragment lifecycle, it implements the article view, Market Pulse view and lazy-pager
 * callbacks; the host SwipingNewsActivity drives visibility through onVisibleToUser and
 * onInvisibleToUser.
 */
@AndroidEntryPoint
class NewsArticleFragment : Hilt_NewsArticleFragment(), INewsArticleVIew, IMarketPulseView,
    ISwipingArticleLazyFragment {

    @Inject
    lateinit var uacAds: UacAds

    @Inject
    lateinit var uacAnalytics: UACAnalytics

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can arrive later read
     * it through isViewAvailable or the null-safe _binding.
     */
    private var _binding: ActivityNewsArticleCoordinateBinding? = null

    /**
     * The bean from the fragment arguments. It may hold only an id, or only a URL, plus header
     * fields such as column and feature.
     */
    private var passedBean: NewsBean? = null
    /**
     * Connects lazyLoad, which may run before or after the view exists, to the observer registered
     * in onViewCreated. Each new value triggers a fetch.
     */
    private val passedNewsBeanLiveData: MutableLiveData<NewsBean> = MutableLiveData()
    /**
     * The fully loaded article, set in onNewsArticleReceived. Sharing, tracking, ads and symbol
     * handling read this bean, not passedBean.
     */
    private var newsBean: NewsBean? = null

    private var presenter: NewsArticlePresenter? = null

    private var marketPulsePresenter: MarketPulsePresenter? = null
    /**
     * The player currently in use. onResume and onConfigurationChanged read its fullscreen state.
     */
    internal var selectedPlayerView: MyJwPlayerView? = null
    /**
     * Every JW player created for the current article, so they can be paused, resumed and
     * destroyed together. destroyPlayerViews sets it to null, and parseHtml then replaces it with
     * a fresh list.
     */
    private var videoPlayerViews: MutableList<MyJwPlayerView>? = ArrayList()
    /**
     * Inline chart holders built by extractChartTags. Their WebViews are paused, resumed and
     * destroyed together with the fragment.
     */
    private var chartViewHolders: MutableList<ArticleTools.ChartViewHolder>? = null
    private var htmlContentViewHolders: MutableList<ArticleTools.HtmlContentViewHolder>? = null
    private var sotdAdapter: SotdAdapter? = null
    private var hostActivity: SwipingNewsActivity? = null

    private var viewModel: NewsArticleViewModel? = null

    /**
     * Remembers the last link the user tapped inside the article. If the article fetch for that
     * link fails, onNewsArticleFailed falls back to this URL; an empty value means there is
     * nothing to fall back to.
     */
    private var clickedURL: String = ""

    /**
     * Only the first cover-loading call paints an opaque background; see showCoverLoading.
     */
    private var shouldCoverBackgroundLoad = true

    /**
     * Non-null only while the bottom quote popup is open. Its presence decides whether quote
     * results open a new popup or re-render the existing one.
     */
    private var quoteOverlayBinding: PopupQuoteOverlayBinding? = null
    private var marketPulseLayout: ViewGroup? = null
    private var marketPulseBean: MarketPulseBean? = null

    private var publisherAdViewCenter: ComposeView? = null
    private var publisherAdBottom: ComposeView? = null

    private var quoteOverlayWindow: PopupWindow? = null

    /**
     * Symbol shown in the quote popup, used to re-fetch the quote on resume and on market-status
     * changes. The popup dismiss callback clears it.
     */
    private var quoteOverlayCheckSymbol: String? = null
    /**
     * One binding per related-symbol chip under the article. updateFromStreamer searches it to
     * apply live prices.
     */
    private var articleRelatedSymbolBindingList: MutableList<NewsArticleRelatedSymbolBinding>? = null
    /**
     * Chips in the popup's related-symbols bar; renderQuoteOverlay updates their selection
     * together.
     */
    private var overlaySymbolsBindingList: MutableList<NewsArticleRelatedSymbolBinding>? = null

    /**
     * Set when the next fetched article should open as a separate page instead of replacing this
     * one. onNewsArticleReceived consumes it, and onNewsArticleFailed resets it.
     */
    private var shouldNavigateToNewArticle = false

    /**
     * Set once a video player is added, and also for paywalled content where videos are stripped.
     */
    private var dynamicVideoAdded = false

    private var txtPriceQuoteOverlay: TextView? = null

    /**
     * The first text block added from the article body. The paywall overlay is positioned below
     * its fifth line.
     */
    private var firstDynamicTextView: TextView? = null

    private var extendedPrice: TextView? = null
    private var extendedPriceChg: TextView? = null
    private var extendedPricePctChg: TextView? = null

    /**
     * Throws if read outside the view lifetime, so it is only safe on paths that already run while
     * the view exists.
     */
    internal val binding: ActivityNewsArticleCoordinateBinding
        get() = _binding!!

    /**
     * Requires both a live binding and an attached fragment. Every presenter callback that touches
     * views checks it first.
     */
    private val isViewAvailable: Boolean
        get() = _binding != null && isAdded && !isDetached

    /**
     * Called by the pager when this page stops needing data. It stops both presenters' requests
     * and detaches the Market Pulse view, so late results are not delivered to this fragment.
     */
    override fun unSubscribeRequests() {
        if (presenter != null) {
            presenter!!.unSubscribe()
        }
        if (marketPulsePresenter != null) {
            marketPulsePresenter!!.unSubscribe()
        }
        if (marketPulsePresenter != null) {
            marketPulsePresenter!!.setMarketPulseView(null)
        }
    }

    /**
     * While hidden, the page registers for network-resume notifications from the host. It then
     * pauses playing videos and chart WebViews so off-screen pages do no work.
     */
    override fun onInvisibleToUser() {
        if (hostActivity != null) {
            hostActivity!!.addNetworkResumeHandler(this)
        }
        onPausePlayerViews()
        onPauseChart()
    }

    /**
     * The reverse of onInvisibleToUser. It also asks lazyLoad to fetch the passed article again.
     */
    override fun onVisibleToUser() {
        if (hostActivity != null) {
            hostActivity!!.removeNetworkResumeHandler(this)
        }
        if (passedBean != null) {
            lazyLoad(passedBean)
        }
        onResumePlayerViews()
        onResumeChart()
    }

    /**
     * Does nothing unless the fragment is resumed. An earlier call is not queued, so loading
     * relies on a later call from onResume or onVisibleToUser.
     */
    override fun lazyLoad(newsBean: NewsBean?) {
        if (isResumed && newsBean != null) {
            passedNewsBeanLiveData.value = newsBean
        }
    }


    /**
     * Builds the page-view state for ADBManager. Category precedence is partner perspective first,
     * then amplified content, then the plain column; for example, an amplified article in column X
     * gets articleType "Amplified Content" and articleCategory X.
     */
    private fun trackState() {
        if (newsBean == null) return
        val state: MutableMap<String, Any?> = HashMap()
        state["channel"] = "News"
        state["siteSection1"] = "News"
        state["siteSection2"] = newsBean!!.column
        state["contentType"] = "Article"
        when {
            newsBean!!.isPartnerPerspective -> state["articleCategory"] = "Paid Partner"
            newsBean!!.isAmplifiedContent -> {
                state["articleType"] = "Amplified Content"
                state["articleCategory"] = newsBean!!.column
            }

            else -> state["articleCategory"] = newsBean!!.column
        }
        state["articleAuthor"] = newsBean!!.author
        // The same map is kept on the application as digitalData before it is tracked.
        myApp.digitalData = state
        ADBManager.trackState(newsBean!!.title, myApp.digitalData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here means the sticky LoadNewArticleEvent may be delivered at once. onEvent
        // ignores it while the fragment is not yet visible and resumed.
        EventBus.getDefault().register(this)
        val args = arguments
        if (args != null) {
            passedBean = args.getParcelable("NewsBean")
            FirebaseCrashlytics.getInstance().log("article id: ${passedBean!!.id}")
        }
        // The cast assumes the fragment is always hosted by SwipingNewsActivity.
        hostActivity = getHostActivity() as SwipingNewsActivity
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ActivityNewsArticleCoordinateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the article loads, because onNewsArticleReceived only feeds data into an
        // adapter created here.
        initSotdView()

        binding.back.setOnClickListener { hostActivity?.onBackPressed() }
        // A placeholder bean that carries only column and feature, so the header and date line
        // render before the full article arrives.
        val newsBean = NewsBean()
        newsBean.column = passedBean?.column
        newsBean.feature = passedBean?.feature
        binding.newsArticle = newsBean
        binding.dateTextView.text =
            newsBean.modifiedDate.displayDateString() + newsBean.categoryPrefix(true)

        // Without arguments no article can be loaded, so the presenters and listeners below are
        // never set up.
        if (passedBean == null) {
            toast(getString(R.string.article_error_message))
            return
        }

        presenter = NewsArticlePresenter(this)
        marketPulsePresenter = MarketPulsePresenter(this)
        binding.presenter = presenter
        binding.shareImageView.isEnabled = false
        binding.shareImageView.setOnClickListener(onShareClicked)
        binding.sponsoredLogoContainer.setOnClickListener(onSponsoredLogoClicked)
        // Paywall button. It opens the shopping screen with request code 103, and onActivityResult
        // reloads the article when that purchase flow returns RESULT_OK.
        binding.subscriptionInclude.subscriptionAction.setOnClickListener {
            ADBManager.trackPaywallTap("News - " + (if (this.newsBean == null) "" else this.newsBean?.title))
            val intent = Intent(activity, ShoppingActivity::class.java)
            startActivityForResult(intent, 103)
        }

        // Beans with a real id are fetched directly. An id of 0 with a non-empty URL means only a
        // link is known, so the id is first resolved from the page HTML.
        passedNewsBeanLiveData.observe(viewLifecycleOwner, { bean ->
            if (bean != null) {
                if (bean.id != 0) {
                    refresh(bean)
                } else if (bean.url != null && bean.url.length > 0) {
                    handleNotificationPassNews(bean, false)
                }
            }
        })

        // The view model is scoped to the activity, so every article page in the pager shares the
        // same UI state.
        val vm = ViewModelProvider(requireActivity()).get(NewsArticleViewModel::class.java)
            .also { viewModel = it }

        // wasSwipe makes a page that has been swiped away pause itself. When the bottom ad slot
        // becomes visible, its ad content is requested, using the current child count of the
        // dynamic section as the ad index.
        vm.newsArtUi?.observe(viewLifecycleOwner, { uiState ->
            if (uiState.wasSwipe) {
                onInvisibleToUser()
            }
            if (uiState.isAdBottomVisible) {
                publisherAdBottom?.let {
                    adContent(it, binding.sectionDynamicContent.childCount)
                }
            }
        })

        // On each scroll, reports whether the bottom ad placeholder is on screen. The ad is
        // therefore loaded only once the user reaches it.
        binding.nSVContent.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            viewModel?.setAdBottomVisible(
                binding.nSVContent.isChildVisible(publisherAdBottom)
            )
        })

        handleStockObserver()
    }

    /**
     * Live prices from the shared streamer update the related-symbol chips or the quote popup.
     */
    private fun handleStockObserver() {
        streamerViewModel.stockModel.observe(viewLifecycleOwner, {
            if (it != null) {
                updateFromStreamer(it)
            }
        })
    }

    /**
     * A change in market status re-fetches the popup quote, because the price fields used differ
     * between open and extended hours.
     */
    private fun handleMarketStatusObserver() {
        streamerViewModel.marketStatus?.hasActiveObservers()
        streamerViewModel.marketStatus?.observe(viewLifecycleOwner, {
            if (it != null) {
                updateMarketStatus()
            }
        })
    }

    /**
     * Only "Stock of the Day" articles get the SOTD pager; for every other column this method does
     * nothing.
     */
    private fun initSotdView() {
        if (getString(R.string.column_ibd_stock_of_the_day) == passedBean?.column) {
            sotdAdapter = SotdAdapter(passedBean?.sotdData, context)
            binding.includeNewArticle.viewpager.adapter = sotdAdapter
            TabLayoutMediator(
                binding.includeNewArticle.tabLayout,
                binding.includeNewArticle.viewpager
            ) { tab, position ->
                tab.setCustomView(R.layout.sotd_custom_tab_view)
                // Sets the selected state of a tab only when the tab is created; later changes are
                // handled by SotdTabSelectedListener.
                val handler = tab.customView
                if (handler != null) {
                    val tabName = handler.findViewById<TextView>(R.id.tab_name)!!
                    val tabIndicatorLine = handler.findViewById<TextView>(R.id.tab_bottom_line)!!
                    tabName.isSelected = binding.includeNewArticle.tabLayout.selectedTabPosition == position
                    tabIndicatorLine.visibility = if (tabName.isSelected) View.VISIBLE else View.INVISIBLE
                    tabName.text = resources.getStringArray(R.array.news_article_sotd_tabs)[position]
                }
            }.attach()
            binding.includeNewArticle.tabLayout.addOnTabSelectedListener(SotdTabSelectedListener())
            binding.includeNewArticle.viewpager.clipToPadding = false
            binding.includeNewArticle.viewpager.clipChildren = false
            // Keeps up to two pages on each side alive; together with the unclipped padding this
            // lets neighbouring cards show at the edges.
            binding.includeNewArticle.viewpager.offscreenPageLimit = 2
            // Shifts each page by 32 dp per unit of position. For example, the page at position 1
            // moves 32 dp left, so its edge peeks in next to the current page.
            binding.includeNewArticle.viewpager.setPageTransformer { page: View, position: Float ->
                page.translationX = -Util.dip2px(
                    context,
                    32f
                ) * position
            }

            // Uses the loaded newsBean's SOTD data, not the passed bean, so the button does
            // nothing until the article has arrived.
            binding.includeNewArticle.add.setOnClickListener {
                if (newsBean != null &&
                    newsBean!!.sotdData != null
                ) {
                    val stock = SotmBean.StocksBean()
                    stock.symbol = newsBean?.sotdData?.symbol
                    stock.setPrice(newsBean?.sotdData?.price)
                    stock.setPriceChange(newsBean?.sotdData?.priceChange)
                    goToAddToListActivity(stock)
                }
            }

            if (null != sotdAdapter) {
                // Shows the pattern name as a heading above its description in a white tooltip.
                // Tapping inside or outside the tooltip closes it and consumes the tap.
                sotdAdapter?.setOnPatternImageClickListener { anchorView: View?, text: String?, description: String? ->
                    Tooltip.Builder(anchorView!!.context)
                        .anchor(anchorView, 0, 0, false)
                        .text("<h2>$text</h2>$description")
                        .styleId(R.style.ToolTipLayoutDefaultStyle_White)
                        .maxWidth(800)
                        .arrow(true)
                        .closePolicy(
                            ClosePolicy.Builder()
                                .inside(true)
                                .outside(true)
                                .consume(true)
                                .build()
                        )
                        .overlay(false)
                        .create()
                        .show(anchorView, Tooltip.Gravity.TOP, true)
                }
            }
        }
    }

    /**
     * Started from the activity, not the fragment, so result code 100 goes to the activity's
     * onActivityResult, not this fragment's.
     */
    private fun goToAddToListActivity(stock: SotmBean.StocksBean) {
        val intent = Intent(context, AddToListActivity::class.java)
        intent.putExtra("StocksBean", stock as Parcelable?)
        requireActivity().startActivityForResult(
            intent, 100, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        )
    }

    /**
     * A null bean becomes id 0.
     */
    private fun refresh(newsArticle: NewsBean?) {
        presenter?.getNewsArticleById(NewsAPI.NEWS_ARTICLE, newsArticle?.id ?: 0)
    }

    /**
     * If a video was fullscreen when the page paused, the fullscreen system UI flag is applied
     * again. An open quote popup re-fetches its quote, because prices may have changed while the
     * page was paused.
     */
    override fun onResume() {
        super.onResume()
        if (selectedPlayerView != null && selectedPlayerView!!.jwPlayer != null && selectedPlayerView!!.jwPlayer!!.fullscreen) {
            if (hostActivity?.window?.decorView != null) {
                hostActivity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
        if (quoteOverlayWindow != null && quoteOverlayWindow!!.isShowing) {
            presenter?.getCheckup(
                StockAPI.CHECKUP,
                quoteOverlayCheckSymbol?.uppercase(Locale.getDefault()) ?: ""
            )
        }
        // Resuming also counts as becoming visible, so a resumed page triggers lazy loading.
        onVisibleToUser()
    }

    override fun onPause() {
        onPauseChart()
        super.onPause()
    }

    /**
     * Players and chart WebViews are destroyed while the view still exists. The binding is cleared
     * only after super, and streamer subscriptions are released under the class name used when
     * subscribing.
     */
    override fun onDestroyView() {
        if (presenter != null) {
            presenter!!.detach()
        }

        destroyPlayerViews()
        destroyCharts()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        _binding = null

        streamerViewModel.onUnSubscribe(this.javaClass.name)
    }

    /**
     * 103 is the paywall purchase flow, which reloads the article only on success. 567 is the
     * share chooser, which shows the rating prompt whatever the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            103 -> if (resultCode == Activity.RESULT_OK) {
                refresh(newsBean)
            }
            567 -> IBDAppRater.showRateDialogOnArticleShare(context)

        }
    }

    /**
     * Shows both the full-cover loader and the regular loading indicator; onResponseComplete hides
     * both.
     */
    override fun onRequestStart() {
        if (!isViewAvailable) return
        showCoverLoading()
        showLoading()
    }

    override fun onResponseComplete() {
        if (!isViewAvailable) return
        dissmissCoverLoading()
        dismissLoading()
    }

    /**
     * Renders a fetched article. If the fetch came from a tapped link, the article opens as a new
     * page and this page keeps its content.
     */
    override fun onNewsArticleReceived(bean: NewsBean?) {
        if (!isViewAvailable) return

        // The market-status observer is attached only once an article has arrived.
        handleMarketStatusObserver()

        if (shouldNavigateToNewArticle) {
            shouldNavigateToNewArticle = false
            goToNewsArticleVideoPage(bean)
            return
        }

        newsBean = bean
        trackState()
        binding.shareImageView.isEnabled = true


        // The HTML is parsed before binding.newsArticle is set, so the paywall check in parseHtml
        // sees the new newsBean.
        if (bean?.html != null) {
            parseHtml(bean.html)
        }

        binding.newsArticle = bean
        binding.dateTextView.text =
            bean?.modifiedDate.displayDateString() + bean?.categoryPrefix(true)

        binding.urlClickListener = urlClickListener


        if (bean != null && getString(R.string.column_ibd_stock_of_the_day) == bean.column) {
            if (null != sotdAdapter) {
                sotdAdapter!!.setSotdData(bean.sotdData)
            }
            sotdAdapter?.notifyDataSetChanged()
        }

        // Highlight Symbols quote
        binding.relatedSymbolsContainer.removeAllViews()
        if (articleRelatedSymbolBindingList == null) {
            articleRelatedSymbolBindingList = ArrayList()
        } else {
            articleRelatedSymbolBindingList!!.clear()
        }
        onUpdateSymbols(bean?.relatedCheckUpBeans)

        binding.subscriptionInclude.subscriptionLayoutContainer.visibility = View.GONE

        // Premium articles for users without the entitlement get a blurred paywall over the
        // content. This runs in post, so layout has finished and the blur and line positions are
        // measured.
        if (newsBean?.isIsPremium == true && !UserProfile.hasIBDEntitlement()) {
            binding.contentContainer.post {
                try {
                    Util.applyWhiteBlurBackground(binding.contentContainer, binding.subscriptionInclude.subscriptionLayoutContainer)
                } catch (ex: Exception) {
                    Logger.w(ex.message ?: "")
                }
                binding.subscriptionInclude.subscriptionLayoutContainer.visibility = View.VISIBLE
                var bottom = 0
                // getLineBottom(4) is the bottom of the fifth line, which exists only when
                // lineCount is above 4. A first paragraph of three lines leaves bottom at 0, and
                // the default margin is kept.
                firstDynamicTextView?.layout?.let {
                    if (it.lineCount > 4) {
                        bottom = it.getLineBottom(4)
                    }
                }
                if (bottom > 0) {
                    (binding.subscriptionInclude.subscriptionLayoutContainer.layoutParams as FrameLayout.LayoutParams).let {
                        // Places the paywall 16 dp below the fifth line of the first paragraph, so
                        // some readable text stays above it.
                        it.topMargin = bottom + Util.dip2px(myApp, 16f)
                        binding.subscriptionInclude.subscriptionLayoutContainer.layoutParams = it
                    }

                }
                binding.subscriptionInclude.subscriptionAction.setOnClickListener {
                    ADBManager.trackPaywallTap("News - " + newsBean?.title)
                    val intent = Intent(activity, ShoppingActivity::class.java)
                    startActivityForResult(intent, 103)
                }
            }

        }
        // Uses the same category precedence as trackState, with nulls turned into empty strings.
        val articleTrackingData: MutableMap<String, Any?> = HashMap()
        articleTrackingData["articleName"] = bean?.title ?: ""
        articleTrackingData["authorName"] = newsBean?.author ?: ""
        when {
            bean?.isPartnerPerspective == true -> articleTrackingData["articleCategory"] =
                "Paid Partner"
            bean?.isAmplifiedContent == true -> {
                articleTrackingData["articleType"] = "Amplified Content"
                articleTrackingData["articleCategory"] = newsBean?.column ?: ""
            }
            else -> articleTrackingData["articleCategory"] = bean?.column ?: ""
        }

        ADBManager.trackAction("viewArticle", articleTrackingData)
        newsBean?.let {
            uacAnalytics.articleAnalytics(it)
        }
    }

    /**
     * Rebuilds the related-symbol chips from the checkup list, skipping null entries, and then
     * subscribes all their symbols to the streamer so the chips get live prices.
     */
    override fun onUpdateSymbols(checkUpBeans: List<CheckupBean?>?) {
        if (!isViewAvailable) return
        binding.relatedSymbolsContainer.removeAllViews()
        articleRelatedSymbolBindingList?.clear()
        val beans = checkUpBeans?.filterNotNull() ?: emptyList()
        val symbols = mutableListOf<String>()
        for (checkup in beans) {
            val itemBinding = DataBindingUtil.inflate<NewsArticleRelatedSymbolBinding>(
                layoutInflater,
                R.layout.child_news_article_related_symbol,
                binding.relatedSymbolsContainer,
                false
            )

            itemBinding.presenter = presenter
            itemBinding.symbol = checkup.symbol
            itemBinding.stock = checkup
            itemBinding.shouldShowPricePcntChange = true
            articleRelatedSymbolBindingList?.add(itemBinding)
            // Assumes every checkup has a symbol; a null symbol would throw here.
            symbols.add(checkup.symbol!!)
            binding.relatedSymbolsContainer.addView(itemBinding.root)
        }
        //load quotes from streamer
        streamerViewModel.subscribe(this.javaClass.name, symbols)
    }

    /**
     * Rebuilds the whole dynamic section. Old players and charts are destroyed first, and holder
     * lists and ad slots are reset, so each parse starts empty.
     */
    private fun parseHtml(html: String) {
        val htmlNodes: List<Node>
        val shouldShowAds: Boolean
        val shouldAddBottomAd: Boolean
        destroyPlayerViews()
        videoPlayerViews = ArrayList()
        destroyCharts()
        binding.sectionDynamicContent.removeAllViews()
        publisherAdViewCenter = null
        chartViewHolders = ArrayList()
        htmlContentViewHolders = ArrayList()
        val document = Jsoup.parse(html)
        // There are three modes. Entitled users get the full body without the centre ad but with
        // the bottom ad. Premium articles for other users get a short preview and no ads.
        // Everything else gets the full body and both ads.
        if (UserProfile.hasIBDEntitlement()) {
            htmlNodes = document.body().childNodes()
            shouldShowAds = false
            shouldAddBottomAd = true
        } else if (newsBean != null && newsBean!!.isIsPremium) {   //  paywallContent
            // The preview takes the first two paragraphs in document order that contain no video
            // shortcode, image or chart shortcode. For example, if paragraphs 1 and 3 are plain
            // text and paragraph 2 holds an image, the preview is paragraphs 1 and 3.
            val nodes = document.select("p")
            val nodeList = arrayListOf<Element>()
            for (index in 0 until nodes.size) {
                if (nodeList.size >= 2) break
                val node = nodes[index]
                if (!node.html().contains("[ibd-display-video") && !node.html().contains("<img") && !node.html()
                        .contains("[ibdchart")
                ) {
                    nodeList.add(node)
                }
            }
            htmlNodes = nodeList

            shouldShowAds = false
            shouldAddBottomAd = false
            // Marks video as handled, since the preview never contains one.
            dynamicVideoAdded = true
        } else {
            htmlNodes = document.body().childNodes()
            shouldShowAds = true
            shouldAddBottomAd = true
        }

        handleHtmlNodes(htmlNodes, shouldShowAds)
        if (shouldAddBottomAd) {
            addBottomAdView()
        }
    }

    /**
     * Sends each top-level node to a view builder by its content markers, and counts plain-text
     * sections so ads and Market Pulse can be placed after a given number of them.
     */
    private fun handleHtmlNodes(htmlNodes: List<Node?>?, shouldShowAds: Boolean) {
        var section = 0
        val paragraphs = htmlNodes ?: emptyList()
        for (htmlNode in paragraphs) {
            if (htmlNode == null) continue
            var htmlContent: String = htmlNode.outerHtml()
            // Skips blank nodes, style blocks and SOTD card shortcodes. The SOTD card is already
            // shown by the pager from initSotdView.
            if (htmlContent.trim { it <= ' ' }.isEmpty() || "style" == htmlNode.nodeName() || htmlContent.contains(
                    "[investors-sotd-card"
                )
            ) {
                continue
            }
            val video = htmlContent.contains("[ibd-display-video")
            val chart = htmlContent.contains("[ibdchart")
            val chartFlourish = htmlContent.contains("<div class=\"flourish-embed")
            val image = htmlContent.contains("<img")
            val table = htmlContent.contains("<table")
            // Images inside the node, placed directly or inside a link, become separate
            // ImageViews. addDynamicImage removes each one from the node, so the remaining HTML is
            // read again, and a node that held only images is dropped.
            if (image) {
                val children: List<Node> = htmlNode.childNodes()
                for (child in children) {
                    if (child.nodeName() == "img") {
                        addDynamicImage(child, binding.sectionDynamicContent)
                    }
                    if (child.nodeName() == "a") {
                        val aChildren = child.childNodes()
                        for (aChild in aChildren) {
                            if (aChild.nodeName() == "img") {
                                addDynamicImage(aChild, binding.sectionDynamicContent)
                            }
                        }
                    }
                }
                htmlContent = htmlNode.outerHtml()
                if (htmlContent.trim { it <= ' ' }.isEmpty()) continue
            }
            // The centre ad goes after the first video if it has not been placed yet. In that case
            // it takes the current section count as its index, which may be 0.
            if (video) {
                extractVideoTags(htmlNode, binding.sectionDynamicContent)
                if (publisherAdViewCenter == null && shouldShowAds) {
                    addCenterAdView(section)
                }
            } else if (chart) {
                extractChartTags(htmlNode, binding.sectionDynamicContent)
            } else if (chartFlourish) {
                extractFlourishChartTags(htmlNode, binding.sectionDynamicContent)
            } else if (table) {
                // Tables are shown in a WebView, because the TextView HTML renderer used for text
                // cannot lay them out.
                var html = ArticleTools.formatTableStyle(htmlContent)
                addWebView(html, binding.sectionDynamicContent)
            } else {
                addDynamicText(htmlContent, binding.sectionDynamicContent)
                // Only plain text counts as a section. The centre ad goes right after the first
                // one unless a video has already placed it.
                section++
                if (section == 1 && publisherAdViewCenter == null && shouldShowAds) {
                    addCenterAdView(section)
                }
            }

            // add Market Pulse after the fourth text section of "The Big Picture" articles
            passedBean?.let { bean ->
                bean.column?.let { column ->
                    if (section == 4 && !video && !chart && !chartFlourish && !table && column.trim { it <= ' ' }
                            .lowercase(Locale.getDefault()) == "the big picture"
                    ) {
                        addMarketPulse(binding.sectionDynamicContent)
                    }
                }
            }
        }
    }

    /**
     * Creates a fixed 300 dp ad slot and asks for its ad content at once.
     */
    private fun addCenterAdView(adIndex: Int) {
        publisherAdViewCenter = ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Util.dip2px(requireContext(), 300f)
            )
            minimumHeight = Util.dip2px(requireContext(), 300f)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            adContent(this, adIndex)
        }
        binding.sectionDynamicContent.addView(publisherAdViewCenter)
    }

    /**
     * The bottom slot is created empty; its content is requested only when the scroll listener
     * reports it visible.
     */
    private fun addBottomAdView() {
        publisherAdBottom = ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Util.dip2px(requireContext(), 300f)
            )
            minimumHeight = Util.dip2px(requireContext(), 300f)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        }
        binding.sectionDynamicContent.addView(publisherAdBottom)
    }

    /**
     * The composition reads newsBean when it runs; if no article is loaded yet, the slot stays
     * empty.
     */
    private fun adContent(composeView: ComposeView, adIndex: Int) {
        composeView.setContent {
            if (newsBean != null) {
                uacAds.BuildArticleAdRequest(
                    newsBean!!,
                    getString(R.string.banner_ad_unit_id_news),
                    adIndex
                )
            }
        }
    }

    /**
     * A failed article fetch after a link tap is treated as an ordinary link. If the link ends in
     * a symbol named in the article, that symbol's quote is shown; otherwise the link opens in the
     * browser.
     */
    override fun onNewsArticleFailed(errorObject: ErrorObject?) {
        if (!isViewAvailable) return

        shouldNavigateToNewArticle = false

        // With no pending link, the failure came from a normal load, so the user sees the error
        // message.
        if (clickedURL.length <= 0) {
            toast(getString(R.string.article_error_message))
            return
        }

        try {
            if (newsBean != null && newsBean!!.symbolsInBody != null && newsBean!!.symbolsInBody.isNotEmpty()) {
                // Takes the text between the last "-" and ".htm". For example,
                // "stock-news-abc.html" becomes "stock-news-abc" and then "ABC". A link without
                // ".htm" or ending in "-" throws, which leads to the browser fallback.
                val sb = StringBuilder(clickedURL)
                var i = sb.indexOf(".htm")
                if (i == -1) throw Exception("Not Stock Symbol")
                sb.delete(i, sb.length)
                i = sb.lastIndexOf("-")
                if (i == -1 || i == sb.length - 1) throw Exception("Not Stock Symbol")
                val symbol = sb.substring(i + 1, sb.length).uppercase(Locale.getDefault())
                if (!newsBean!!.symbolsInBody
                        .contains(symbol)
                ) throw Exception("Not Stock Symbol")
                presenter!!.onClickSymbol(symbol)
                // Clearing clickedURL on every path keeps the next unrelated failure from reusing
                // this link.
                clickedURL = ""
            } else {
                openBrowser(clickedURL)
                clickedURL = ""
            }
        } catch (e: Exception) {
            openBrowser(clickedURL)
            clickedURL = ""
        }
    }

    private fun openBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * The first result opens the popup; later results, after a symbol tap or a refresh, re-render
     * the open popup.
     */
    override fun onQuoteOverlayReceived(checkup: CheckupBean?) {
        if (checkup != null) {
            checkup.volume = StringUtils.processNumber(checkup.volume)
            if (quoteOverlayBinding == null) {
                openQuoteOverlay(checkup)
            } else {
                renderQuoteOverlay(checkup)
            }
        }
    }

    /**
     * Sets direction from the sign of the price change; zero counts as down (-1). For example, a
     * change of 0.0 gives -1. The checkup is then applied to the matching inline chart holders.
     */
    override fun onDynamicChartReceived(checkup: CheckupBean?) {
        if (checkup != null) {
            checkup.direction = if (checkup.priceChangeValue > 0) {
                1
            } else {
                -1
            }

            ArticleTools.updateDynamicChart(context, checkup, chartViewHolders)
        }
    }

    override fun onDynamicChartFailed(errorObject: ErrorObject?) {
        Logger.w(errorObject?.errorMessage ?: "")
    }

    override fun onQuoteOverlayFailed(errorObject: ErrorObject?) {
        Logger.w(errorObject?.errorMessage ?: "")
        toast(getString(R.string.article_error_message))
    }

    /**
     * Without an open popup, only the symbol is remembered; the popup itself is opened later from
     * onQuoteOverlayReceived.
     */
    override fun onClickSymbol(symbol: String?) {
        if (symbol != null) {
            quoteOverlayCheckSymbol = symbol
            if (quoteOverlayBinding == null) {
                return
            }

            // Rebuild the url to get chart in overlay
            refreshQuoteOverlayWebView(symbol)

            val trackingData: MutableMap<String, Any?> = HashMap()
            trackingData["stockSymbol"] = symbol
            ADBManager.trackAction("quotePopUpRelatedStockTaps", trackingData)


            val state: MutableMap<String, Any?> = HashMap()
            state["channel"] = "Stock Research"
            state["siteSection1"] = "News"
            state["siteSection2"] = newsBean?.column ?: ""
            state["siteSection3"] = "Stock Quote - Pop Up"
            state["contentType"] = "Research Tools"
            state["stockSymbol"] = symbol
            myApp.digitalData = state
            ADBManager.trackState("Stock Quote – Pop Up", myApp.digitalData)
        }
    }

    override fun onMoreInfoClicked(v: View?, checkup: CheckupBean?) {
        if (checkup?.symbol.isNullOrBlank()) {
            toast("Sorry, we're unable to load more info. Data error.")
            return
        }

        val trackingData: MutableMap<String, Any?> = HashMap()
        trackingData["stockSymbol"] = checkup?.symbol ?: ""
        ADBManager.trackAction("quotePopUpMoreDetailsTaps", trackingData)

        val syms: MutableList<String> = ArrayList()
        val symbols = binding.newsArticle?.symbolsInBody
        for (i in symbols?.indices ?: emptyList()) {
            // Every symbol is passed with a trailing "-". For example, ABC and XYZ become "ABC-"
            // and "XYZ-" in totalSymbols.
            syms.add(symbols?.get(i) + "-")
        }
        val intent = Intent(hostActivity, SwipingQuoteActivity::class.java)
        val b = Bundle()
        b.putString("StockSymbol", checkup?.symbol)
        b.putStringArray("totalSymbols", syms.toTypedArray())
        intent.putExtras(b)
        startActivity(intent)
    }

    /**
     * Updates the popup and all of its symbol chips to show the new checkup as the selected
     * symbol.
     */
    @SuppressLint("SetTextI18n")
    private fun renderQuoteOverlay(checkup: CheckupBean) {
        quoteOverlayBinding?.checkup = checkup
        if (checkup.symbol != null) {
            quoteOverlayBinding?.selectedSymbol = checkup.symbol!!.uppercase(Locale.getDefault())
            for (symbolBinding in overlaySymbolsBindingList ?: emptyList()) {
                symbolBinding.selectedSymbol = checkup.symbol!!.uppercase(Locale.getDefault())
                symbolBinding.stock = checkup
            }
        }
    }

    /**
     * Rotating to landscape makes the active player fullscreen, and rotating back leaves
     * fullscreen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (selectedPlayerView != null && selectedPlayerView!!.jwPlayer != null) {
            selectedPlayerView!!.jwPlayer!!.setFullscreen(
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE,
                false
            )
        }
        super.onConfigurationChanged(newConfig)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun openQuoteOverlay(checkup: CheckupBean) {
        val inflater = LayoutInflater.from(myApp)
        quoteOverlayBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.popup_quote_overlay,
            null,
            false
        )
        quoteOverlayBinding?.presenter = presenter
        quoteOverlayBinding?.newsArticle = binding.newsArticle
        quoteOverlayBinding?.checkup = checkup

        txtPriceQuoteOverlay = quoteOverlayBinding?.root?.findViewById(R.id.txt_price)
        extendedPrice = quoteOverlayBinding?.root?.findViewById(R.id.extended_hours_price)
        extendedPriceChg = quoteOverlayBinding?.root?.findViewById(R.id.extended_hours_price_chg)
        extendedPricePctChg = quoteOverlayBinding?.root?.findViewById(R.id.extended_hours_price_prc_chg)


        //related symbols bar
        val symbolsContainer =
            quoteOverlayBinding?.root?.findViewById<LinearLayout>(R.id.news_article_overlay_related_symbols_container)

        val scrollView =
            quoteOverlayBinding?.root?.findViewById<HorizontalScrollView>(R.id.overlay_related_symbols_scrollView)

        if (binding.newsArticle?.symbolsInBody != null) {
            if (overlaySymbolsBindingList == null) {
                overlaySymbolsBindingList = ArrayList()
            } else {
                overlaySymbolsBindingList!!.clear()
            }
            // The chips are created with the article container as layout parent but are added to
            // the popup's bar; attachToParent is false.
            for (symbol in binding.newsArticle?.symbolsInBody ?: emptyList()) {
                val itemBinding = NewsArticleRelatedSymbolBinding.inflate(
                    layoutInflater,
                    binding.relatedSymbolsContainer,
                    false
                )
                itemBinding.presenter = presenter
                itemBinding.symbol = symbol
                itemBinding.selectedSymbol = checkup.symbol!!.uppercase(Locale.getDefault())
                itemBinding.shouldShowPricePcntChange = false
                overlaySymbolsBindingList?.add(itemBinding)
                symbolsContainer?.addView(itemBinding.root)
            }
        }
        if (checkup.symbol != null) {
            quoteOverlayBinding?.selectedSymbol = checkup.symbol!!.uppercase(Locale.getDefault())
        }

        quoteOverlayWindow = Util.ShowBottomUpPopupWindow(
            activity as Activity?,
            quoteOverlayBinding?.root,
            true,
            Util.takeScreenShot(requireActivity() as Activity?),
            {
                quoteOverlayBinding?.unbind()
                quoteOverlayBinding = null
                quoteOverlayWindow = null
                quoteOverlayCheckSymbol = null
            },
            true
        )

        // The chart WebView's settings are initialised before the first chart URL is loaded into
        // it.
        val quoteWebView = quoteOverlayBinding?.root?.findViewById<BaseWebView>(R.id.quote_webView)
        if (quoteWebView != null) {
            quoteWebView.initSettings(quoteWebView.settings)
        }
        quoteOverlayCheckSymbol = checkup.symbol!!.uppercase(Locale.getDefault())

        refreshQuoteOverlayWebView(checkup.symbol!!.uppercase(Locale.getDefault()))

        // Once the bar has been laid out, it scrolls to the chip of the selected symbol. The
        // listener then removes itself so later layouts do not scroll again.
        scrollView?.let {
            it.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (overlaySymbolsBindingList != null && overlaySymbolsBindingList!!.isNotEmpty()) {
                        for (normal in overlaySymbolsBindingList!!) {
                            if (normal.symbol?.uppercase(Locale.getDefault()) == checkup.symbol!!
                                    .uppercase(Locale.getDefault())
                            ) {
                                it.scrollTo(normal.root.x.toInt(), 0)
                                break
                            }
                        }
                    }
                    it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // Subscribes the popup symbol to the streamer so its price updates live while the popup is
        // open.
        val symbol = ArrayList<String>()
        symbol.add(checkup.symbol!!)
        streamerViewModel.subscribe(this.javaClass.name, symbol)

        ADBManager.trackAction("initPopUpStockNav",
            mutableMapOf<String, Any?>().apply {
                put("stockSymbol", checkup.symbol)
                put("onPage", "News Article")
            }
        )

        val collectionQuoteTrackingData: MutableMap<String, Any?> = HashMap()
        collectionQuoteTrackingData["channel"] = "Stock Research"
        collectionQuoteTrackingData["siteSection1"] = "News"
        collectionQuoteTrackingData["siteSection2"] = newsBean?.column ?: ""
        collectionQuoteTrackingData["siteSection3"] = "Stock Quote - Pop Up"
        collectionQuoteTrackingData["contentType"] = "Research Tools"
        collectionQuoteTrackingData["stockSymbol"] = checkup.symbol
        myApp.digitalData = collectionQuoteTrackingData
        ADBManager.trackState("Stock Quote – Pop Up", myApp.digitalData)
    }

    /**
     * A WebView that has not been measured yet would give a 0-sized chart URL. In that case a
     * blank page is loaded and RefreshQuoteOverlayWebViewClient is installed with the symbol;
     * otherwise the sized URL is loaded directly.
     */
    private fun refreshQuoteOverlayWebView(symbol: String) {
        val webView = quoteOverlayBinding?.root?.findViewById<WebView>(R.id.quote_webView)
        if (webView != null && (webView.width == 0 || webView.height == 0)) {
            webView.loadUrl("about:blank")
            webView.webViewClient = RefreshQuoteOverlayWebViewClient(webView, this, symbol)
        } else {
            val url = getUrl(webView, symbol)
            webView?.loadUrl(url)
        }
    }

    /**
     * Builds the local chart page URL, with the WebView size converted from pixels to dp. For
     * example, 1080 px wide at density 3.0 gives width=360.
     */
    fun getUrl(webView: WebView?, symbol: String): String {
        val dMetrics = DisplayMetrics()
        val systemService = requireActivity().getSystemService(Context.WINDOW_SERVICE)
        val display = (systemService as WindowManager).defaultDisplay
        display.getMetrics(dMetrics)

        val webWidth = Math.round((webView?.width ?: 0) / dMetrics.density)
        val webHeight = Math.round((webView?.height ?: 0) / dMetrics.density)

        // Symbols containing "&" are escaped, so "A&B" becomes "A%26B" and does not break the
        // query string.
        var url =
            "file:///android_asset/ibdchart/IBDChart.html?symbol=" + symbol.replace(
                "&",
                "%26"
            ) + "&type=daily&width=" + webWidth + "&height=" + webHeight

        // The chart data domain is added only when StringUtils.isValid accepts the build setting.
        if (StringUtils.isValid(RuntimeBuildConfig.CHART_DATA)) {
            url += "&domainName=" + RuntimeBuildConfig.CHART_DATA
        }

        return url
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun extractVideoTags(htmlNode: Node, parent: ViewGroup) {
        // Backslashes are removed first, so escaped quotes count as attribute delimiters.
        val htmlContent = htmlNode.outerHtml().replace("\\", "")
        val pairStrings = htmlContent.split("\"".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        var videoId = ""
        var videoURL: String? = null
        var portraitURL: String? = null
        var captionsURL: String? = null
        val dtmData = HashMap<String, String>()
        for (i in pairStrings.indices) {
            if (pairStrings[i].contains("videoId")) {
                videoId = pairStrings[i + 1]
                continue
            } else if (pairStrings[i].contains("videoUrl")) {
                videoURL = pairStrings[i + 1]
                continue
            } else if (pairStrings[i].contains("thumbnailUrl")) {
                portraitURL = pairStrings[i + 1]
                continue
            } else if (pairStrings[i].contains("videoCaptionsUrl")) {
                captionsURL = pairStrings[i + 1]
                //this is the caption url
                continue
            }
            // Any other attribute whose name contains one of the tracked tag names is copied into
            // the video tracking data.
            for (embedTag in PlayerStateTracker.VIDEO_DTM_TAG_NAMES) {
                if (pairStrings[i].contains(embedTag)) {
                    val tagValue = pairStrings[i + 1]
                    dtmData[embedTag] = tagValue
                }
            }
        }
        // No player is added when the shortcode has no videoUrl or when the URL contains "uplynk".
        if (videoURL == null || videoURL.contains("uplynk")) return
        addDynamicVideo(videoId, portraitURL, videoURL, captionsURL, parent, dtmData)
        dynamicVideoAdded = true
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun extractChartTags(htmlNode: Node, parent: LinearLayout) {
        val extChart = htmlNode.outerHtml().trim { it <= ' ' }
        // The offset of 9 is the length of "[ibdchart", so parsing starts right after the tag name
        // and stops after the last quote, which drops the closing bracket.
        val ibdChart =
            extChart.substring(extChart.indexOf("[ibdchart") + 9, extChart.lastIndexOf("\"") + 1)
                .trim { it <= ' ' }
        val pairStrings =
            ibdChart.replace("(\\s*)=(\\s*)".toRegex(), "=").split(" ".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        val params = HashMap<String, String>()
        for (pairString in pairStrings) {
            val seperatorPosition = pairString.indexOf("=")
            val nameIndex = 0
            val valueLength = pairString.length
            // Pairs without "=" or with an empty name are skipped.
            if (nameIndex < seperatorPosition && seperatorPosition < valueLength) {
                try {
                    params[pairString.substring(
                        nameIndex,
                        seperatorPosition
                    )] = pairString.substring(seperatorPosition + 1, valueLength)
                        .replace("\"", "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        try {
            val inflater = LayoutInflater.from(binding.sectionDynamicContent.context)
            val chartView = inflater?.inflate(
                R.layout.layout_news_article_inline_chart,
                binding.sectionDynamicContent, false
            )
            val holder = ArticleTools.ChartViewHolder(chartView, params)
            chartViewHolders?.add(holder)
            val symbol = holder.getParam("symbol")
            holder.dynamicChartSymbol = symbol
            val type = holder.getParam("type")
            holder.getParam("position")
            holder.getParam("size")
            // Inline charts are a fixed 300 dp tall and use the full screen width in dp.
            val height = 300
            var url =
                "file:///android_asset/ibdchart/IBDChart.html?symbol=" + symbol.replace(
                    "&",
                    "%26"
                ) + "&type=" + type + "&width=" + Util.getScreenWidthDP() + "&height=" + height
            if (StringUtils.isValid(RuntimeBuildConfig.CHART_DATA)) {
                url += "&domainName=" + RuntimeBuildConfig.CHART_DATA
            }
            // Every touch is consumed, so the chart WebView never scrolls or handles taps. A press
            // followed by a release opens the quote screen for the chart's symbol.
            holder.webViewChart.setOnTouchListener(object : View.OnTouchListener {
                var pressLock = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        pressLock = true
                        return true
                    }
                    if (pressLock && event.action == MotionEvent.ACTION_UP) {
                        val symbols = symbol + "-"
                        goToQuoteActivity(symbol, arrayOf(symbols))
                    }
                    return true
                }
            })
            Logger.d("Chart URL", "Loading Chart URL: $url")
            holder.webViewChart.loadUrl(url)
            parent?.addView(chartView)

            presenter?.getDynamicChartData(StockAPI.CHECKUP, symbol.uppercase(Locale.getDefault()))
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.w("chart layout inflate failed")
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun extractFlourishChartTags(htmlNode: Node?, parent: LinearLayout) {
        val chartHtml = htmlNode.toString()
        try {
            val inflater = LayoutInflater.from(binding.sectionDynamicContent.context)

            val chartView = inflater?.inflate(
                R.layout.layout_news_article_inline_html,
                binding.sectionDynamicContent, false
            )

            val holder = ArticleTools.HtmlContentViewHolder(chartView, chartHtml)
            htmlContentViewHolders?.add(holder)
            holder.webViewChart.loadData(
                chartHtml,
                "text/html; charset=UTF-8",
                null
            )
            parent.addView(chartView)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.w("Flourish Chart layout inflate failed")
        }
    }

    /**
     * Glide loads the image into a full-width ImageView. The image node is then removed from the
     * HTML, so the same picture is not rendered again as text.
     */
    private fun addDynamicImage(htmlNode: Node, parent: ViewGroup?) {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val imageURL = htmlNode.attr("src")
        val imageView = ImageView(parent?.context)
        imageView.foregroundGravity = Gravity.CENTER_HORIZONTAL
        Glide.with(requireActivity()).asBitmap().load(imageURL).fitCenter()
            .into(DynamicImageTarget(imageView, this, imageURL))
        parent?.addView(imageView, params)
        htmlNode.remove()
    }

    @SuppressLint("WrongViewCast")
    private fun addDynamicText(content: String, parent: ViewGroup?) {
        hostActivity?.let {
            val inflater =
                it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val inlineText = inflater.inflate(
                R.layout.layout_news_article_inline_text,
                parent,
                false
            ) as TextView
            inlineText.movementMethod = LinkMovementMethod.getInstance()
            val text = Html.fromHtml(
                content,
                ArticleImageGetter(inlineText),
                ArticleTagHandler()
            ) as Spannable
            inlineText.text = ArticleTools.formatLinks(text)

            parent?.addView(inlineText)

            // Only the first text block is recorded, for positioning the paywall.
            if (firstDynamicTextView == null) {
                firstDynamicTextView = inlineText
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun addWebView(html: String, parent: ViewGroup?) {
        val webView = WebView(requireContext())
        // The asset folder as base URL lets relative references in the table HTML resolve to
        // bundled assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
        webView.webViewClient = object : WebViewClient() {
            // Taps on table links never navigate inside the WebView. The URL is kept as clickedURL
            // and resolved to an article that opens as a new page; if that fails,
            // onNewsArticleFailed falls back to the link.
            override fun shouldOverrideUrlLoading(view: WebView, urlString: String): Boolean {
                val bean = NewsBean()
                bean.url = urlString
                clickedURL = urlString
                handleNotificationPassNews(bean, true)
                return true
            }
        }
        parent?.addView(webView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun addDynamicVideo(
        videoId: String,
        portraitURL: String?,
        videoURL: String?,
        videoCaptionsURL: String?,
        parent: ViewGroup?,
        dtmData: HashMap<String, String>
    ) {
        // Players are 250 dp tall, with a 16 dp bottom margin when a context is available.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            Util.dip2px(myApp, 250f)
        )
        if (context != null) {
            params.bottomMargin = Util.dip2px(context, 16f)
        }

        try {
            // Players are added only after the article and host activity are both known, because
            // the loader and tracker are built from them.
            whenAllNotNull(newsBean, hostActivity) { (nBean, hActy) ->
                val bean = nBean as NewsBean
                val newsActivity = hActy as SwipingNewsActivity
                val playerView = MyJwPlayerView(newsActivity, viewLifecycleOwner)
                parent?.addView(playerView, params)

                // The video source is set up in a coroutine tied to the fragment lifecycle, so it
                // is cancelled if the fragment is destroyed.
                lifecycleScope.launch(
                    block = DynamicVideoLoader(
                        this@NewsArticleFragment, bean,
                        videoId, playerView, parent, videoURL, portraitURL, videoCaptionsURL
                    )
                )

                val vt = VideoTracker(
                    playerView,
                    bean,
                    this@NewsArticleFragment,
                    newsActivity,
                    uacAnalytics
                ).apply {
                    setEmbeddedVideoDTMTrackingData(dtmData)
                }
                // The same tracker receives playback, ad, fullscreen and mute events.
                playerView.jwPlayer?.let {
                    it.addListener(EventType.COMPLETE, vt)
                    it.addListener(EventType.PLAY, vt)
                    it.addListener(EventType.TIME, vt)
                    it.addListener(EventType.AD_PLAY, vt)
                    it.addListener(EventType.AD_PAUSE, vt)
                    it.addListener(EventType.FULLSCREEN, vt)
                    it.addListener(EventType.AD_COMPLETE, vt)
                    it.addListener(EventType.MUTE, vt)
                    it.addListener(EventType.PAUSE, vt)
                }
                val fullscreenHandler: FragmentPlayerFullscreenHandler =
                    VideoFullscreenHandler(
                        newsActivity,
                        playerView,
                        this@NewsArticleFragment
                    )
                playerView.jwPlayer?.setFullscreenHandler(fullscreenHandler)
                playerView.onResume()
                // Registering the player here is what lets pause, resume, destroy and back-press
                // handling find it.
                videoPlayerViews?.add(playerView)

                Logger.d("addDynamicVideo", "Loading Video Url: $videoURL")
            }

        } catch (t: IllegalArgumentException) {
            Logger.w("date format errors.")
            t.printStackTrace()
        } catch (t: Exception) {
            Logger.w("video player init error")
            t.printStackTrace()
        }

    }

    /**
     * Adds the collapsed Market Pulse card. Tapping it opens a dialog with the article id, the
     * publish date and any pulse data already received.
     */
    private fun addMarketPulse(parent: ViewGroup?) {
        val context = context
        val layoutInflaterInstance = LayoutInflater.from(context)
        marketPulseLayout = layoutInflaterInstance.inflate(
            R.layout.child_market_pulse_collapse,
            parent,
            false
        ) as ViewGroup
        parent?.addView(marketPulseLayout)
        marketPulseLayout?.setOnClickListener {
            val dialogFragment = MarketPulseDialogFragment.newInstance(Bundle().apply {
                putString("articleId", passedBean?.id.toString())
                putString("articleDate", passedBean?.publishDate.toString())
                marketPulseBean?.let { putParcelable("data", it) }
            })
            dialogFragment.showNow(parentFragmentManager, "MarketPulse")
        }

        //delay a while for maket pulse api
        parent?.post {
            marketPulsePresenter?.getMarketPulseByDate(passedBean?.publishDate)
        }
    }

    /**
     * With no players yet, the article may not have loaded, so lazyLoad is asked to fetch the
     * passed article.
     */
    private fun onResumePlayerViews() {
        if (videoPlayerViews != null && videoPlayerViews!!.isNotEmpty()) {
            for (playerView in videoPlayerViews!!) {
                playerView.onResume()
            }
        } else {
            passedBean?.let { lazyLoad(it) }
        }
    }

    /**
     * Idle players are left alone, buffering players are stopped, and playing players are paused.
     */
    private fun onPausePlayerViews() {
        if (videoPlayerViews != null) {
            for (playerView in videoPlayerViews!!) {
                val state = playerView.jwPlayer?.state
                if (state === PlayerState.IDLE) {
                    continue
                } else if (state === PlayerState.BUFFERING) {
                    playerView.jwPlayer?.stop()
                }
                if (state === PlayerState.PLAYING) {
                    playerView.jwPlayer?.pause()
                }
            }
        }
    }

    /**
     * Each player is detached from its parent before onDestroy. The list is then cleared and set
     * to null, so later pause and resume calls find nothing.
     */
    private fun destroyPlayerViews() {
        if (videoPlayerViews != null) {
            val it: ListIterator<MyJwPlayerView> = videoPlayerViews!!.listIterator()
            while (it.hasNext()) {
                val playerView = it.next()
                val playerViewParent = playerView.parent
                if (playerViewParent != null) {
                    (playerViewParent as ViewGroup).removeView(playerView)
                } else {
                    //player view is no longer attached to a parent view
                    Logger.w("NewsArticleFragment", "destroyPlayerViews: player parent == null")
                }
                playerView.onDestroy()
            }
            videoPlayerViews!!.clear()
            videoPlayerViews = null
        }
    }

    private fun onPauseChart() {
        if (chartViewHolders != null) {
            for (holder in chartViewHolders!!) {
                if (holder.webViewChart != null) {
                    holder.onPauseChart()
                }
            }
        }
    }

    private fun onResumeChart() {
        if (chartViewHolders != null) {
            for (holder in chartViewHolders!!) {
                if (holder.webViewChart != null) {
                    holder.onResumeChart()
                }
            }
        }
    }

    /**
     * The holder list is only emptied, not set to null, so parseHtml can reuse the same field.
     */
    private fun destroyCharts() {
        if (chartViewHolders != null) {
            for (viewHolder in chartViewHolders!!) {
                if (viewHolder.webViewChart != null) {
                    viewHolder.destroyChart()
                }
            }
            chartViewHolders!!.clear()
        }
    }

    /**
     * Returns true when the back press was handled here. The open quote popup is closed first,
     * then the first fullscreen player leaves fullscreen; only when neither applies does the host
     * handle back.
     */
    fun onBackPressed(): Boolean {
        // needs to check views from top to bottom
        if (quoteOverlayWindow != null) {
            quoteOverlayWindow!!.dismiss()
            return true
        }
        if (videoPlayerViews != null && videoPlayerViews!!.isNotEmpty()) {
            for (playerView in videoPlayerViews!!) {
                if (playerView.jwPlayer != null && playerView.jwPlayer!!.fullscreen) {
                    playerView.jwPlayer!!.setFullscreen(false, false)
                    return true
                }
            }
        }
        return false
    }

    /**
     * A null result hides the card. Otherwise the data is kept for the dialog and the trend icon
     * is chosen by exact match on the outlook text; any other non-null outlook gets the upward
     * icon.
     */
    override fun onMarketPulseReceived(bean: MarketPulseBean?) {
        marketPulseLayout?.apply {
            run {
                if (bean == null) {
                    this.visibility = View.GONE
                } else {
                    this@NewsArticleFragment.marketPulseBean = bean
                    bean.currentOutlook?.let { trend ->
                        val imageView =
                            marketPulseLayout?.findViewById<ImageView>(R.id.market_pulse_collapse_trend_imageView)
                        if (trend == "Market in correction") {
                            imageView?.setImageResource(R.drawable.ibd_dowmward_trend_icon)
                        } else if (trend == "Uptrend under pressure") {
                            imageView?.setImageResource(R.drawable.ibd_under_pressure_icon)
                        } else {
                            imageView?.setImageResource(R.drawable.ibd_upward_trend_icon)
                        }
                    }


                }
            }
        }
    }

    /**
     * The card is hidden, so a failed request leaves no empty card.
     */
    override fun onMarketPulseFailed(errorObject: ErrorObject?) {
        Logger.w(errorObject?.errorMessage ?: "")
        marketPulseLayout?.apply { visibility = View.GONE }
    }

    /**
     * Handles taps on links in data-bound article text with the same symbol parsing as
     * onNewsArticleFailed. It returns true only when the link names one of the article's symbols
     * and a presenter exists to show the quote.
     */
    private val urlClickListener =
        OnUrlClickListener { url ->
            if (newsBean?.symbolsInBody != null
                && newsBean!!.symbolsInBody.isNotEmpty()
            ) {
                val sb = StringBuilder(url)

                var i = sb.indexOf(".htm")
                if (i == -1) return@OnUrlClickListener false
                sb.delete(i, sb.length)
                i = sb.lastIndexOf("-")
                if (i == -1 || i == sb.length - 1) return@OnUrlClickListener false
                val symbol = sb.substring(i + 1, sb.length).uppercase(Locale.getDefault())
                if (!newsBean!!.symbolsInBody
                        .contains(symbol)
                ) return@OnUrlClickListener false
                if (presenter != null) {
                    presenter?.onClickSymbol(symbol)
                    return@OnUrlClickListener true
                }
            }
            false
        }

    /**
     * Re-fetches only when the popup has a symbol, so the popup switches between regular and
     * extended-hours fields.
     */
    private fun updateMarketStatus() {
        if (quoteOverlayCheckSymbol != null) {
            presenter?.getCheckup(StockAPI.CHECKUP, quoteOverlayCheckSymbol!!.uppercase(Locale.getDefault()))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateFromStreamer(stock: StockModel) {
        var checkup: CheckupBean? = null
        var bindingElement: NewsArticleRelatedSymbolBinding? = null
        if (null == quoteOverlayBinding) {
            if (null == articleRelatedSymbolBindingList) {
                articleRelatedSymbolBindingList = ArrayList()
            }
            val size = articleRelatedSymbolBindingList!!.size
            for (i in 0 until size) {
                bindingElement = articleRelatedSymbolBindingList!![i]
                if (bindingElement.stock?.symbol == stock.symbol) {
                    checkup = bindingElement.stock
                    break
                }
            }
        } else {
            checkup = quoteOverlayBinding?.checkup
        }
        if (null != checkup && stock.symbol == checkup.symbol) {
            checkup.volume = stock.stringVolume
            checkup.volumePctChange = stock.stringVolumePct
            // During market hours, the main price fields are updated and the popup price flashes
            // up or down. Outside market hours, only the popup's extended-hours fields change, and
            // the chips keep their last regular price.
            if (stock.hasOpenMarketStatus()) {
                checkup.price = stock.price
                checkup.priceChange = stock.priceChange
                checkup.pricePctChange = stock.pricePctChange
                checkup.direction = stock.direction
                if (null != quoteOverlayBinding) {
                    quoteOverlayBinding?.checkup = checkup
                } else {
                    bindingElement!!.stock = checkup
                }

                if (txtPriceQuoteOverlay != null) {
                    if (checkup.direction > 0) {
                        Util.setValueIncreaseAnimation(
                            requireContext(),
                            txtPriceQuoteOverlay
                        )
                    } else if (checkup.direction < 0) {
                        Util.setValueDecreaseAnimation(
                            requireContext(),
                            txtPriceQuoteOverlay
                        )
                    }
                }
            } else {
                if (quoteOverlayBinding != null) {
                    StringUtils.dollarText(extendedPrice, stock.price)
                    StringUtils.absVal(extendedPriceChg, stock.priceChange, false)
                    StringUtils.roundValue(extendedPricePctChg, stock.pricePctChange, true)
                    checkup.direction = stock.direction
                    if (checkup.direction > 0) {
                        Util.setValueIncreaseAnimation(
                            requireContext(),
                            extendedPrice
                        )
                    } else if (checkup.direction < 0) {
                        Util.setValueDecreaseAnimation(
                            requireContext(),
                            extendedPrice
                        )
                    }
                }
            }
        }
    }


    /**
     * Sticky, so an event posted before this page existed is still delivered. Events are ignored
     * unless this page is the visible, resumed one.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoadNewArticleEvent) {
        if (!isVisible || !isResumed) return

        // Starting a load only shows the loaders. The finishing event is removed from the sticky
        // store before it is acted on, so only one page handles it.
        if (event.isStartLoading) {
            showCoverLoading()
            showLoading()
        } else {
            val loadNewArticle: LoadNewArticleEvent? =
                EventBus.getDefault().removeStickyEvent(
                    LoadNewArticleEvent::class.java
                )
            if (loadNewArticle != null) {
                shouldNavigateToNewArticle = true
                // The URL in the stored sticky event is preferred over the one in the delivered
                // event, and it becomes the fallback if the fetch fails.
                if (loadNewArticle.url?.isNotEmpty() == true) {
                    clickedURL = loadNewArticle.url
                } else if (event.url?.isNotEmpty() == true) {
                    clickedURL = event.url
                }
                presenter?.getNewsArticleById(NewsAPI.NEWS_ARTICLE, event.articleID)
            }
        }
    }

    /**
     * The first call uses a white background, hiding the empty layout before any article is shown.
     * Later calls use background resource 0, so the current article stays visible under the
     * loader.
     */
    private fun showCoverLoading() {
        //if shouldCoverBackgroundLoad is true, that means it called for the first time
        _binding?.loadingContainer?.setBackgroundResource(if (shouldCoverBackgroundLoad) R.color.color_white else 0)
        _binding?.loadingContainer?.visibility = View.VISIBLE
        shouldCoverBackgroundLoad = false
    }

    private fun dissmissCoverLoading() {
        _binding?.loadingContainer?.visibility = View.GONE
    }


    /**
     * Fetches the linked page on an IO thread and takes its short-link id. Any error emits "0"
     * instead. On the main thread that id is then fetched as an article, unless the view is gone.
     */
    private fun handleNotificationPassNews(passedBean: NewsBean, navigateToNewArticle: Boolean) {
        onRequestStart()

        Observable.create({ emitter: Emitter<String> ->
            try {
                emitter.onNext(
                    Util.getHtmlShortLink(
                        Util.getHtmlDocument(
                            passedBean.url
                        )
                    )
                )
                emitter.onCompleted()
            } catch (ex: Exception) {
                ex.printStackTrace()
                emitter.onNext("0")
            }
        }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ id ->
                if (!isViewAvailable) return@subscribe
                // The flag is set just before the fetch, so onNewsArticleReceived knows whether to
                // open a new page or render here.
                shouldNavigateToNewArticle = navigateToNewArticle
                presenter?.getNewsArticleById(NewsAPI.NEWS_ARTICLE, id.toInt())
            })
    }


    companion object {

        /**
         * A null bundle leaves the fragment without arguments, and onViewCreated then shows the
         * article error.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): NewsArticleFragment {
            val articleLazyFragment = NewsArticleFragment()
            bundle?.let {
                articleLazyFragment.arguments = it
            }
            return articleLazyFragment
        }
    }

    /**
     * Does nothing until an article has loaded. It shares the title and URL on two lines; the
     * chooser uses request code 567, whose result shows the rating prompt.
     */
    private val onShareClicked = View.OnClickListener {
        if (newsBean == null) {
            return@OnClickListener
        }

        //analytics
        val trackingData: MutableMap<String, Any?> = HashMap()
        trackingData["articleName"] = newsBean!!.title
        trackingData["authorName"] = newsBean!!.author
        ADBManager.trackAction("articleShare", trackingData)

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, """
     ${newsBean!!.title}
     ${newsBean!!.url}
     """.trimIndent()
        )
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, newsBean!!.title)
        startActivityForResult(
            Intent.createChooser(shareIntent, "Share article to..."),
            567
        )
    }

    /**
     * Opens the sponsor site in a browser only when the article has a sponsor URL.
     */
    private val onSponsoredLogoClicked = View.OnClickListener {
        newsBean?.sponsorWebsiteURL?.let {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(it)
            startActivity(intent)
        }
    }
}
