/*
 * Shows one news article fetched by id, splitting its HTML body into inline text, chart and video
 * views with ad slots, and opening a bottom-up quote popup when a stock link is tapped. onCreate
 * reads the passed NewsBean and refresh asks NewsArticlePresenter for the article. The presenter
 * answers through the INewsArticleVIew callbacks: onNewsArticleReceived rebuilds
 * sectionDynamicContent through extractVideoTags and addDynamicText, and chart data returns
 * through onDynamicChartReceived, which is matched to chartViewHolders by symbol. The popup's
 * state (quoteOverlayBinding, quoteOverlayWindow, quoteOverlayCheckSymbol) is created in
 * openQuoteOverlay, updated by streamer ticks and market status changes, and cleared only by the
 * popup's dismiss callback.
 */
package com.lanvodex.ibdapp.newsarticle

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebSettings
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
import androidx.lifecycle.lifecycleScope
import com.RuntimeBuildConfig
import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.BaseActivity
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.api.NewsAPI
import com.lanvodex.ibdapp.api.StockAPI
import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.databinding.ActivityNewsArticleBinding
import com.lanvodex.ibdapp.databinding.NewsArticleRelatedSymbolBinding
import com.lanvodex.ibdapp.databinding.PopupQuoteOverlayBinding
import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics
import com.lanvodex.ibdapp.frameworks.uac.UacAds
import com.lanvodex.ibdapp.model.CheckupBean
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter
import com.lanvodex.ibdapp.quote.SwipingQuoteActivity
import com.lanvodex.ibdapp.shopping.ShoppingActivity
import com.lanvodex.ibdapp.streamer.StockModel
import com.lanvodex.ibdapp.utils.IBDAppRater
import com.lanvodex.ibdapp.utils.StringUtils
import com.lanvodex.ibdapp.utils.TimeFormatter
import com.lanvodex.ibdapp.utils.Util
import com.lanvodex.ibdapp.utils.extensions.categoryPrefix
import com.lanvodex.ibdapp.utils.extensions.displayDateString
import com.lanvodex.ibdapp.widgets.MyJwPlayerView
import com.lanvodex.ibdapp.widgets.MyWebView
import com.jwplayer.pub.api.events.EventType
import com.orhanobut.logger.Logger
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.callback.OnUrlClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

/**
 * Receives presenter results through INewsArticleVIew and reloads the article through
 * NetworkResumeHandler when connectivity returns.
 */
@AndroidEntryPoint
class NewsArticleActivity : Hilt_NewsArticleActivity(), INewsArticleVIew, BaseActivity.NetworkResumeHandler {

	private lateinit var binding: ActivityNewsArticleBinding
	/**
	 * Article last delivered by the presenter; null until onNewsArticleReceived runs, so sharing,
	 * tracking and ad composition all check it first.
	 */
	private var newsBean: NewsBean? = null
	/**
	 * Bean from the launching intent; only its id, column and feature are read here.
	 */
	private var passedBean: NewsBean? = null
	private var presenter: NewsArticlePresenter? = null
	/**
	 * Price text inside the popup, animated up or down when a streamer tick arrives during open
	 * market hours.
	 */
	private var txtPriceQuoteOverlay: TextView? = null
	private var quoteOverlayWindow: PopupWindow? = null
	private var quoteOverlayBinding: PopupQuoteOverlayBinding? = null
	/**
	 * Symbol the popup currently shows; used to refetch its checkup on resume and on each market
	 * status change.
	 */
	private var quoteOverlayCheckSymbol: String? = null
	/**
	 * First inline text view of the current rebuild; the paywall offer is positioned against its
	 * fifth line.
	 */
	private var firstDynamicTextView: TextView? = null
	/**
	 * Center ad of the current rebuild; non-null means it has been added, so each rebuild gets at
	 * most one.
	 */
	private var publisherAdViewCenter: ComposeView? = null
	private var extendedPrice: TextView? = null
	private var extendedPriceChg: TextView? = null
	private var extendedPricePctChg: TextView? = null
	/**
	 * One holder per inline chart, searched by symbol when that chart's quote data arrives.
	 */
	private val chartViewHolders = mutableListOf<ChartViewHolder>()
	/**
	 * Capitalised type of the chart most recently parsed by addDynamicText.
	 */
	private var chartType: String? = null
	/**
	 * Gates updateDynamicChart; stays false until at least one inline chart has been added.
	 */
	private var hasDynamicChart = false
	/**
	 * Allows only one inline video per rebuild; set up front for premium articles shown to readers
	 * without entitlement so they get none.
	 */
	private var dynamicVideoAdded = false
	@Inject
	lateinit var uacAds: UacAds
	@Inject
	lateinit var uacAnalytics: UACAnalytics
	/**
	 * Players that must receive the activity's resume, pause and destroy events, and that are
	 * destroyed before each rebuild.
	 */
	private var videoPlayerViews: MutableList<MyJwPlayerView>? = mutableListOf()
	/**
	 * Related-symbol rows inside the popup, kept so the selected symbol can be re-highlighted and
	 * scrolled into view.
	 */
	private var overlaySymbolsBindingList: MutableList<NewsArticleRelatedSymbolBinding>? = null
	/**
	 * Does nothing before onCreate creates the presenter.
	 */
	override fun unSubscribeRequests() {
		if(presenter != null) {
			presenter!!.unSubscribe()
		}
	}

	/**
	 * Shares title and URL as plain text through a chooser; request code 567 makes
	 * onActivityResult show the rate dialog afterwards. The share button stays disabled until the
	 * article arrives, and newsBean is checked again here.
	 */
	private val onShareClicked = View.OnClickListener {
		if (newsBean != null) {
			val adbParams = HashMap<String, Any?>()
			adbParams["articleName"] = newsBean?.title?:""
			adbParams["authorName"] = newsBean?.author?:""
			ADBManager.trackAction("articleShare", adbParams)
			val sharingIntent = Intent()
			sharingIntent.action = Intent.ACTION_SEND
			sharingIntent.type = "text/plain"
			val subject = newsBean?.title
			val body = "${newsBean?.title}\n${newsBean?.url}".trimIndent()
			sharingIntent.putExtra(Intent.EXTRA_TEXT, body)
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
			startActivityForResult(
				Intent.createChooser(sharingIntent, "Share article to..."), 567
			)
		}
	}

	/**
	 * Builds the page-view map from the loaded article: paid partner articles are categorised as
	 * "Paid Partner", otherwise the column is the category and amplified content adds an article
	 * type.
	 */
	override fun trackState() {
		if (newsBean != null) {
			val map: MutableMap<String, Any?> = HashMap()
			map["channel"] = "News"
			map["siteSection1"] = "News"
			map["siteSection2"] = newsBean?.column?:""
			map["contentType"] = "Article"
			if (newsBean?.isPartnerPerspective == true) {
				map["articleCategory"] = "Paid Partner"
			} else {
				if (newsBean?.isAmplifiedContent == true) {
					map["articleType"] = "Amplified Content"
				}
				map["articleCategory"] = newsBean?.column?:""
			}
			map["articleAuthor"] = newsBean?.author?:""
			map["publishDate"] = TimeFormatter.convertEastern2PacificTime(newsBean?.publishDate?:"")
			// Stored on myApp first so the same map is what trackState sends.
			myApp.digitalData = map
			ADBManager.trackState(newsBean?.title?:"", myApp.digitalData)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityNewsArticleBinding.inflate(layoutInflater)
		setContentView(binding.root)


		// Without extras, or with a missing bean or a zero id, the user sees the error toast and
		// no presenter is created, so every later presenter check finds null and skips its
		// request.
		val extras = intent.extras
		if (extras == null) {
			toast(ERROR_STRING)
			return
		} else {
			passedBean = extras.getParcelable("NewsBean")
			// Binds a bean carrying only column and feature so the header can render before the
			// full article loads.
			val bean = NewsBean()
			bean.column = passedBean?.column
			bean.feature = passedBean?.feature
			binding.newsArticle = bean
		}

		if (passedBean == null || passedBean!!.id == 0) {
			toast(ERROR_STRING)
			return
		}
		presenter = NewsArticlePresenter(this)
		refresh()
		binding.presenter = presenter
		// Tells the scrollable layout which inner container scrolls.
		binding.scrollableLayout.helper.setCurrentScrollableContainer(binding.scrollView)

		binding.shareImageView.setOnClickListener(onShareClicked)
		// Enabled in onNewsArticleReceived, once there is an article to share.
		binding.shareImageView.isEnabled = false

		// Request code 103 makes onActivityResult refetch the article when the shopping screen
		// returns RESULT_OK.
		binding.subscriptionCommonLayout.subscriptionAction.setOnClickListener {
			ADBManager.trackPaywallTap("News - " + (newsBean?.title?:""))
			startActivityForResult(
				Intent(
					this@NewsArticleActivity,
					ShoppingActivity::class.java
				), 103
			)
		}

		addNetworkResumeHandler(this)
		handleStockObserver()
	}

	/**
	 * Forwards each non-null live quote to updateFromStreamer, which ignores ticks that do not
	 * match the popup's symbol.
	 */
	private fun handleStockObserver() {
		streamerViewModel.stockModel.observe(this) { stockModel ->
			stockModel?.let {
				updateFromStreamer(it)
			}
		}
	}

	/**
	 * Registered each time the popup opens; the popup's dismiss callback removes these observers.
	 * Every status change refetches the popup symbol's checkup.
	 */
	private fun handleMarketStatusObserver() {
		streamerViewModel.marketStatus?.observe(this) { marketStatusModel ->
			marketStatusModel?.let {
				updateMarketStatus()
			}
		}
	}

	/**
	 * Requests the article by the passed id; also run from onNetworkResumed. Does nothing before
	 * the presenter exists.
	 */
	fun refresh() {
		if (presenter != null) {
			presenter!!.getNewsArticleById(NewsAPI.NEWS_ARTICLE, passedBean?.id?:0)
		}
	}

	override fun onResume() {
		super.onResume()
		// Players cannot see the activity lifecycle, so each one is forwarded the event.
		videoPlayerViews?.forEach {jwPlayer ->
			jwPlayer.onResume()
		}

		// Refetches the popup's quote after returning to the screen, so its numbers are current.
		if (quoteOverlayWindow != null && quoteOverlayWindow!!.isShowing) {
			if (presenter != null) {
				presenter?.getCheckup(StockAPI.CHECKUP, quoteOverlayCheckSymbol?.uppercase(Locale.getDefault())?:"")
			}
		}
	}

	override fun onPause() {
		// Stops playback before the players' own pause handling runs.
		videoPlayerViews?.forEach {jwPlayer ->
			jwPlayer.jwPlayer?.pause()
		}
		videoPlayerViews?.forEach {jwPlayer ->
			jwPlayer.onPause()
		}
		super.onPause()
	}

	override fun onDestroy() {
		videoPlayerViews?.forEach {jwPlayer ->
			jwPlayer.onDestroy()
		}

		removeNetworkResumeHandler(this)
		// Unsubscribes under the same localClassName key that openQuoteOverlay subscribes with.
		streamerViewModel.onUnSubscribe(localClassName)
		super.onDestroy()
	}

	override fun loginClicked(view: View) {
		super.loginClicked(view)
		val adbParams = HashMap<String, Any?>()
		myApp.setDigitalData("onPage", "News Article")
		ADBManager.trackAction("userLoginTaps", adbParams)
	}

	/**
	 * Repeatedly cuts the next "[ibd-display-video ...]" marker out of the HTML. Each pass reads
	 * the videoId, videoUrl and thumbnailUrl attributes from their first quoted occurrence,
	 * renders the text before the marker, adds a player for the first video only, and continues on
	 * the text after the closing "]". Example: "<p>A</p>[ibd-display-video videoId="v"
	 * videoUrl="u" thumbnailUrl="t"]<p>B</p>" renders "<p>A</p>", one player, then "<p>B</p>"
	 * after the loop and a bottom ad when adShow. Returns the text left after the last marker.
	 */
	private fun extractVideoTags(paragraph: String?,container:ViewGroup?, adShow:Boolean):String {
		var remainContent = paragraph?:""
		while (remainContent.contains("ibd-display-video")){
			// Takes what follows the first 'videoId="' up to the next quote; a marker without this
			// attribute makes index 1 throw.
			val videoId = remainContent.split(Regex("videoId=\"")).dropLastWhile { it.isEmpty() }
				.toTypedArray()[1].split(Regex("\"")).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
			println("-- videoId = [$videoId] --")
			val videoUrl = remainContent.split(Regex("videoUrl=\"")).dropLastWhile { it.isEmpty() }
				.toTypedArray()[1].split(Regex("\"")).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
			println("-- videoUrl = [$videoUrl] --")
			val thumb = remainContent.split(Regex("thumbnailUrl=\"")).dropLastWhile { it.isEmpty() }
				.toTypedArray()[1].split(Regex("\"")).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
			println("-- thumbnailUrl = [$thumb] --")
			val videoIndex = remainContent.indexOf("[ibd-display-video", 0)
			val videoEndIndex = remainContent.indexOf("]", videoIndex) + 1
			val textBeforeVideo = remainContent.substring(0, videoIndex)
			val textAfterVideo = remainContent.substring(videoEndIndex, remainContent.length)
			// Drops leftover attribute markup after the marker before the next pass.
			remainContent = safeRemoveExtraElements(textAfterVideo)
			//display text
			addDynamicText(textBeforeVideo,container, adShow)
			//display video
			if (!dynamicVideoAdded){
				addDynamicVideo(videoId,thumb,videoUrl,container)
				dynamicVideoAdded = true
			}

			// Places the center ad right after the first video if no text block has added it yet.
			if (publisherAdViewCenter == null && adShow) {
				addCenterAdView(1)
			}
		}

		addDynamicText(remainContent,container,adShow)

		if (adShow) {
			addBottomAdView()
		}
		return remainContent
	}

	/**
	 * Keeps the composition alive only while attached, so removeAllViews on a rebuild disposes it;
	 * the stored view marks the center ad as added.
	 */
	private fun addCenterAdView(adIndex:Int){
		val composeView = ComposeView(this)
		composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
		adContent(composeView,adIndex)
		publisherAdViewCenter = composeView
		binding.sectionDynamicContent.addView(publisherAdViewCenter)
	}

	/**
	 * Uses the current child count as the ad index, so an ad appended after five views gets index
	 * 5.
	 */
	private fun addBottomAdView(){
		val composeView = ComposeView(this)
		composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
		adContent(composeView,binding.sectionDynamicContent.childCount)
		binding.sectionDynamicContent.addView(composeView)
	}

	/**
	 * The ad request reads newsBean when the content composes; if the article is not loaded,
	 * nothing is shown.
	 */
	private fun adContent(composeView:ComposeView, adIndex: Int){
		composeView.setContent {
			if(newsBean != null){
				uacAds.BuildArticleAdRequest(newsBean!!,getString(R.string.banner_ad_unit_id_news), adIndex)
			}

		}
	}

	/**
	 * When both "&quot;}"" and "">" occur, drops everything up to and including the first "">"
	 * after the first "&quot;}"". Example: "&quot;}"><p>B" becomes "<p>B". Otherwise the text is
	 * returned unchanged.
	 */
	private fun safeRemoveExtraElements(textAfterVideo:String):String{
		if (textAfterVideo.contains("&quot;}\"") &&
			textAfterVideo.contains("\">")
		) {
			val endDiv = textAfterVideo.indexOf("&quot;}\"", 0)
			val openDiv = textAfterVideo.indexOf("\">", endDiv) + 2
			return textAfterVideo.substring(openDiv, textAfterVideo.length)
		}
		return textAfterVideo
	}

	/**
	 * Text without an "[ibdchart" marker becomes one inflated text view rendered by RichText with
	 * link underlines off and symbol links routed to onUrlClickListener. Text with a marker is
	 * split into the text before it, the chart, and the text after it; each side recurses, so
	 * several charts in one block are handled one by one.
	 */
	private fun addDynamicText(content: String?,parent: ViewGroup?, adShow: Boolean) {
		if (content == null || !content.contains("[ibdchart")) {
			val params = LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
			)
			val inflater =
				getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
			val newView =
				inflater.inflate(R.layout.layout_news_article_inline_text, null)
			val textView =
				newView.findViewById<TextView>(R.id.text1)
			RichText.fromHtml(content)
				.linkFix { holder ->
					holder.setUnderLine(
						false
					)
				}
				.urlClick(onUrlClickListener)
				.into(textView)
			parent?.addView(newView, params)
			// Only the first text block of a rebuild is kept, for the paywall offset.
			if (firstDynamicTextView == null) {
				firstDynamicTextView = textView
			}
			// The first text block added when ads are on is followed by the center ad.
			if (publisherAdViewCenter == null && adShow) {
				addCenterAdView(1)
			}
		} else {
			//logic to handle Charts
			val chartIndex = content.indexOf("[ibdchart", 0)
			var textBeforeChart = content.substring(0, chartIndex)
			val chartContent = content.substring(chartIndex, content.length)
			var chartEndIndex = chartContent.indexOf("]", 0)
			chartEndIndex = chartEndIndex + 1
			var textAfterChart = content.substring(
				textBeforeChart.length + chartEndIndex,
				content.length
			)
			val finalChartElement =
				chartContent.substring(0, chartEndIndex)
			// The offsets 8, 6, 6 and 10 skip 'symbol="', 'type="', 'size="' and 'position="'
			// including the opening quote, so each value runs to the next quote: "ABC", "daily",
			// "s", "p".
			val indexOfChartSymbol = finalChartElement.indexOf("symbol=", 0)
			val chartSymbol = finalChartElement.substring(
				indexOfChartSymbol + 8,
				finalChartElement.length
			)
			val chartSymbolFinal = chartSymbol.substring(
				0,
				chartSymbol.indexOf("\"", 0)
			)
			val indexOfChartType = finalChartElement.indexOf("type=", 0)
			val chartType = finalChartElement.substring(
				indexOfChartType + 6,
				finalChartElement.length
			)
			val chartTypeFinal = chartType.substring(
				0,
				chartType.indexOf("\"", 0)
			)
			this.chartType = getChartTypeInCaps(chartTypeFinal)
			val indexOfChartSize = finalChartElement.indexOf("size=", 0)
			val chartSize = finalChartElement.substring(
				indexOfChartSize + 6,
				finalChartElement.length
			)
			val chartSizeFinal = chartSize.substring(
				0,
				chartSize.indexOf("\"", 0)
			)
			val indexOfChartPosition = finalChartElement.indexOf(
				"position=",
				0
			)
			val chartPosition = finalChartElement.substring(
				indexOfChartPosition + 10,
				finalChartElement.length
			)
			val chartPositionFinal = chartPosition.substring(
				0,
				chartPosition.indexOf("\"", 0)
			)
			println("Chart Parsing Success")
			// Removes the paragraph tags that wrapped the marker, so in the example the sides
			// become "<p>x</p>" and "<p>y</p>" with no empty paragraph left behind.
			if (textBeforeChart.endsWith("<p>")) {
				textBeforeChart = textBeforeChart.substring(0, textBeforeChart.length - 3)
			}
			if (textAfterChart.startsWith("</p>")) {
				textAfterChart = textAfterChart.substring(4, textAfterChart.length)
			}

			// Inflating Text Before Chart
			if (textBeforeChart.isNotEmpty()) {
				addDynamicText(textBeforeChart,parent, adShow)
			}
			// Inflating Chart
			addDynamicChart(
				chartSymbolFinal,
				chartTypeFinal,
				chartSizeFinal,
				chartPositionFinal,
				parent
			)
			// Inflating Text After Chart
			if (textAfterChart.isNotEmpty()) {
				addDynamicText(textAfterChart,parent, adShow)
			}
		}
	}

	
	/**
	 * Negative makes inline charts fill the parent's width; any other value is used as the chart
	 * width in pixels.
	 */
	var width = -1
	/**
	 * Inflates a chart block, wires its views into a ChartViewHolder, loads the bundled chart page
	 * and requests the symbol's quote so the header can be filled in later.
	 */
	private fun addDynamicChart(
		chartSymbolFinal: String,
		chartTypeFinal: String,
		chartSizeFinal: String,
		chartPositionFinal: String,
		parent: ViewGroup?
	) {
		val params = LinearLayout.LayoutParams(
			if (width < 0) LinearLayout.LayoutParams.MATCH_PARENT else width,
			LinearLayout.LayoutParams.WRAP_CONTENT
		)
		val inflater =
			getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val newView = inflater.inflate(
			R.layout.layout_news_article_inline_chart, null
		)
		val viewHolder = ChartViewHolder()
		viewHolder.txtChartTitle =
			newView.findViewById(R.id.txt_title)
		viewHolder.txtChartSymbol =
			newView.findViewById(R.id.txt_symbol)
		viewHolder.txtChartPrice =
			newView.findViewById(R.id.txt_price)
		viewHolder.txtChartPriceChange =
			newView.findViewById(R.id.txt_price_change)
		viewHolder.txtChartPeriodicity =
			newView.findViewById(R.id.txt_periodicity)
		viewHolder.txtChartPricePercChange =
			newView.findViewById(R.id.txt_price_change_perc)
		viewHolder.imgChartDirection =
			newView.findViewById(R.id.img_direction)
		viewHolder.webViewChart =
			newView.findViewById(R.id.quote_webView)
		initDynamicWebView(viewHolder.webViewChart)
		val displayMetrics = DisplayMetrics()
		(this.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
			displayMetrics
		)
		// Screen width in dp for the page, e.g. 1080 px at density 2.75 gives 393; the height
		// passed is always 300.
		val dpWidth = Math.round(
			displayMetrics.widthPixels / displayMetrics.density
		)
		viewHolder.webViewChart?.loadUrl(
			"file:///android_asset/ibdchart/IBDChart.html?symbol=" + Uri.encode(
				chartSymbolFinal
			) + "&type=" + Uri.encode(chartTypeFinal) + "&width=" + dpWidth + "&height=" + 300 + (if (
				StringUtils.isValid(
					RuntimeBuildConfig.CHART_DATA
				)
			) "&domainName=" + RuntimeBuildConfig.CHART_DATA else "")
		)
		parent?.addView(newView, params)
		// Every event is consumed, so the page itself never gets touches; an up that follows a
		// down opens the quote screen for this symbol with the "SYMBOL-" list form that
		// onMoreInfoClicked also builds.
		viewHolder.webViewChart?.setOnTouchListener(object : View.OnTouchListener {
			private var pressLock = false
			override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
				if (motionEvent.action == MotionEvent.ACTION_DOWN) {
					pressLock = true
					return true
				} else if (pressLock && motionEvent.action == MotionEvent.ACTION_UP) {
					goToQuoteActivity(
						chartSymbolFinal,
						arrayOf(
							"$chartSymbolFinal-"
						)
					)
				}
				return true
			}
		})
		viewHolder.dynamicChartSymbol = chartSymbolFinal
		viewHolder.chartPeriodicity = getChartTypeInCaps(chartTypeFinal)
		hasDynamicChart = true
		chartViewHolders.add(viewHolder)
		// Requested after the holder is in chartViewHolders, so onDynamicChartReceived can find
		// it.
		if (presenter != null) {
			presenter!!.getDynamicChartData(
				StockAPI.CHECKUP,
				chartSymbolFinal.uppercase(Locale.getDefault())
			)
		}
	}

	/**
	 * Scripts run for the chart page and file access is on for the bundled asset, while file-URL
	 * cross access is off and mixed content is blocked.
	 */
	private fun initDynamicWebView(webView: MyWebView?) {
		webView?.setShouldInterceptTouch(true)
		val settings = webView?.settings
		if (webView != null && settings != null) {
			settings.builtInZoomControls = false
			settings.displayZoomControls = false
			settings.javaScriptEnabled = true
			webView.isVerticalScrollBarEnabled = false
			settings.allowFileAccess = true
			settings.domStorageEnabled = true
			settings.databaseEnabled = true
			settings.cacheMode = WebSettings.LOAD_DEFAULT
			settings.defaultTextEncodingName = "utf-8"
			settings.useWideViewPort = false
			settings.loadWithOverviewMode = true
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
			settings.allowUniversalAccessFromFileURLs = false
			settings.allowFileAccessFromFileURLs = false
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
			settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
		}
	}
	/**
	 * Cleared after the first video here; the player setup passes its inverse as the last
	 * argument.
	 */
	private var isFirstShowing = true

	/**
	 * Adds a 250 dp tall player and, when an article is loaded, attaches the tracker, registers
	 * the player for lifecycle forwarding and configures it asynchronously.
	 */
	private fun addDynamicVideo(videoId: String, thumb: String, videoUrl: String, parent: ViewGroup?) {
		val params = LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			Util.dip2px(myApp, 250f)
		)
		val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val newView =
			inflater.inflate(R.layout.layout_news_article_inline_video, null)
		val jwPlayerView = newView.findViewById<MyJwPlayerView>(R.id.playerView)!!
		jwPlayerView.setOwner(this)
		if (newView.layoutParams is ViewGroup.MarginLayoutParams) {
			val marginLayoutParams = newView.layoutParams as ViewGroup.MarginLayoutParams
			marginLayoutParams.topMargin = Util.dip2px(applicationContext, -24f)
		}

		parent?.addView(newView, params)

		// Without a loaded article the player is added to the layout but never configured or
		// tracked.
		newsBean?.let {newsArticle ->
			val uacPlayerStateTracker = PlayerStateTracker(jwPlayerView, newsArticle, uacAnalytics)
			jwPlayerView.jwPlayer?.addListener(EventType.COMPLETE, uacPlayerStateTracker)
			jwPlayerView.jwPlayer?.addListener(EventType.PLAY, uacPlayerStateTracker)
			jwPlayerView.jwPlayer?.addListener(EventType.TIME, uacPlayerStateTracker)
			jwPlayerView.jwPlayer?.addListener(EventType.AD_PLAY, uacPlayerStateTracker)
			jwPlayerView.jwPlayer?.addListener(EventType.AD_PAUSE, uacPlayerStateTracker)
			jwPlayerView.jwPlayer?.addListener(EventType.FULLSCREEN, uacPlayerStateTracker)
			jwPlayerView.jwPlayer?.addListener(EventType.AD_COMPLETE, uacPlayerStateTracker)
			jwPlayerView.jwPlayer?.addListener(EventType.MUTE, uacPlayerStateTracker)
			jwPlayerView.jwPlayer?.addListener(EventType.PAUSE, uacPlayerStateTracker)
			videoPlayerViews?.add(jwPlayerView)

			// The ad URL is built in a coroutine bound to the activity's lifecycle; any failure is
			// logged and the player stays unconfigured.
			lifecycleScope.launch {
				try {
					val url =  uacAds.buildVideoAdUrl(this@NewsArticleActivity, newsArticle, videoId)
					jwPlayerView.defaultConfigPlayer(videoUrl, thumb, url, "", !isFirstShowing)
				} catch (e: IllegalArgumentException) {
					Logger.w("date format errors.")
					e.printStackTrace()
				}catch (e:Exception){
					Logger.w("video player init error")
					e.printStackTrace()
				}
			}
			if (isFirstShowing) {
				isFirstShowing = false
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		when (requestCode) {
			// After a purchase, reloads the article so premium content and the paywall state
			// follow the new entitlement.
			103 -> if (resultCode == RESULT_OK) {
				if (presenter != null) {
					presenter?.getNewsArticleById(NewsAPI.NEWS_ARTICLE, newsBean?.id?:0)
				}
			}
			// Shows the rate dialog after any return from the share chooser, whatever its result.
			567 ->
				// Open rate IBD app alert dialog after sharing an article
				IBDAppRater.showRateDialogOnArticleShare(this)
		}
		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onRequestStart() {
		showLoading()
	}

	override fun onResponseComplete() {
		dismissLoading()
	}

	/**
	 * Rebuilds the page for a new or reloaded article, decides ads and trimming by entitlement,
	 * lays out the paywall offer and sends the view action.
	 */
	override fun onNewsArticleReceived(article: NewsBean?) {
		newsBean = article
		trackState()
		binding.shareImageView.isEnabled = true
		val isPremium = article?.isIsPremium ?: false
		val articleHtml = article?.html
		if (article != null && articleHtml != null) {
			// Clears the previous build's views, players and markers, so a reload after purchase
			// or network resume starts fresh.
			binding.sectionDynamicContent.removeAllViews()
			videoPlayerViews?.forEach { jwPlayer -> jwPlayer.onDestroy() }
			videoPlayerViews?.clear()
			chartViewHolders.clear()
			publisherAdViewCenter = null
			firstDynamicTextView = null
			dynamicVideoAdded = false
			var showAds = false
			// Entitled readers get tables removed and no ads; other readers of free articles get
			// ads; premium articles for other readers keep only the first two paragraphs, or the
			// first half of the HTML string when there is at most one, and get no video.
			if (UserProfile.hasIBDEntitlement()) {
				article.html = removeTableElement(articleHtml)
			} else {
				if (!isPremium){
					showAds = true
				}else{
					val parsedHtml = Jsoup.parse(articleHtml)
					val elements1 = parsedHtml.select("p")
					if (elements1.size > 1) {
						val stringBuilder = StringBuilder()
						for (i in 0..1) {
							val e = elements1.get(i).toString()
							stringBuilder.append(e)
						}
						article.html = stringBuilder.toString()
					} else {
						// Example: 1000 characters with a single paragraph keeps the first 500.
						article.html = articleHtml.substring(0, articleHtml.length / 2)
					}
					dynamicVideoAdded = true
				}
			}
			extractVideoTags(articleHtml, binding.sectionDynamicContent, showAds)
		}

		binding.newsArticle = article
		val dateStr = article?.modifiedDate.displayDateString()
		// Modified date followed by the article's category prefix.
		binding.dateTextView.text = dateStr + if (article != null) article.categoryPrefix(true) else null
		binding.setUrlClickListener(onUrlClickListener)
		// Inflate the body related symbols
		binding.relatedSymbolsContainer.removeAllViews()
		article?.symbolsInBody?.let {
			for (symbol in it) {
				val childBinding = DataBindingUtil.inflate<NewsArticleRelatedSymbolBinding>(
					layoutInflater,
					R.layout.child_news_article_related_symbol,
					binding.relatedSymbolsContainer,
					false
				)
				childBinding.presenter = presenter
				childBinding.symbol = symbol
				binding.relatedSymbolsContainer.addView(childBinding.root)
			}
		}
		// Display Shopping Offer
		binding.subscriptionCommonLayout.subscriptionLayoutContainer.visibility = View.GONE
		val blurViewForPaywallContainer = isPremium
		if (blurViewForPaywallContainer && !UserProfile.hasIBDEntitlement()) {

			// Posted so the first text view has been laid out and its line count is known.
			binding.contentContainer.post(Runnable {


				Util.applyWhiteBlurBackground(
					binding.contentContainer,
					binding.subscriptionCommonLayout.subscriptionLayoutContainer
				)
				binding.subscriptionCommonLayout.subscriptionLayoutContainer.visibility = View.VISIBLE
				var yOffSet = 0
				// Example: a first text block of six lines puts the offer at the bottom of its
				// fifth line, say 300 px, minus 12 dp; four lines or fewer leave the margin
				// unchanged.
				if (firstDynamicTextView != null) {
					val lineCount =
						(firstDynamicTextView?.layout?.lineCount?:0)
					yOffSet = if (lineCount > 4) {
						val line = firstDynamicTextView?.layout?.getLineBottom(4)
						line?:0
					} else {
						0
					}
				}
				if (yOffSet > 0) {
					val layoutParams =
						binding.subscriptionCommonLayout.subscriptionLayoutContainer.layoutParams as FrameLayout.LayoutParams
					layoutParams.topMargin =
						yOffSet - Util.dip2px(applicationContext, 12f)
					binding.subscriptionCommonLayout.subscriptionLayoutContainer.layoutParams =
						layoutParams
				}
				binding.subscriptionCommonLayout.subscriptionAction.setOnClickListener {
					ADBManager.trackPaywallTap(
						"News - " + (newsBean?.title?:"")
					)
					startActivityForResult(
						Intent(
							this@NewsArticleActivity,
							ShoppingActivity::class.java
						), 103
					)
				}

			})

		}
		// Entitled readers never see the offer, even for premium articles.
		if (UserProfile.hasIBDEntitlement()) {
			binding.subscriptionCommonLayout.subscriptionLayoutContainer.visibility = View.GONE
		}
		val adbParams = HashMap<String, Any?>()
		adbParams["articleName"] = article?.title?:""
		adbParams["authorName"] = newsBean?.author?:""
		if (article != null && article.isPartnerPerspective) {
			adbParams["articleCategory"] = "Paid Partner"
		} else if (article != null && article.isAmplifiedContent) {
			adbParams["articleType"] = "Amplified Content"
			adbParams["articleCategory"] = article.column
		} else {
			adbParams["articleCategory"] = article?.column?:""
		}
		ADBManager.trackAction("viewArticle", adbParams)
	}

	/**
	 * Jsoup builds a full document from the fragment, so the returned HTML is the whole parsed
	 * document minus every table element.
	 */
	private fun removeTableElement(html: String):String {
		val htmlConvert1 = Jsoup.parse(html)
		val elements2 = htmlConvert1.select("table")
		for (element in elements2) {
			element.remove()
		}
		return htmlConvert1.toString()
	}

	override fun onNewsArticleFailed(error: ErrorObject?) {
		Logger.w(error?.errorMessage?:"")
		toast(ERROR_STRING)
	}

	/**
	 * Formats the volume, then opens the popup on the first quote or re-renders the open one on
	 * later quotes.
	 */
	override fun onQuoteOverlayReceived(quote: CheckupBean?) {
		val volume = quote?.volume
		quote?.volume = StringUtils.processNumber(volume)
		if (quoteOverlayBinding == null) {
			openQuoteOverlay(quote)
		} else {
			renderQuoteOverlay(quote)
		}
	}

	override fun onDynamicChartReceived(checkupBean: CheckupBean?) {
        // Positive change gives 1; zero, negative or missing change gives -1, so 0.0 shows as
        // down.
        checkupBean?.direction = if ((checkupBean?.priceChangeValue?:0.0) > 0) 1 else -1
		updateDynamicChart(checkupBean)
	}

	/**
	 * Builds the quote popup for the given quote, fills its related-symbol strip, shows it over a
	 * screenshot, loads its chart and starts streaming and market status tracking.
	 */
	private fun openQuoteOverlay(quote: CheckupBean?) {
		val inflater = LayoutInflater.from(this)
		quoteOverlayBinding = DataBindingUtil.inflate(
			inflater, R.layout.popup_quote_overlay, null, false
		)
		if (quoteOverlayBinding != null) {
			quoteOverlayBinding!!.presenter = presenter
		}
		quoteOverlayBinding?.newsArticle = binding.newsArticle
		quoteOverlayBinding?.checkup = quote
		txtPriceQuoteOverlay =
			quoteOverlayBinding?.root?.findViewById(R.id.txt_price)
		extendedPrice =
			quoteOverlayBinding?.root?.findViewById(R.id.extended_hours_price)
		extendedPriceChg =
			quoteOverlayBinding?.root?.findViewById(R.id.extended_hours_price_chg)
		extendedPricePctChg =
			quoteOverlayBinding?.root?.findViewById(R.id.extended_hours_price_prc_chg)
		val overlayRelatedSymbolsContainer =
			quoteOverlayBinding?.root?.findViewById<LinearLayout>(R.id.news_article_overlay_related_symbols_container)
		val overlayScrollView =
			quoteOverlayBinding?.root?.findViewById<HorizontalScrollView>(R.id.overlay_related_symbols_scrollView)
		// Inflate the body related symbols
		if (binding.newsArticle?.symbolsInBody != null) {
			// The list is reused, so rows from an earlier popup are dropped first.
			if (overlaySymbolsBindingList == null) {
				overlaySymbolsBindingList = ArrayList()
			} else {
				overlaySymbolsBindingList?.clear()
			}
			binding.newsArticle?.symbolsInBody?.let {
				for (symbol in it) {
					val childBinding =
						DataBindingUtil.inflate<NewsArticleRelatedSymbolBinding>(
							layoutInflater, R.layout.child_news_article_related_symbol,
							binding.relatedSymbolsContainer, false
						)
					childBinding.presenter = presenter
					childBinding.symbol = symbol
					// Each row compares against the uppercased selected symbol to mark the active
					// one.
					childBinding.selectedSymbol = quote?.symbol?.uppercase(Locale.getDefault())
					overlaySymbolsBindingList?.add(childBinding)
					overlayRelatedSymbolsContainer?.addView(childBinding.root)
				}
			}
		}

		if (quote?.symbol != null) {
			quoteOverlayBinding?.selectedSymbol = quote.symbol?.uppercase(Locale.getDefault())
		}
		val quoteOverlayLayout = quoteOverlayBinding?.root
		// The dismiss callback unsubscribes the stream, drops market status observers and nulls
		// the popup state, so the next quote opens a new popup instead of re-rendering.
		quoteOverlayWindow = Util.ShowBottomUpPopupWindow(
			this, quoteOverlayLayout, true, Util.takeScreenShot(this)
		, {
            streamerViewModel.onUnSubscribe(localClassName)
            streamerViewModel.marketStatus?.removeObservers(this@NewsArticleActivity)
            quoteOverlayBinding?.unbind()
                quoteOverlayBinding = null
                quoteOverlayWindow = null
        }, true)
		// The popup layout is expected to contain a WebView with this id.
		val webView =
			quoteOverlayBinding?.root?.findViewById<View>(R.id.quote_webView) as WebView
		initWebView(webView)
		// Stored before the market status observer starts, since each status change refetches this
		// symbol.
		quoteOverlayCheckSymbol = quote?.symbol?.uppercase(Locale.getDefault())
		refreshQuoteOverlayWebView(quoteOverlayCheckSymbol)

		// After the first layout, scrolls the strip to the active symbol's row, then removes
		// itself so it runs once.
		if (overlayScrollView != null && overlayScrollView.viewTreeObserver != null) {
			overlayScrollView.viewTreeObserver.addOnGlobalLayoutListener(
				object :
					ViewTreeObserver.OnGlobalLayoutListener {
					override fun onGlobalLayout() {
						if (overlaySymbolsBindingList != null) {
							for (symbolBinding in overlaySymbolsBindingList!!) {
								val symbol = symbolBinding.symbol?.uppercase(Locale.getDefault())
								val symbolActive = quote?.symbol?.uppercase(Locale.getDefault())
								if (symbol == symbolActive) {
									overlayScrollView.scrollTo(symbolBinding.root.x.toInt(), 0)
								}
							}
						}
						overlayScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
					}
				})
		}
		// Handle Stream - Subscribe to Stream
		streamerViewModel.subscribe(localClassName, quote!!.symbol)
		// To check Market Working Hours
		handleMarketStatusObserver()

		val adbParams = HashMap<String, Any?>()
		adbParams["stockSymbol"] = quote.symbol?:""
		adbParams["onPage"] = "News Article"
		ADBManager.trackAction("initPopUpStockNav", adbParams)

		// Quote - Pop Up
		val map: MutableMap<String, Any?> = HashMap()
		map["channel"] = "Stock Research"
		map["siteSection1"] = "News"
		map["siteSection2"] = newsBean?.column?:""
		map["siteSection3"] = "Stock Quote - Pop Up"
		map["contentType"] = "Research Tools"
		map["stockSymbol"] = quote.symbol?:""
		myApp.digitalData = map
		ADBManager.trackState("Stock Quote \u2013 Pop Up", myApp.digitalData)
	}

	/**
	 * Updates the bound quote and the highlighted symbol in the header and in every related-symbol
	 * row.
	 */
	private fun renderQuoteOverlay(quote: CheckupBean?) {
		quoteOverlayBinding?.checkup = quote
		if (quote?.symbol != null) {
			val symbole = quote.symbol?.uppercase(Locale.getDefault())
			quoteOverlayBinding?.selectedSymbol = symbole
			if (overlaySymbolsBindingList != null) {
				for (symbolBindingLoop in overlaySymbolsBindingList!!) {
					symbolBindingLoop.selectedSymbol = symbole
				}
			}
		}
	}

	override fun onQuoteOverlayFailed(error: ErrorObject?) {
		Logger.w(error?.errorMessage?:"")
		toast(ERROR_STRING)
	}

	override fun onDynamicChartFailed(error: ErrorObject?) {
		Logger.w(error?.errorMessage?:"")
		toast(ERROR_STRING)
	}

	override fun onUpdateSymbols(checkUpBeans: List<CheckupBean?>?) {}

	/**
	 * With the popup closed the symbol is only remembered; with it open, its chart is reloaded and
	 * the tap is tracked.
	 */
	override fun onClickSymbol(symbol: String?) {
		quoteOverlayCheckSymbol = symbol
		if (quoteOverlayBinding != null) {
			refreshQuoteOverlayWebView(symbol)
			val adbParams = HashMap<String, Any?>()
			adbParams["stockSymbol"] = symbol?:""
			ADBManager.trackAction("quotePopUpRelatedStockTaps", adbParams)

			val map: MutableMap<String, Any?> = HashMap()
			map["channel"] = "Stock Research"
			map["siteSection1"] = "News"
			map["siteSection2"] = newsBean?.column?:""
			map["siteSection3"] = "Stock Quote - Pop Up"
			map["contentType"] = "Research Tools"
			map["stockSymbol"] = symbol?:""
			myApp.digitalData = map
			ADBManager.trackState("Stock Quote \u2013 Pop Up", myApp.digitalData)
		}
	}

	/**
	 * Opens the swiping quote screen on the selected symbol, passing every body symbol in
	 * "SYMBOL-" form as the swipe list.
	 */
	override fun onMoreInfoClicked(view: View?, quote: CheckupBean?) {
		if (quote?.symbol == null || quote.symbol?.isBlank() == true) {
			toast("Sorry, we're unable to load more info. Data error.")
			return
		}
		val adbParams = HashMap<String, Any?>()
		adbParams["stockSymbol"] = quote.symbol?:""
		ADBManager.trackAction("quotePopUpMoreDetailsTaps", adbParams)
		val stringList = ArrayList<String>()
		for (relatedSymbol in binding.newsArticle?.symbolsInBody?: emptyList<String>()) {
			stringList.add("$relatedSymbol-")
		}
		val intent = Intent(this@NewsArticleActivity, SwipingQuoteActivity::class.java)
		val extras = Bundle()
		extras.putString("StockSymbol", quote.symbol?:"")
		extras.putStringArray("totalSymbols", stringList.toTypedArray())
		intent.putExtras(extras)
		startActivity(intent)
	}

	/**
	 * Handles a body link only when it names one of the article's symbols: the URL is cut at
	 * ".htm" and the text after its first '-' is uppercased. Example: "news/stock-abc.htm" gives
	 * "ABC". Returns true only when the presenter was asked to show that symbol; otherwise false,
	 * so RichText handles the link.
	 */
	private val onUrlClickListener = OnUrlClickListener { url ->
		if (newsBean?.symbolsInBody == null || newsBean?.symbolsInBody?.size == 0) {
			return@OnUrlClickListener false
		}
		val sb: StringBuilder = StringBuilder(url)
		var startIndex = sb.indexOf(".htm")
		if (startIndex == -1) {
			return@OnUrlClickListener false
		}
		sb.delete(startIndex, sb.length)
		startIndex = sb.indexOf("-")
		if (startIndex == -1 || startIndex == sb.length - 1) {
			return@OnUrlClickListener false
		}
		val symbol = sb.substring(startIndex + 1, sb.length).uppercase(Locale.getDefault())
		if (newsBean?.symbolsInBody?.contains(symbol) == false) {
			return@OnUrlClickListener false
		}
		if (presenter != null) {
			presenter?.onClickSymbol(symbol)
			return@OnUrlClickListener true
		}
		false
	}

	/**
	 * Same settings as initDynamicWebView, for the popup's plain WebView.
	 */
	private fun initWebView(webView: WebView) {
		val settings = webView.settings
		settings.builtInZoomControls = false
		settings.displayZoomControls = false
		settings.javaScriptEnabled = true
		webView.isVerticalScrollBarEnabled = false
		settings.allowFileAccess = true
		settings.domStorageEnabled = true
		settings.databaseEnabled = true
		settings.cacheMode = WebSettings.LOAD_DEFAULT
		settings.defaultTextEncodingName = "utf-8"
		settings.useWideViewPort = false
		settings.loadWithOverviewMode = true
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
		settings.allowUniversalAccessFromFileURLs = false
		settings.allowFileAccessFromFileURLs = false
		CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
		settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
	}

	/**
	 * A WebView with zero width or height loads a blank page first; when that finishes it has been
	 * laid out, the default client is restored so later loads do not loop, and the real chart URL
	 * is built from the actual size.
	 */
	private fun refreshQuoteOverlayWebView(symbol: String?) {
		val overlayWebView =
			quoteOverlayBinding?.root?.findViewById<WebView>(R.id.quote_webView)
		if (overlayWebView != null && (overlayWebView.width == 0 || overlayWebView.height == 0)) {
			// load blank page to get a webview onLayout.
			overlayWebView.loadUrl("about:blank")
			overlayWebView.webViewClient = object : WebViewClient() {
				// once laid out, load the chart with the real view size
				override fun onPageFinished(view: WebView?, url: String?) {
					super.onPageFinished(view, url)
					overlayWebView.webViewClient = WebViewClient()
					overlayWebView.loadUrl(getUrl(overlayWebView, symbol))
				}
			}
			return
		}
		if (overlayWebView != null) {
			val url: String = getUrl(overlayWebView, symbol)
			overlayWebView.loadUrl(url)
		}
	}

	/**
	 * Builds the chart page URL with the view's size in dp, e.g. 900 × 600 px at density 3 gives
	 * width 300 and height 200; the type is always daily and symbol must be non-null.
	 */
	private fun getUrl(overlayWebView: WebView, symbol: String?): String {
		val displayMetrics = DisplayMetrics()
		(this.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
			displayMetrics
		)
		val dpWidth = Math.round(overlayWebView.width / displayMetrics.density)
		val dpHeight = Math.round(overlayWebView.height / displayMetrics.density)
		return "file:///android_asset/ibdchart/IBDChart.html?symbol=" + Uri.encode(
			symbol!!
		) + "&type=" + "daily" + "&width=" + dpWidth + "&height=" + dpHeight + (if (
			StringUtils.isValid(
				RuntimeBuildConfig.CHART_DATA
			)
		) "&domainName=" + RuntimeBuildConfig.CHART_DATA else "")
	}

	/**
	 * Case-sensitive substring match, with "daily" checked before "weekly"; anything else,
	 * including an empty string or "Daily", becomes "Intraday".
	 */
	private fun getChartTypeInCaps(typeInCaps: String): String {
		var typeInCaps = typeInCaps
		return when {
			typeInCaps.contains("daily") -> {
				typeInCaps = "Daily"
				typeInCaps
			}
			typeInCaps.contains("weekly") -> {
				typeInCaps = "Weekly"
				typeInCaps
			}
			else -> {
				typeInCaps = "Intraday"
				typeInCaps
			}
		}
	}

	/**
	 * First back press dismisses the popup, running its cleanup callback; only with no popup does
	 * the activity finish.
	 */
	override fun onBackPressed() {
		if (quoteOverlayWindow != null) {
			quoteOverlayWindow!!.dismiss()
			return
		}
		finish()
	}

	override fun needLoginClicked(view: View) {
		super.needLoginClicked(view)
		val adbParams = HashMap<String, Any?>()
		adbParams["paywallLocation"] = "News - " + (newsBean?.title?:"")
		ADBManager.trackAction("loginButtonPremiumListFirewallTap", adbParams)
	}

	override fun onNetworkResumed() {
		refresh()
	}

	/**
	 * Requires a presenter and a popup symbol; it is reached only through the observer registered
	 * after openQuoteOverlay sets that symbol.
	 */
	private fun updateMarketStatus() {
		presenter!!.getCheckup(StockAPI.CHECKUP,
			quoteOverlayCheckSymbol!!.uppercase(Locale.getDefault()))
	}

	/**
	 * Applies a tick only while the popup shows a quote with exactly the same symbol. Volume
	 * always updates; during open market hours the quote's price fields are updated and re-bound,
	 * otherwise the extended-hours text views are written directly. Either way the price flashes
	 * by the tick's direction.
	 */
	private fun updateFromStreamer(stockModel: StockModel) {
		quoteOverlayBinding?.apply {
			checkup?.let { quot->
				if (stockModel.symbol == quot.symbol) {
					quot.volume = stockModel.stringVolume
					quot.volumePctChange = stockModel.stringVolumePct
					// Market Open hours: Fill Price from Last Price. OR Extended hours: Fill from Extended Hours Price field
					if (stockModel.hasOpenMarketStatus()) {
						quot.price = stockModel.price
						quot.priceChange = stockModel.priceChange
						quot.pricePctChange = stockModel.pricePctChange
						quot.direction =  stockModel.direction
						// Reassigning the same object makes the binding refresh its views.
						checkup = quot
						run {
							if (txtPriceQuoteOverlay != null) {
								if (quot.direction > 0) {
									Util.setValueIncreaseAnimation(
										this@NewsArticleActivity,
										txtPriceQuoteOverlay!!
									)
								} else if (quot.direction < 0) {
									Util.setValueDecreaseAnimation(
										this@NewsArticleActivity,
										txtPriceQuoteOverlay!!
									)
								}
							}
						}
					} else {
						StringUtils.dollarText(
							extendedPrice, stockModel.price
						)
						StringUtils.absVal(
							extendedPriceChg, stockModel.priceChange,
							false
						)
						StringUtils.roundValue(
							extendedPricePctChg, stockModel.pricePctChange, true
						)
						quot.direction = stockModel.direction
						if (quot.direction > 0) {
							Util.setValueIncreaseAnimation(this@NewsArticleActivity, extendedPrice)
						} else if (quot.direction < 0) {
							Util.setValueDecreaseAnimation(this@NewsArticleActivity, extendedPrice)
						}
					}
				}
			}
		}
	}

	/**
	 * Fills the header of the first chart whose symbol matches ignoring case, then stops, so a
	 * symbol charted twice updates only its first chart. Direction above zero picks the up icon
	 * and color, anything else the down ones.
	 */
	private fun updateDynamicChart(quote: CheckupBean?) {
		if (hasDynamicChart && quote != null) {
			for (viewHolder in chartViewHolders) {
				if (quote.symbol.equals(viewHolder.dynamicChartSymbol, true)) {
					viewHolder.txtChartTitle?.text = quote.companyName
					viewHolder.txtChartSymbol?.text = "(" + quote.symbol + ")"
					viewHolder.txtChartPrice?.text = "$" + quote.price
					viewHolder.txtChartPriceChange?.text = quote.priceChange
					viewHolder.txtChartPeriodicity?.text = viewHolder.chartPeriodicity
					viewHolder.txtChartPricePercChange?.text = "(" + quote.pricePctChange + "%)"
					viewHolder.imgChartDirection?.setImageResource(
						if (quote.direction > 0) R.drawable.ibd_up else R.drawable.ibd_down
					)
					viewHolder.txtChartPriceChange?.setTextColor(
						if (quote.direction > 0) getColor(R.color.color_up) else getColor(
							R.color.color_down
						)
					)
					viewHolder.txtChartPricePercChange?.setTextColor(
						if (quote.direction > 0) getColor(R.color.color_up) else getColor(
							R.color.color_down
						)
					)
					break
				}
			}
		}
	}

	/**
	 * Views and parsed values for one inline chart, filled by addDynamicChart and read by
	 * updateDynamicChart.
	 */
	private class ChartViewHolder {
		var txtChartTitle: TextView? = null
		var txtChartSymbol: TextView? = null
		var txtChartPrice: TextView? = null
		var txtChartPriceChange: TextView? = null
		var txtChartPeriodicity: TextView? = null
		var txtChartPricePercChange: TextView? = null
		var imgChartDirection: ImageView? = null
		var webViewChart: MyWebView? = null
		var dynamicChartSymbol: String? = null
		var chartPeriodicity: String? = null
	}

	companion object {
		/**
		 * Shown whenever the article, the popup quote or chart data cannot be loaded.
		 */
		private const val ERROR_STRING = "Sorry, we're unable to load the news article. Please try again later."
	}
}
