/*
 * Builds the market landing page: a looping marquee of index and ETF quotes, a featured
 * market-today article, a short stock list, a news list with ad slots and a spotlight banner.
 * refresh() starts requests on MarketPresenter, NewsPresenter, the view model and, once a list is
 * picked, ListDetailPresenter or PremiumListPresenter, and each presenter reports back through the
 * view interfaces this fragment implements. Index symbols and stock-list symbols are merged into
 * one streamer subscription, and streamer updates patch adapter rows and marquee bindings in
 * place. requestCounter pairs onRequestStart with onResponseComplete to close the loading
 * indicator and pull-to-refresh. The chosen stock list is stored as JSON under "SOTM_SELECT" and
 * restored on the next refresh; the view binding is usable only between onCreateView and
 * onDestroyView.
 */
package com.lanvodex.ibdapp.main.market

import android.app.Activity
import android.app.ActivityOptions
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.addstock.AddToListActivity
import com.lanvodex.ibdapp.api.MarketAPI
import com.lanvodex.ibdapp.api.MyStockListAPI
import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.databinding.ChildMarqueeNlsLayoutBinding
import com.lanvodex.ibdapp.databinding.FragmentMarketBinding
import com.lanvodex.ibdapp.databinding.ItemNewsAdsBinding
import com.lanvodex.ibdapp.databinding.MarqueeLayoutBinding
import com.lanvodex.ibdapp.databinding.NewsHeaderBinding
import com.lanvodex.ibdapp.databinding.NewsItemBinding
import com.lanvodex.ibdapp.databinding.NewsSponsoredBinding
import com.lanvodex.ibdapp.databinding.NewsVideoBinding
import com.lanvodex.ibdapp.dialog.CustomPopWindow
import com.lanvodex.ibdapp.event.MarketTodayEvent
import com.lanvodex.ibdapp.ext.isChildVisible
import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics
import com.lanvodex.ibdapp.frameworks.uac.UacAds
import com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener
import com.lanvodex.ibdapp.listdetail.StockAdapter
import com.lanvodex.ibdapp.listdetail.SwipeItemListener
import com.lanvodex.ibdapp.listdetail.presenter.ListDetailPresenter
import com.lanvodex.ibdapp.listdetail.view.IListDetailView
import com.lanvodex.ibdapp.main.MainActivity
import com.lanvodex.ibdapp.main.NewsArticleViewedListener
import com.lanvodex.ibdapp.main.SortStatus
import com.lanvodex.ibdapp.main.graceperiod.presentation.GracePeriodDialog
import com.lanvodex.ibdapp.main.market.presenter.MarketPresenter
import com.lanvodex.ibdapp.main.market.presenter.MarketViewModel
import com.lanvodex.ibdapp.main.market.todayspotlight.Spotlight
import com.lanvodex.ibdapp.main.market.todayspotlight.TodaySpotlightHelper
import com.lanvodex.ibdapp.main.market.view.IMarketView
import com.lanvodex.ibdapp.main.market.view.ITodaySpotlightView
import com.lanvodex.ibdapp.main.mylist.OnPremiumClickListener
import com.lanvodex.ibdapp.main.news.presenter.NewsPresenter
import com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.IndicesDataBean
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.model.PremiumItem
import com.lanvodex.ibdapp.model.PremiumListBean
import com.lanvodex.ibdapp.model.SelectMyListItem
import com.lanvodex.ibdapp.model.SotmBean
import com.lanvodex.ibdapp.model.SotmBean.StocksBean
import com.lanvodex.ibdapp.model.StockListDB
import com.lanvodex.ibdapp.model.dto.UserListDto
import com.lanvodex.ibdapp.newsletters.NewslettersActivity
import com.lanvodex.ibdapp.premiumlist.presenter.PremiumListPresenter
import com.lanvodex.ibdapp.premiumlist.view.IPremiumListView
import com.lanvodex.ibdapp.streamer.StockModel
import com.lanvodex.ibdapp.utils.ConnectivityHandler
import com.lanvodex.ibdapp.utils.DataHandler
import com.lanvodex.ibdapp.utils.GsonUtil
import com.lanvodex.ibdapp.utils.LoginUtils
import com.lanvodex.ibdapp.utils.MyStockListUtils
import com.lanvodex.ibdapp.utils.NewsListManager
import com.lanvodex.ibdapp.utils.NotificationCenter
import com.lanvodex.ibdapp.utils.PreferenceUtil
import com.lanvodex.ibdapp.utils.StockSortUtil
import com.lanvodex.ibdapp.utils.StringUtils
import com.lanvodex.ibdapp.utils.Util
import com.lanvodex.ibdapp.utils.ads.GoogleAdsUtil
import com.lanvodex.ibdapp.utils.extensions.categoryPrefix
import com.lanvodex.ibdapp.utils.extensions.displayDateString
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MarketFragment : Hilt_MarketFragment(), IMarketView, IListDetailView,
    ITodaySpotlightView,
    NotificationCenter.Observer, NewsArticleViewedListener, OnNewsClicked {
    companion object {
        //region "Basic operations"
        @JvmStatic
        fun newInstance(argument: Bundle?): MarketFragment {
            // A null bundle is not assigned, so the fragment keeps whatever arguments it had by
            // default instead of being handed an explicit null.
            val fragment = MarketFragment()
            if (argument != null) {
                fragment.arguments = argument
            }
            return fragment
        }
    }
    //endregion

    private val fragmentMarketBinding: FragmentMarketBinding
        get() = _fragmentMarketBinding!!
    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null accessor above uses !!, so
     * any callback that reaches it outside that window, such as a presenter response that arrives
     * after the view is destroyed, throws a NullPointerException.
     */
    private var _fragmentMarketBinding: FragmentMarketBinding? = null

    /**
     * Created in onViewCreated; every use goes through ?. or is reached after creation, so calls
     * made before then do nothing.
     */
    private var marketPresenter: MarketPresenter? = null
    /**
     * Created lazily the first time a user list is selected and then reused for fetching, local
     * loading and deleting stocks.
     */
    private var listDetailPresenter: ListDetailPresenter? = null
    private var newsPresenter: NewsPresenter? = null
    /**
     * Symbols of the marquee indices, refilled by onIndicesReceived and merged with
     * stomListSymbols so one streamer subscription covers both.
     */
    private var indexSymbols: ArrayList<String>? = null
    /**
     * Symbols of both the up and down stock lists, refilled by handleStockOnTheMoveData; whichever
     * of the two lists changes is recombined with the other's last value.
     */
    private var stomListSymbols: ArrayList<String>? = null
    /**
     * Backing list handed to adapterSOTM when it is created; it is cleared and refilled in place,
     * so the adapter keeps the same list instance and only needs notifyDataSetChanged.
     */
    private val sotmStockbeans = mutableListOf<SotmBean.StocksBean>()
    private var adapterSOTM: StockAdapter? = null
    /**
     * One binding per regular-index child of the marquee, rebuilt by each handleIndicesData;
     * updateFromStreamer and updateIndices write live values through them.
     */
    private var indicesBindings: MutableList<MarqueeLayoutBinding>? = null
    /**
     * One binding per ETF child of the marquee, rebuilt alongside indicesBindings and filled only
     * while the market status adds ETF rows.
     */
    private var etfIndicesBindings: MutableList<ChildMarqueeNlsLayoutBinding>? = null
    /**
     * The child views last handed to the marquee; updateEtfIndices looks up a child by marquee
     * position here to set its status text.
     */
    private var marqueeItemViews: List<View?> = emptyList()
    /**
     * Upper bound on rows shown in the stock section; longer lists are cut to this many and may
     * reveal the view-all button.
     */
    private val stocksMaxCount = 5
    /**
     * Last featured article; the market-today click handler opens it and marketTodayReqReceived
     * posts it back on the event bus.
     */
    private var stockMarketTodayBean: NewsBean? = null
    /**
     * Current up/down stock lists. onStockSort sorts these lists in place, so their order reflects
     * the latest sort.
     */
    private var sotmBean: SotmBean? = null
    /**
     * Unsorted twin of sotmBean whose lists are separate from sotmBean's, so sorting one leaves
     * the other's order intact; onStockSort uses it to bring back the received order when the sort
     * status returns to default.
     */
    private var sotmBeanCopy: SotmBean? = null
    /**
     * At most one of this and selectedPremiumItem is non-null, because setSelectedSotmItem is
     * their only writer and is called with one or neither; both null means the built-in movers
     * list is shown.
     */
    private var selectedStockList: StockListDB? = null
    private var selectedPremiumItem: PremiumItem? = null
    /**
     * The full up or down list before the cut to stocksMaxCount; it drives the view-all decision
     * and the symbol list handed to the quote screen.
     */
    private var quoteBeans: List<SotmBean.StocksBean>? = null
    private var newsList: List<NewsBean>? = null
    private var newsQueue: ArrayList<Any>? = null
    /**
     * Written by the scroll listener; onVisibleToUser restarts the marquee only while this is
     * true, so the marquee stays stopped when scrolled out of view.
     */
    private var isMarqueeIndicesInSight = true
    /**
     * Start time of the last refresh, used only to print elapsed seconds when a request completes.
     */
    private var tempTime: Long = 0
    private var loadingCount = 0

    /**
     * Counts requests started but not yet completed; the loading indicator and pull-to-refresh
     * close only when it returns to zero. For example, four requests started by refresh keep
     * loading up until the fourth completes.
     */
    @Volatile
    private var requestCounter = 0
    /**
     * Appended on every onNewsReceived so onViewed can later mark a video row as viewed by
     * matching its id and publish date.
     */
    private val videoBindings: MutableList<NewsVideoBinding> = ArrayList()
    /**
     * Same role as videoBindings for regular news rows.
     */
    private val itemsBinds: MutableList<NewsItemBinding> = ArrayList()
    private var viewModel: MarketViewModel? = null
    /**
     * Generated in onCreate and given to the ConnectivityHandler that refreshes the page on
     * reconnect, keeping it separate from the premium-list handler.
     */
    var uniqueIDMartketQuery: String? = null
    /**
     * Tag for the reconnect handler that retries a premium-list load, so that retry stays separate
     * from the page refresh.
     */
    var uniqueIDPremiumListQuery: String? = null

    /**
     * Binding of the first news row, the only row drawn with the header layout; onViewed updates
     * it when index 0 matches.
     */
    private var headerBinding: NewsHeaderBinding? = null
    /**
     * Holds only the most recently inflated sponsored row, since each sponsored item replaces it;
     * onViewed updates this one binding.
     */
    private var sponsoredBinding: NewsSponsoredBinding? = null

    /**
     * Created on the first premium-list selection; its callbacks forward to this fragment's
     * request counter and stock handling.
     */
    var premiumListPresenter: PremiumListPresenter? = null

    @Inject
    lateinit var uacAnalytics: UACAnalytics

    @Inject
    lateinit var uacAds: UacAds

    //region "Click listeners"
    private val onNewsLetterContainerClicked = OnClickListener {
        // Sign-up for newsletters is offered only to logged-out users; the current list title is
        // passed as "ListName".
        if (!isLogin) {
            ADBManager.trackAction("marketPageNewsletterSignupTaps", null)
            val intent = Intent(context, NewslettersActivity::class.java)
            intent.putExtra("ListName", getStockOnTheMoveTitle())
            startActivity(intent)
        }
    }

    /**
     * Navigation comes first; the digital data is then reset to the market baseline before the
     * article fields are added, so the tracked payload carries this article and no keys from an
     * earlier action.
     */
    private val onMarketTodayClicked = OnClickListener {
        goToNewsArticleVideoPage(stockMarketTodayBean)
        cleanDigitalDataForMarket()
        myApp.setDigitalData(
            "articleName",
            stockMarketTodayBean?.title ?: ""
        )
        myApp.setDigitalData(
            "authorName", stockMarketTodayBean?.author ?: ""
        )
        myApp.setDigitalData(
            "pageName", stockMarketTodayBean?.title ?: ""
        )
        ADBManager.trackAction("marketPageSMTArticleTaps", myApp.digitalData)
    }

    private val onMoreNewsClicked = OnClickListener {
        ADBManager.trackAction("seeMoreNewsMarketpageTaps", null)
        // The tab switch works only when the host is MainActivity; any other host just records the
        // tap.
        val activity = activity
        if (activity is MainActivity) {
            activity.setTab(3)
        }
    }

    /**
     * Scrolls the page so the stock section starts at the top of the scroll view, then anchors a
     * popup under the list title offering premium lists and the user's own lists.
     */
    private val onStockOnTheMoveTitleClicked = OnClickListener {
        fragmentMarketBinding.contentScrollView
            .scrollTo(0, fragmentMarketBinding.stockOnTheMove.stockOnTheMoveContainer.top)

        // Trimming drops leading and trailing characters at or below a space, so the comparison
        // with a premium title ignores stray whitespace.
        val selectedTitle = fragmentMarketBinding.stockOnTheMove.stockOnTheMoveTitleTextView.text
            .toString().trim { it <= ' ' }
        val allTitle = requireContext().getString(R.string.stock_on_the_move)
        val stockLists = MyStockListUtils.queryMyStockLists(
            LoginUtils.getUID(),
            isLogin
        )

        val selectSotmView = LayoutInflater.from(context)
            .inflate(R.layout.sotm_select_window, null, false)
        val selectSotmPremiumList = selectSotmView.findViewById<TextView>(R.id.select_sotm_premium_list_textView)!!
        val selectSotmMyList = selectSotmView.findViewById<TextView>(R.id.select_sotm_my_list_textView)!!
        val recyclerView = selectSotmView.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(activity)
        //init premium list
        val premiumList = resources.getStringArray(R.array.premium_list)
        // Display titles are the built-in list title at index 0 followed by the premium names;
        // with three premium names the array has four entries and the names occupy indices 1 to 3.
        val displayTitleList = arrayOfNulls<String>(premiumList.size + 1)
        System.arraycopy(premiumList, 0, displayTitleList, 1, premiumList.size)
        displayTitleList[0] = allTitle
        val selectSotmPremiumListAdapter = SotmSelectPremiumListAdapter(context, displayTitleList)
        //init my list
        val selectMyListBeans: MutableList<SelectMyListItem> = ArrayList()
        // One picker row per stored list returned for the current uid and login state; an empty
        // result gives an empty my-list tab.
        for (stockListDB in stockLists) {
            selectMyListBeans.add(SelectMyListItem(stockListDB))
        }
        val selectSotmMyListAdapter = SotmSelectMyListAdapter(
            context,
            selectMyListBeans, selectedTitle
        )
        // Dismissing the popup, whether by a pick or an outside touch, resets the sort status so
        // the header shows no active sort column.
        val popWindow = CustomPopWindow.PopupWindowBuilder(activity)
            .enableOutsideTouchableDissmiss(true)
            .setView(selectSotmView).setOnDissmissListener { this@MarketFragment.resetSortStatus() }
            .create()
        popWindow.showAsDropDown(fragmentMarketBinding.stockOnTheMove.stockOnTheMoveTitleTextView)
        // The two tab labels act as one segmented control: the chosen side gets the filled
        // drawable and white text, the other the outline and dark text. The premium tab wraps its
        // width while the my-list tab fills it, and the shared RecyclerView swaps adapters.
        val onClickListener = OnClickListener { view: View ->
            when (view.id) {
                R.id.select_sotm_premium_list_textView -> {
                    selectSotmPremiumList.setBackgroundResource(R.drawable.tab_left_selected)
                    selectSotmPremiumList.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
                    selectSotmMyList.setBackgroundResource(R.drawable.tab_right_normal)
                    selectSotmMyList
                        .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark))
                    recyclerView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    recyclerView.adapter = selectSotmPremiumListAdapter
                }
                R.id.select_sotm_my_list_textView -> {
                    selectSotmPremiumList.setBackgroundResource(R.drawable.tab_left_normal)
                    selectSotmPremiumList.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark))
                    selectSotmMyList.setBackgroundResource(R.drawable.tab_right_selected)
                    selectSotmMyList.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
                    recyclerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    recyclerView.adapter = selectSotmMyListAdapter
                }
            }
        }
        //premium list item click
        selectSotmPremiumListAdapter.setPremiumClickListener(object : OnPremiumClickListener {
            override fun onPremiumItemClicked(view: View, premiumItem: PremiumItem) {
                // Re-picking the title already shown does not reload; the popup closes either way.
                if (selectedTitle != premiumItem.title) {
                    selectPremiumItemForSOTM(premiumItem)
                }
                popWindow.dismiss()
            }
        })
        //my list item click
        selectSotmMyListAdapter.setSelectMyListListener(object : SelectMyListListener {
            // A user list is always reloaded and persisted, even when it is the list already
            // shown.
            override fun onMyListSelected(view: View, stockList: StockListDB) {
                val map = HashMap<String, Any?>()
                map["marketListChosen"] = "User Custom List"
                ADBManager.trackAction("marketPageListPickerTaps", map)
                selectMyListForSOTM(stockList)
                popWindow.dismiss()
            }
        })
        //default select
        selectSotmPremiumList.setOnClickListener(onClickListener)
        selectSotmMyList.setOnClickListener(onClickListener)
        // Runs the tab listener once so the popup opens with the premium tab styled and its
        // adapter attached.
        selectSotmPremiumList.performClick()
    }

    /**
     * The tooltip text comes from the market exposure held in the view model state; refresh asks
     * for it only when logged in, and with no description the tap shows nothing and is not
     * tracked.
     */
    private val onMarketDirectionTipsClicked = OnClickListener { view ->
        val marketExposure = viewModel?.stateFlow?.value?.marketExposure
        val description = marketExposure?.getDescription(requireActivity()) ?: ""
        if (description.isEmpty()) return@OnClickListener
        val context = view.context
        // Anchored at the tapped icon and shown to its left; any touch inside or outside closes it
        // and is consumed.
        Tooltip.Builder(context)
            .anchor(view, 0, 0, false)
            .text(description)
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
            .create().show(view, Tooltip.Gravity.LEFT, true)
        ADBManager.trackAction("aboutMarketDirectionMarketpageTaps", null)
    }

    /**
     * Checked means the up list. Nothing happens until sotmBean has been loaded. Sort status is
     * reset before switching sides so the header shows no sort for the side that is now shown.
     */
    private val onStockOnTheMoveToggled = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        sotmBean?.let {
            val map = HashMap<String, Any?>()
            map["stocksUpDown"] = if (isChecked) "View Stocks on Move up" else "View Stocks on Move Down"
            ADBManager.trackAction("toggleStocksMarketPage", map)

            resetSortStatus()
            handleStockOnTheMoveData(it, isChecked)
        }
    }

    private val onViewAllClicked = OnClickListener {
        // Destination precedence: a selected premium list, then a selected user list, otherwise
        // the built-in movers screen.
        if (selectedPremiumItem != null) {
            val map = HashMap<String, Any?>()
            map["stockList"] = if (selectedPremiumItem?.title != null) selectedPremiumItem?.title else ""
            ADBManager.trackAction("viewAllMarketpage", map)
            goToPremiumListActivity(selectedPremiumItem)
        } else if (selectedStockList != null) {
            val map = HashMap<String, Any?>()
            map["stockList"] = "User Custom List"
            ADBManager.trackAction("viewAllMarketpage", map)

            goToListDetailActivity(selectedStockList)
        } else {
            val map = HashMap<String, Any?>()
            map["stockList"] = "Stocks On The Move"
            ADBManager.trackAction("viewAllMarketpage", map)

            startActivity(
                Intent(
                    activity,
                    StockOnTheMoveActivity::class.java
                )
            )
        }
    }

    //endregion
    override fun unSubscribeRequests() {
        // Cancels outstanding work on all four presenters; the two lazily created ones may still
        // be null, which ?. skips.
        marketPresenter?.unSubscribe()
        newsPresenter?.unSubscribe()
        listDetailPresenter?.unSubscribe()
        premiumListPresenter?.unSubscribe()
    }

    //region "Lifecycle"
    override fun onCreate(savedInstanceState: Bundle?) {
        // IDs and the view model are created once per fragment instance, so they survive view
        // re-creation between onDestroyView and onCreateView.
        super.onCreate(savedInstanceState)
        uniqueIDMartketQuery = UUID.randomUUID().toString()
        uniqueIDPremiumListQuery = UUID.randomUUID().toString()
        viewModel = ViewModelProvider(this)[MarketViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so login changes are received only while
        // the fragment is started.
        NotificationCenter.addObserver("LOGIN_STATUS_UPDATED_NOTIFICATION", this)
    }

    override fun onResume() {
        super.onResume()
        // Re-requests indices on every resume so the marquee and market status are current after
        // returning to the page.
        marketPresenter?.getIndicesData(MarketAPI.MARKET_INDICES)
    }

    override fun onPause() {
        super.onPause()
        // The spotlight banner is paused while the fragment is not resumed and resumed from
        // onVisibleToUser.
        TodaySpotlightHelper.pauseBanner(
            fragmentMarketBinding.todaysSpotlight.spotlightsContainer,
            fragmentMarketBinding.todaysSpotlight.convenientBanner
        )
    }

    override fun onStop() {
        super.onStop()
        NotificationCenter.removeObserver(this)
    }

    override fun update(name: String?, data: Any?) {
        // Only the login notification is handled: a logged-in user hides the login button,
        // anything else shows it; other names are ignored.
        if ("LOGIN_STATUS_UPDATED_NOTIFICATION" == name) {
            if (LoginUtils.isLogin()) {
                fragmentMarketBinding.userLoginBtn.visibility = View.GONE
                return
            } else {
                fragmentMarketBinding.userLoginBtn.visibility = View.VISIBLE
            }
        }
    }

    override fun onInvisibleToUser() {
        Logger.d("MarketFragment: onInvisibleToUser")
        // Leaving the page stops the marquee and pauses the spotlight banner.
        fragmentMarketBinding.marqueeAnimationView.stopScroll()
        TodaySpotlightHelper.pauseBanner(
            fragmentMarketBinding.todaysSpotlight.spotlightsContainer,
            fragmentMarketBinding.todaysSpotlight.convenientBanner
        )
    }

    override fun onVisibleToUser() {
        Logger.d("MarketFragment: onVisibleToUser")
        // Restarts the marquee only when it has items and is in view. A loading indicator left
        // open with no pending requests is closed here.
        if (!fragmentMarketBinding.marqueeAnimationView.isEmpty) {
            if (isMarqueeIndicesInSight) fragmentMarketBinding.marqueeAnimationView.startScroll()
        }
        if (0 == requestCounter && isShowingLoading) {
            dismissLoading()
        }

        trackAnalytics()

        TodaySpotlightHelper.resumeBanner(
            fragmentMarketBinding.todaysSpotlight.spotlightsContainer,
            fragmentMarketBinding.todaysSpotlight.convenientBanner
        )
        // After resuming, the banner advances one page.
        TodaySpotlightHelper.next(fragmentMarketBinding.todaysSpotlight.convenientBanner)
    }

    private fun cleanDigitalDataForMarket() {
        // Replaces the whole digital-data map with the three market base keys, so keys left by
        // earlier actions are dropped before new ones are added.
        val map: MutableMap<String, Any?> = HashMap()
        map["channel"] = "Market"
        map["siteSection1"] = "Market"
        map["contentType"] = "Landing Pages"
        myApp.digitalData = map
    }

    private fun trackAnalytics() {
        cleanDigitalDataForMarket()
        // Reports the page state and the section view each time the page becomes visible.
        ADBManager.trackState("Market", myApp.digitalData)
        uacAnalytics.sectionAnalytics("market")
    }

    override fun loginClicked(loginBtn: View) {
        super.loginClicked(loginBtn)

        // The base keys are reset before "onPage" is added so the login tap carries only market
        // context.
        cleanDigitalDataForMarket()
        myApp.setDigitalData("onPage", "Market")
        ADBManager.trackAction("userLoginTaps", myApp.digitalData)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        _fragmentMarketBinding = FragmentMarketBinding.inflate(inflater, container, false)
        return fragmentMarketBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Register this fragment into the event bus system.
        EventBus.getDefault().register(this)
        indexSymbols = ArrayList()
        stomListSymbols = ArrayList()
        // Binding variables are seeded before data arrives, with an empty NewsBean for the
        // market-today card.
        fragmentMarketBinding.setIsLogin(isLogin)
        fragmentMarketBinding.setMarketToday(NewsBean())
        // The marquee counts as out of sight once scrollY reaches its height. With a 120 px
        // marquee, scrolling to 130 stops it and scrolling back to 100 restarts it. Ads load only
        // when both the old and new scroll positions are at or past the news container's top.
        fragmentMarketBinding.contentScrollView
            .setScrollChangedListener { _, scrollY, _, oldScrollY ->
                if (scrollY >= fragmentMarketBinding.marqueeAnimationView.height) {
                    isMarqueeIndicesInSight = false
                    if (fragmentMarketBinding.marqueeAnimationView.isScrolling) fragmentMarketBinding.marqueeAnimationView.stopScroll()
                } else {
                    isMarqueeIndicesInSight = true
                    if (!fragmentMarketBinding.marqueeAnimationView.isScrolling) fragmentMarketBinding.marqueeAnimationView.startScroll()
                }
                if ((scrollY >= fragmentMarketBinding.marketNews.marketNewsContainer.top) &&
                    (oldScrollY >= fragmentMarketBinding.marketNews.marketNewsContainer.top)
                ) {
                    shouldLoadAd()
                }
            }
        // The presenters must exist before refresh(), whose calls go through ?. and would
        // otherwise be skipped without error.
        marketPresenter = MarketPresenter(this)
        newsPresenter = NewsPresenter(this)
        refresh()

        //region "Smart Refresh"
        fragmentMarketBinding.smartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout? -> refresh() }
        //endregion

        //region "Set the observer for the stocks."
        handleStockObserver()
        //endregion
        NewsListManager.getInstance().setOnNewsArticleViewedListener(this, this)
        // Observed with the view lifecycle so emissions stop with the view. Each state carrying a
        // grace-period alert shows a dialog, and market exposure is written only when non-null, so
        // an earlier value stays bound.
        viewModel?.stateFlow?.observe(viewLifecycleOwner) {
            it.gracePeriodTypeAlert?.let { gracePeriod ->
                GracePeriodDialog.newInstance(gracePeriod).show(childFragmentManager, "GracePeriodDialog")
            }

            if (it.marketExposure != null) {
                fragmentMarketBinding.marketExposure = it.marketExposure
            }
        }
        initOnClickListeners()
        // The grace-period check runs after the observer is attached, so its result is delivered
        // to it.
        viewModel?.checkGracePeriod()
    }

    private fun handleStockObserver() {
        // Live quotes patch stock rows and marquee bindings; null models are ignored.
        streamerViewModel.stockModel.observe(viewLifecycleOwner) { model ->
            if (model != null) {
                updateFromStreamer(model)
            }
        }
        // A change of market status re-requests indices, because whether ETF rows appear in the
        // marquee depends on that status.
        streamerViewModel.marketStatus?.observe(viewLifecycleOwner) { marketStatus ->
            if (marketStatus != null) {
                updateMarketStatus()
            }
        }
    }

    private fun initOnClickListeners() {
        fragmentMarketBinding.newsLetterContainer.setOnClickListener(onNewsLetterContainerClicked)
        fragmentMarketBinding.includeMarketToday.stockMarketTodayContainer
            .setOnClickListener(onMarketTodayClicked)
        fragmentMarketBinding.marketNews.seeMoreNewsContainer
            .setOnClickListener(onMoreNewsClicked)
        fragmentMarketBinding.stockOnTheMove.stockOnTheMoveTitleTextView
            .setOnClickListener(onStockOnTheMoveTitleClicked)
        fragmentMarketBinding.newslettersSub.marketExposureTipsImageView
            .setOnClickListener(onMarketDirectionTipsClicked)
        fragmentMarketBinding.stockOnTheMove.stockOnTheMoveViewAllBtn
            .setOnClickListener(onViewAllClicked)
        fragmentMarketBinding.stockOnTheMove.toggleUpAndDownCheckbox
            .setOnCheckedChangeListener(onStockOnTheMoveToggled)
    }

    override fun onNetworkConnectionFailed(handler: ConnectivityHandler?) {
        // The incoming handler is not used; a new one tagged with uniqueIDMartketQuery refreshes
        // the whole page when the connection resumes.
        super.onNetworkConnectionFailed(object : ConnectivityHandler(uniqueIDMartketQuery) {
            override fun onConnectionResumed() {
                refresh()
            }
        })
    }

    private fun refresh() {
        // Start time of this refresh, read when each request completes to print elapsed seconds.
        tempTime = System.currentTimeMillis()

        newsQueue = ArrayList(2)
        // Sort status is cleared because the stock list is about to be reloaded in its received
        // order.
        resetSortStatus()
        marketPresenter?.getIndicesData(MarketAPI.MARKET_INDICES)
        // Market exposure is requested only for logged-in users, so the direction tooltip stays
        // empty otherwise.
        if (isLogin) viewModel?.getMarketExposure()
        marketPresenter?.getStockMarketToday(MarketAPI.STOCK_MARKET_TODAY)
        //SOTM title
        val selectSOTM = PreferenceUtil.readString(
            myApp, "SOTM_SELECT", null
        )
        // 是否已经处理过SOTM的更新
        var isSOTMUpdated = false
        if (selectSOTM != null) {
            // The stored JSON is first read as a PremiumItem; if that gives no title it is read as
            // a user list, which is used only if that list still exists for its uid. For example,
            // a saved user list that has since been deleted falls through to the built-in list.
            val item = GsonUtil.instance().fromJson(selectSOTM, PremiumItem::class.java)
            if (item != null && !TextUtils.isEmpty(item.title)) {
                selectPremiumItemForSOTM(item)
                isSOTMUpdated = true
            } else {
                val stockList = GsonUtil.instance().fromJson(selectSOTM, StockListDB::class.java)
                if ((stockList != null) && !TextUtils.isEmpty(stockList.listName) && MyStockListUtils
                        .isStockListExist(stockList.uid, stockList.listName, isLogin)
                ) {
                    selectMyListForSOTM(stockList)
                    isSOTMUpdated = true
                }
            }
        }
        // With no usable stored selection, the built-in movers list is loaded under its default
        // title.
        if (!isSOTMUpdated) {
            marketPresenter?.getStockOnTheMove(0, isLogin)
            setStockOnTheMoveTitle(requireContext().getString(R.string.stock_on_the_move))
        }
        newsPresenter?.getNewsAndIgnorelatest(MarketAPI.MARKET_NEWS, 5, 0)
        marketPresenter?.getTodaySpotlight(MarketAPI.MARKET_TODAY_SPOTLIGHT)
    }

    /**
     * Category rules: partner content is tagged "Paid Partner", amplified content gets its column
     * plus an article type, and anything else uses its column or an empty string.
     */
    override fun onNewsClicked(newsItem: View?, item: NewsBean?) {
        val map = HashMap<String, Any?>()
        map["articleName"] = item?.title ?: ""
        if (item?.isPartnerPerspective == true) {
            map["articleCategory"] = "Paid Partner"
        } else if (item?.isAmplifiedContent == true) {
            map["articleType"] = "Amplified Content"
            map["articleCategory"] = item.column
        } else {
            map["articleCategory"] = item?.column ?: ""
        }

        map["authorName"] = item?.author ?: ""
        ADBManager.trackAction("newsArticleMarketpageTaps", map)

        goToNewsArticleVideoPage(item)
    }

    /**
     * Video taps carry title, column and author, then open the same article or video page as news
     * taps.
     */
    override fun onVideoClicked(videoItem: View?, item: NewsBean?) {
        val map = HashMap<String, Any?>()
        map["articleName"] = item?.title ?: ""
        map["articleCategory"] = item?.column ?: ""
        map["authorName"] = item?.author ?: ""
        ADBManager.trackAction("videoArticleMarketpageTaps", map)

        goToNewsArticleVideoPage(item)
    }

    //endregion
    //region "Stock Observer"
    private fun selectMyListForSOTM(stockList: StockListDB) {
        // Hiding the toggle also makes onStocksReceived skip the up/down split, since it checks
        // whether the toggle is shown; a user list therefore arrives entirely as up stocks.
        fragmentMarketBinding.stockOnTheMove.toggleUpAndDownCheckbox.visibility = View.INVISIBLE
        if (listDetailPresenter == null) listDetailPresenter = ListDetailPresenter(this)
        // Logged-in users fetch the list by its id from the server; otherwise the stocks are read
        // from the local store by list name.
        if (isLogin) {
            listDetailPresenter?.getStocks(stockList.listId)
        } else {
            val localStocks =
                MyStockListUtils.queryStocksByListName(LoginUtils.getUID(), stockList.listName, false)
            listDetailPresenter?.getLocalStocks(localStocks)
        }
        setStockOnTheMoveTitle(stockList.listName)
        setSelectedSotmItem(null, stockList)
        val json = GsonUtil.instance().toJson(stockList)
        // Persisted so the next refresh restores this list.
        PreferenceUtil.writeString(myApp, "SOTM_SELECT", json)
    }

    internal fun selectPremiumItemForSOTM(item: PremiumItem) {
        val localListTitle = requireContext().getString(R.string.stock_on_the_move)
        // Picking the built-in title brings back the toggle, reloads the movers list and clears
        // the stored selection, so the next refresh starts from the default.
        if (localListTitle == item.title) {
            fragmentMarketBinding.stockOnTheMove.toggleUpAndDownCheckbox.visibility = View.VISIBLE
            marketPresenter?.getStockOnTheMove(0, isLogin)
            setStockOnTheMoveTitle(localListTitle)
            setSelectedSotmItem(null, null)
            PreferenceUtil.writeString(myApp, "SOTM_SELECT", null)
            return
        }
        fragmentMarketBinding.stockOnTheMove.toggleUpAndDownCheckbox.visibility =
            View.INVISIBLE
        if (premiumListPresenter == null) {
            // Built once and reused; its callbacks reuse this fragment's request counting and
            // stock handling, and a lost connection retries with the item captured here.
            premiumListPresenter = PremiumListPresenter(object : IPremiumListView {
                override fun onPremiumListReceived(premiumListBean: PremiumListBean?) {
                    // The premium list's stocks go through onStocksReceived like any other list;
                    // with the toggle hidden they all become up stocks.
                    if (premiumListBean?.stockListData != null) onStocksReceived(premiumListBean.stockListData)
                }

                override fun onPremiumListFailed(errorObject: ErrorObject?) {
                    val message = errorObject?.errorMessage ?: ""
                    Logger.w(message)
                    toast("Sorry, we're unable to load " + this@MarketFragment.title + ". Please try again later.")
                }

                override fun onNetworkConnectionFailed(handler: ConnectivityHandler?) {
                    this@MarketFragment.onNetworkConnectionFailed(object : ConnectivityHandler(uniqueIDPremiumListQuery) {
                        override fun onConnectionResumed() {
                            selectPremiumItemForSOTM(item)
                        }
                    })
                }

                override fun onRequestStart() {
                    this@MarketFragment.onRequestStart()
                }

                override fun onResponseComplete() {
                    this@MarketFragment.onResponseComplete()
                }

                override fun onPremiumBannerReceived(beanList: List<NewsBean>?) {
                }

                override fun onPremiumBannerFailed(errorObject: ErrorObject?) {
                }
            })
        }
        // Without a URL nothing is requested, but the title, selection and stored preference still
        // change to this item.
        if (item.url != null) {
            premiumListPresenter?.getPremiumList(item.url)
        } else {
            toast("Sorry, we're unable to load " + item.title + ".")
        }
        setStockOnTheMoveTitle(item.title)
        setSelectedSotmItem(item, null)
        val json = GsonUtil.instance().toJson(item)
        PreferenceUtil.writeString(myApp, "SOTM_SELECT", json)
    }

    private fun getStockOnTheMoveTitle(): String {
        return fragmentMarketBinding.stockOnTheMove.stockOnTheMoveTitleTextView
            .text.toString()
    }

    private fun setStockOnTheMoveTitle(title: String?) {
        fragmentMarketBinding.stockOnTheMove.stockOnTheMoveTitleTextView.text = title
    }

    /**
     * Only the first non-null flag is acted on, checked in the order ticker, price, change,
     * percent change, volume change. The chosen side of sotmBean is sorted in place, redrawn and
     * tracked; a default sort status instead redraws from sotmBeanCopy to bring back the received
     * order.
     */
    override fun onStockSort(
        tickerUp: Boolean?, priceUp: Boolean?,
        priceChangeUp: Boolean?, pricePercentChangeUp: Boolean?, volChgUp: Boolean?,
    ) {
        super.onStockSort(tickerUp, priceUp, priceChangeUp, pricePercentChangeUp, volChgUp)
        // The header is updated first so its arrows match the request before any data is redrawn.
        fragmentMarketBinding.setSortStatus(
            SortStatus(
                tickerUp, priceUp, priceChangeUp,
                pricePercentChangeUp, volChgUp, this
            )
        )
        val status = fragmentMarketBinding.sortStatus
        if (status?.isDefault == true) {
            if (sotmBeanCopy != null) handleStockOnTheMoveData(
                sotmBeanCopy!!,
                isStockOnTheMoveUpOrDown
            )
            return
        }
        if (sotmBean == null) return
        val isUp = isStockOnTheMoveUpOrDown
        // The list on the side selected by the toggle is sorted; if that side is null nothing
        // happens.
        val quoteData: List<SotmBean.StocksBean> = (if (isUp) sotmBean!!.upStocks else sotmBean!!.downStocks) ?: return
        val map = HashMap<String, Any?>()
        if (tickerUp != null) {
            if (tickerUp) {
                // Sorts the list object held by sotmBean, so the new order persists for later
                // redraws and toggles until a new list arrives.
                Collections.sort(quoteData, StockSortUtil.tickerUp)
                map["sortType"] = "Ticker - A_Z"
            } else {
                Collections.sort(quoteData, StockSortUtil.tickerDown)
                map["sortType"] = "Ticker - Z_A"
            }
            handleStockOnTheMoveData(sotmBean!!, isStockOnTheMoveUpOrDown)
            ADBManager.trackAction("sortStockList", map)
            return
        }
        if (priceUp != null) {
            if (priceUp) {
                Collections.sort(quoteData, StockSortUtil.priceUp)
                map["sortType"] = "Price - Low to High"
            } else {
                Collections.sort(quoteData, StockSortUtil.priceDown)
                map["sortType"] = "Price - High to Low"
            }
            handleStockOnTheMoveData(sotmBean!!, isStockOnTheMoveUpOrDown)
            ADBManager.trackAction("sortStockList", map)
            return
        }
        if (priceChangeUp != null) {
            if (priceChangeUp) {
                Collections.sort(quoteData, StockSortUtil.priceChangeUp)
                map["sortType"] = "Change - Low to High"
            } else {
                Collections.sort(quoteData, StockSortUtil.priceChangeDown)
                map["sortType"] = "Change - High to Low"
            }
            handleStockOnTheMoveData(sotmBean!!, isStockOnTheMoveUpOrDown)
            ADBManager.trackAction("sortStockList", map)
            return
        }
        if (pricePercentChangeUp != null) {
            if (pricePercentChangeUp) {
                Collections.sort(quoteData, StockSortUtil.pricePercentChangeUp)
                map["sortType"] = "Price % Change - Up"
            } else {
                Collections.sort(quoteData, StockSortUtil.pricePercentChangeDown)
                map["sortType"] = "Price % Change - Down"
            }
            handleStockOnTheMoveData(sotmBean!!, isStockOnTheMoveUpOrDown)
            ADBManager.trackAction("sortStockList", map)
            return
        }
        if (volChgUp != null) {
            if (volChgUp) {
                Collections.sort(quoteData, StockSortUtil.volChgUp)
                map["sortType"] = "Volume % Change - Up"
            } else {
                Collections.sort(quoteData, StockSortUtil.volChgDown)
                map["sortType"] = "Volume % Change - Down"
            }
            handleStockOnTheMoveData(sotmBean!!, isStockOnTheMoveUpOrDown)
            ADBManager.trackAction("sortStockList", map)
        }
    }

    /**
     * @param premiumItem  selected premium list, or null
     * @param stockListDB selected user list, or null; a user list enables swipe-to-delete
     */
    private fun setSelectedSotmItem(premiumItem: PremiumItem?, stockListDB: StockListDB?) {
        selectedPremiumItem = premiumItem
        selectedStockList = stockListDB
        if (adapterSOTM == null) return
        if (stockListDB == null) { //only premium item
            adapterSOTM!!.isSwipeable = false
            adapterSOTM!!.setSwipeItemListener(null)
            return
        }
        adapterSOTM!!.isSwipeable = true
        adapterSOTM!!.setSwipeItemListener(object : SwipeItemListener {
            override fun onStockDeleteClicked(delete: View?, item: StocksBean?) {
                // On confirm, the symbols returned for this list name and symbol are packed into a
                // UserListDto with the list's id, name and default flag and sent as a list
                // modification; the result arrives in onStockDeleted, which reloads the list.
                this@MarketFragment.alert("Delete '" +
                        item?.symbol + "' ?",
                    "Delete",
                    "Cancel",
                    { _: DialogInterface?, _: Int ->
                        run {
                            val list = MyStockListUtils.queryStockSymbolsByListName(
                                LoginUtils.getUID(), stockListDB.listName, item?.symbol, isLogin
                            )
                            val dto = UserListDto()
                            dto.setSymbols(list)
                            dto.setIsDefault(stockListDB.getDefault())
                            dto.listId = java.lang.Long.valueOf(stockListDB.listId)
                            dto.setName(stockListDB.listName)
                            listDetailPresenter?.deleteStocks(
                                MyStockListAPI.MODIFY_USER_LIST, LoginUtils.getUID(), item?.symbol, dto
                            )
                            val map: MutableMap<String, Any> = HashMap()
                            map["stockSymbol"] = if (item?.symbol != null) item.symbol else ""
                            ADBManager.trackAction("stockDeletedCustomStockList", map)
                        }
                    }, { _: DialogInterface?, _: Int -> listDetailPresenter?.deleteFunctionCancelled() }
                )
            }
        })
    }
    //endregion

    //region "View Observer"
    override fun onRequestStart() {
        // Every started request raises the counter and shows loading; onResponseComplete lowers
        // it.
        requestCounter++
        showLoading()
    }

    override fun onResponseComplete() {
        // Elapsed time in whole seconds by integer division, so 2500 ms prints as 2.
        val temp = "-- query completed in: [" + (System.currentTimeMillis() -
                tempTime) / 1000 + "] --"
        println(temp)
        requestCounter--
        if (0 == requestCounter) {
            dismissLoading()
            finishRefresh()
        }
    }

    override fun finishRefresh() {
        // Stops the spinner only if it is running, then lets the base class decide whether to show
        // the login screen.
        if (fragmentMarketBinding.smartRefreshLayout.isRefreshing) fragmentMarketBinding.smartRefreshLayout.finishRefresh()
        super.attemptToShowLoginScreen()
    }

    override fun onIndicesFailed(errorObject: ErrorObject?) {
        run {
            val message = errorObject?.errorMessage ?: ""
            Logger.w(message)
            toast("Sorry, we're unable to load the market indexes. Please try again later.")
        }
    }

    /**
     * Null or empty indices leave the existing marquee untouched. Otherwise the index symbols are
     * rebuilt from the market indices and then the ETFs, a null ETF contributing an empty string.
     */
    override fun onIndicesReceived(data: IndicesDataBean?) {
        if (null == data) {
            Logger.w("IndicesDataBean == null || data == null")
            return
        }
        if ((data.marketIndices ?: emptyList()).isEmpty()) {
            Logger.w("indices data size = 0.")
            return
        }
        //Empty the index symbol list
        indexSymbols = ArrayList()
        for (bean in data.marketIndices) {
            indexSymbols?.add(bean.symbol)
        }

        //check data.etfIndices
        val etfList: List<IndicesDataBean.EtfIndicesBean?>? = data.etfIndices
        if (etfList != null) {
            for (bean in etfList) {
                indexSymbols?.add(bean?.symbol ?: "")
            }
        }
        //Combine the index symbols with the stock on the move symbols when there are any
        var symbols: ArrayList<String>? = indexSymbols
        // Merges with the stock-list symbols when there are any. For example, 3 indices, 2 ETFs
        // and 10 list stocks subscribe 15 symbols under this fragment's class name.
        if (stomListSymbols?.isEmpty() == false) {
            symbols = ArrayList()
            symbols.addAll(indexSymbols!!)
            symbols.addAll(stomListSymbols!!)
        }
        //subscribe to Nasdaq streamer.
        streamerViewModel.subscribe(
            this@MarketFragment::class.java.name,
            symbols?.toList() ?: emptyList()
        )
        // The marquee is built from the list DataHandler.selectIndicesData returns, while the
        // subscription above used every index symbol.
        val sortData = DataHandler.selectIndicesData(data.marketIndices)
        handleIndicesData(sortData, data.etfIndices, data.currentMarketStatus ?: "")
    }

    override fun onStockMarketTodayReceived(bean: NewsBean?) {
        if (null != bean) {
            stockMarketTodayBean = bean
            fragmentMarketBinding.marketToday = stockMarketTodayBean
            // The date line is the modified date followed by the category prefix.
            val dateString = bean.modifiedDate.displayDateString() + bean.categoryPrefix(true)
            fragmentMarketBinding.includeMarketToday.tvMarketTodayDate.text = dateString
        } else {
            Logger.w(
                "onStockMarketTodayReceived: \nList of bean is null or empty")
        }
    }

    override fun onStockMarketTodayFailed(errorObject: ErrorObject?) {
        val message = errorObject?.errorMessage ?: ""
        Logger.w(message)
    }

    override fun onStockOnTheMoveReceived(stockOnTheMoveBean: SotmBean?) {
        // A null result is treated as a failure, which hides the whole section.
        if (stockOnTheMoveBean != null) {
            fragmentMarketBinding.stockOnTheMove.stockOnTheMoveContainer.visibility =
                View.VISIBLE
            sotmBean = stockOnTheMoveBean
            // A JSON round trip yields separate objects and lists, so sorting sotmBean later
            // leaves this copy in its received order.
            sotmBeanCopy = GsonUtil.instance().fromJson(GsonUtil.instance().toJson(stockOnTheMoveBean), SotmBean::class.java)
            handleStockOnTheMoveData(sotmBean!!, isStockOnTheMoveUpOrDown)
            // The up/down toggle is shown only while the title is the built-in list's title; for
            // premium or user lists it stays invisible.
            if (requireContext().getString(R.string.stock_on_the_move) == getStockOnTheMoveTitle()) {
                fragmentMarketBinding.stockOnTheMove.toggleUpAndDownCheckbox.visibility =
                    View.VISIBLE
            } else {
                fragmentMarketBinding.stockOnTheMove.toggleUpAndDownCheckbox.visibility =
                    View.INVISIBLE
            }
        } else {
            onStockOnTheMoveFailed(ErrorObject("SOTM data is empty."))
        }
    }

    /**
     * @param isDefault true shows the up stocks, false the down stocks
     */
    private fun handleStockOnTheMoveData(stockOnTheMoveBean: SotmBean, isDefault: Boolean) {
        //unSubscribe previous stock symbol updates
        streamerViewModel.onUnSubscribe(
            this@MarketFragment::class.java.name
        )
        fragmentMarketBinding.stockOnTheMove.stockOnTheMoveContainer.visibility =
            View.VISIBLE
        // Both sides are subscribed, not just the one shown, so live prices cover either toggle
        // position.
        stomListSymbols = ArrayList()
        if (stockOnTheMoveBean.upStocks != null) {
            for (bean in stockOnTheMoveBean.upStocks) {
                stomListSymbols?.add(bean.symbol)
            }
        }
        if (stockOnTheMoveBean.downStocks != null) {
            for (bean in stockOnTheMoveBean.downStocks) {
                stomListSymbols?.add(bean.symbol)
            }
        }

        //Combine the index symbols with the stock on the move symbols when there are any
        var symbols: ArrayList<String>? = stomListSymbols
        if (indexSymbols?.isEmpty() == false) {
            symbols = ArrayList()
            symbols.addAll(indexSymbols!!)
            symbols.addAll(stomListSymbols!!)
        }
        //subscribe to Nasdaq streamer.
        streamerViewModel.subscribe(
            this@MarketFragment::class.java.name, symbols?.toList() ?: emptyList()
        )
        // Kept whole for the view-all rule and for quote navigation; only maxBeans is cut below.
        quoteBeans =
            if (isDefault) stockOnTheMoveBean.upStocks else stockOnTheMoveBean.downStocks
        var maxBeans = if (isDefault) stockOnTheMoveBean.upStocks else stockOnTheMoveBean.downStocks
        if (adapterSOTM == null) {
            // Created against sotmStockbeans, which is refilled in place by later calls, so the
            // same adapter serves every list selection.
            adapterSOTM = StockAdapter(context, sotmStockbeans, this)
            adapterSOTM?.isSwipeable = false
            fragmentMarketBinding.stockOnTheMove.listSotm.adapter = adapterSOTM
            fragmentMarketBinding.stockOnTheMove.listSotm.setHasFixedSize(true)
            fragmentMarketBinding.stockOnTheMove.listSotm.isNestedScrollingEnabled = false
            adapterSOTM?.setItemListener(object : ExpandLayoutItemListener {
                override fun onAddClicked(addView: View?, item: StocksBean?) {
                    if (item != null) {
                        goToAddToListActivity(item)
                        val map: MutableMap<String, Any?> = HashMap()
                        map["stockSymbol"] = item.symbol
                        map["onPage"] = "Market"
                        ADBManager.trackAction("addStockExpandedListMarketpageTaps", map)
                    }
                }

                override fun onMarketSurgeClicked(marketSurgeView: View?, item: StocksBean?) {
                    goToMarketSurgeWeb(item)
                    val map: MutableMap<String, Any?> = HashMap()
                    map["stockSymbol"] = if (item?.symbol == null) "" else item.symbol
                    map["onPage"] = "Market"
                    ADBManager.trackAction("marketsmithStockExpandedMarketpageTaps", map)
                }

                override fun onLeaderBoardClicked(leaderBoardView: View?, item: StocksBean?) {
                    goToLeaderBoardWeb(item)
                    val map: MutableMap<String, Any?> = HashMap()
                    map["stockSymbol"] = if (item?.symbol == null) "" else item.symbol
                    map["onPage"] = "Market"
                    ADBManager.trackAction("leaderboardStockExpandedMarketpageTaps", map)
                }

                override fun onQuoteClicked(engageView: View?, item: StocksBean?) {
                    val map: MutableMap<String, Any?> = HashMap()
                    map["stockSymbol"] = if (item?.symbol == null) "" else item.symbol
                    map["onPage"] = "Market"
                    if ((engageView != null) &&
                        (engageView.id == R.id.stock_ticker_textView)
                    ) {
                        ADBManager.trackAction("stockDetailsTapsMarketpage", map)
                    } else {
                        ADBManager.trackAction("quoteStockExpandedMarketpageTaps", map)
                    }
                    // With the entitlement the full chosen list goes to the quote screen. Without
                    // it, a default user list still passes its full list, while any other list
                    // passes only the rows in the adapter, at most five.
                    val beans = if (!UserProfile.hasIBDEntitlement()) {
                        //未订阅IBD，默认后台分类的list，只显示前5个。
                        if ((selectedStockList != null) && selectedStockList!!
                                .getDefault() == true
                        ) quoteBeans else if ((adapterSOTM != null)) {
                            adapterSOTM?.data
                        } else null
                    } else {
                        quoteBeans
                    }
                    if (beans != null) {
                        val list = ArrayList<String>()
                        for (stockBean in beans) {
                            if (stockBean == null) continue
                            // Each entry reads "symbol-name", taking companyName when present and
                            // coname otherwise.
                            val coname = if (StringUtils.isEmpty(stockBean.companyName)) stockBean.coname else stockBean.companyName
                            list.add(stockBean.symbol + '-' + coname)
                        }
                        navigateToQuote(
                            if ((item?.symbol != null)) item.symbol else "",
                            list.toTypedArray()
                        )
                    }
                }
            })
        }
        if (maxBeans != null) {
            val quoteBeans = ArrayList<StocksBean>()
            // Equals the smaller of five and the list size: 12 stocks give 5 rows, 3 stocks give
            // 3.
            val stockCount = stocksMaxCount.toDouble().coerceAtMost(maxBeans.size.toDouble()).toInt()
            for (i in 0 until stockCount) {
                quoteBeans.add(maxBeans[i])
            }
            maxBeans = quoteBeans
        }
        sotmStockbeans.clear()
        if (maxBeans?.isNotEmpty() == true) {
            sotmStockbeans.addAll(maxBeans)
            // View all is hidden when the full list has at most five stocks, unless it has exactly
            // five without the entitlement on a non-local list. Examples: 12 stocks show it; 3
            // hide it; 5 with the entitlement hide it; 5 without it show it, except on a local
            // list.
            val isMaxCount =
                this@MarketFragment.quoteBeans?.size == stocksMaxCount
            //未订阅IBD，默认后台分类的list，只显示前5个。
            val isMaxEntitlementCount = isMaxCount && !UserProfile.hasIBDEntitlement()
            val isLocalList = isLocalStocklistSelected && isMaxCount
            if ((quoteBeans?.size ?: 0) <= stocksMaxCount && (!isMaxEntitlementCount || isLocalList)) {
                fragmentMarketBinding.stockOnTheMove.stockOnTheMoveViewAllContainer.visibility =
                    View.GONE
            } else {
                fragmentMarketBinding.stockOnTheMove.stockOnTheMoveViewAllContainer.visibility =
                    View.VISIBLE
            }
            fragmentMarketBinding.stockOnTheMove.noSotmSection.visibility = View.GONE
        } else {
            fragmentMarketBinding.stockOnTheMove.stockOnTheMoveViewAllContainer.visibility =
                View.GONE
            // An empty or null side hides view all and shows the no-stocks section.
            fragmentMarketBinding.stockOnTheMove.noSotmSection.visibility = View.VISIBLE
        }
        // The whole list is redrawn because rows may have been replaced, added or removed.
        adapterSOTM?.notifyDataSetChanged()
    }

    /**
     * A user list with listId 0 counts as stored locally.
     */
    private val isLocalStocklistSelected: Boolean
        get() = ((selectedStockList != null) && (selectedStockList!!
            .getListId() != null) && (selectedStockList!!.getListId() == 0L))

    private fun updateMarketStatus() {
        // A status change triggers a full indices reload rather than a local update.
        marketPresenter!!.getIndicesData(MarketAPI.MARKET_INDICES)
    }

    private fun updateFromStreamer(model: StockModel) {
        // Models with an open-market status update stock rows and regular index bindings; all
        // others update only ETF bindings.
        if (model.hasOpenMarketStatus()) {
            val symbol = model.symbol
            //Update the value of the SOTM stocks
            if (adapterSOTM?.data != null) {
                var i = 0
                for (bean in adapterSOTM?.data!!) {
                    if ((bean.symbol == symbol) && (model.priceChange.replace(
                            "%",
                            ""
                        ).toDouble() != 0.0)
                    ) {
                        bean.setPrice(
                            model.price.toDouble())
                        bean.setPricePctChange(model.pricePctChange)
                        bean.setPriceChange(model.priceChange)
                        bean.direction = model.direction
                        // Only the changed row is redrawn, at its index in the adapter list.
                        adapterSOTM!!.notifyItemPriceChanged(i)
                    }
                    i++
                }
            }
            Logger.w("NASDAQ Received for " + model.symbol)
            if (indicesBindings != null) {
                for (binding in indicesBindings!!) {
                    if (binding.index?.symbol == model.symbol) {
                        val marketIndicesBean = binding.index
                        marketIndicesBean?.setIndexValue(model.price)
                        marketIndicesBean?.setIndexValueChange(model.priceChange)
                        marketIndicesBean?.setIndexValuePctChange(model.pricePctChange)
                        // A change of zero or more counts as up, so an unchanged index shows as
                        // up.
                        marketIndicesBean?.setIsUp(model.priceChange.replace("%", "").toDouble() >= 0)
                        // Reassigning the variable makes the binding re-read the edited bean.
                        binding.index = marketIndicesBean
                    }
                }
            }
        } else { // ETF indices
            if (etfIndicesBindings != null) {
                for (binding in etfIndicesBindings!!) {
                    if (binding.index?.symbol == model.symbol) {
                        val etfIndicesBean = binding.index
                        etfIndicesBean?.setPrice(model.price)
                        etfIndicesBean?.setPriceChange(model.priceChange)
                        etfIndicesBean?.setPricePctChange(model.pricePctChange)
                        // As with indices, a percent change of zero or more counts as up.
                        binding.setIsUp(model.pricePctChange.toDouble() >= 0)
                        binding.index = etfIndicesBean
                    }
                }
            }
        }
    }

    private fun navigateToQuote(stockSymbol: String?, totalSymbols: Array<String>) {
        goToQuoteActivity(stockSymbol, totalSymbols)
    }

    private fun goToAddToListActivity(stock: StocksBean) {
        val intent = Intent(context, AddToListActivity::class.java)
        // Started from the host activity with request code 100, so the result goes to the activity
        // and not to this fragment.
        intent.putExtra("StocksBean", stock as Parcelable)
        activity?.let {
            it.startActivityForResult(
                intent,
                100,
                ActivityOptions.makeSceneTransitionAnimation(
                    activity as Activity?
                ).toBundle()
            )
        }
    }

    override fun onStockOnTheMoveFailed(errorObject: ErrorObject?) {
        // A failure hides the entire stock section rather than showing an empty list.
        fragmentMarketBinding.stockOnTheMove.stockOnTheMoveContainer.visibility =
            View.GONE
        val message = errorObject?.errorMessage ?: ""
        Logger.w(message)
        toast("Sorry, we're unable to load Stocks On The Move. Please try again later.")
    }

    override fun pageLoaded() {
        loadPage()
    }

    /**
     * Only counts completed page loads; it is also raised for each news response.
     */
    private fun loadPage() {
        loadingCount++
    }

    /**
     * ETF rows are added only after hours or premarket. The marquee gets count * 3 children, child
     * i showing item i % count. With 4 indices and 2 ETFs after hours, count is 6 and 18 children
     * are built; child 7 shows index 1 and child 10 shows ETF 0.
     */
    private fun handleIndicesData(
        indices: List<IndicesDataBean.MarketIndicesBean>, etfIndices: List<IndicesDataBean.EtfIndicesBean?>?,
        marketStatus: String?,
    ) {
        val symbols = getQuoteTotalSymbols(indices, etfIndices)
        fragmentMarketBinding.marqueeAnimationView.data = indices
        fragmentMarketBinding.marqueeAnimationView.etfData = etfIndices
        fragmentMarketBinding.marqueeAnimationView.currentMarketStatus = marketStatus
        val marqueeItems: MutableList<View?> = ArrayList()
        indicesBindings = ArrayList()
        etfIndicesBindings = ArrayList()
        var isPreAfterMarket = false
        if ("After Hours" == marketStatus || "Premarket" == marketStatus) {
            isPreAfterMarket = true
        }
        val count = indices.size + (if (isPreAfterMarket) etfIndices?.size ?: 0 else 0)
        for (i in 0 until count * 3) {
            val position = i % count
            val indexSize = indices.size - 1
            // The marquee keeps its children while the item count stays, so the binding of the
            // child at this place is reused and the stream writes to the view on screen.
            val shown = fragmentMarketBinding.marqueeAnimationView.itemContainer.getChildAt(i)
                ?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            if (position > indexSize) {
                val etfBinding: ChildMarqueeNlsLayoutBinding = shown as? ChildMarqueeNlsLayoutBinding
                    ?: DataBindingUtil.inflate<ChildMarqueeNlsLayoutBinding>(
                        LayoutInflater.from(requireActivity()),
                        R.layout.child_marquee_nls_layout,
                        fragmentMarketBinding.marqueeAnimationView.itemContainer,
                        false
                    )
                etfIndicesBindings?.add(etfBinding)
                marqueeItems.add(etfBinding.root)
                // ETF positions come after the indices, so position 4 with 4 indices is ETF 0.
                var etfIndexBean = etfIndices?.get(position - indices.size)
                val symbol = etfIndexBean?.symbol ?: ""
                // Taps open the quote screen with every index and ETF as the swipeable list.
                etfBinding.root.setOnClickListener { _ ->
                    val map = HashMap<String, Any?>()
                    map["stockSymbol"] = symbol
                    ADBManager.trackAction("marketStockTickerTaps", map)
                    navigateToQuote(symbol, symbols)
                }
                etfBinding.setIndex(etfIndexBean)
                etfBinding.setPosition(position - indices.size)
                etfBinding.setMarketStatus(marketStatus)
                var decimal = BigDecimal(etfIndexBean?.pricePctChange)
                // Only a strictly positive percent change is drawn as up here.
                etfBinding.setIsUp(decimal.toDouble() > 0)
                etfBinding.executePendingBindings()
            } else {
                var indexBean = indices[position]
                try {
                    // The index value is trimmed and rounded by Util.decimalRound; a value that
                    // does not parse is logged and kept as received.
                    var value = indexBean?.indexValue?.trim { it <= ' ' }
                    val decimal = Util.decimalRound(BigDecimal(value))
                    value = decimal.toPlainString()
                    indexBean?.setIndexValue(value)
                } catch (e: Exception) {
                    val message = e.message ?: "Something goes wrong"
                    Logger.w(message)
                }
                val binding: MarqueeLayoutBinding = shown as? MarqueeLayoutBinding
                    ?: DataBindingUtil.inflate<MarqueeLayoutBinding>(
                    LayoutInflater.from(requireActivity()),
                    R.layout.child_marquee_layout,
                    fragmentMarketBinding.marqueeAnimationView.itemContainer,
                    false
                )
                indicesBindings?.add(binding)
                marqueeItems.add(binding.root)
                val symbol = indices[position]?.symbol ?: ""
                binding.root.setOnClickListener { _ ->
                    val map = HashMap<String, Any?>()
                    map["stockSymbol"] = symbol
                    ADBManager.trackAction("marketStockTickerTaps", map)
                    navigateToQuote(symbol, symbols)
                }
                binding.index = indexBean
                binding.executePendingBindings()
            }
        }
        // The views are stored too, so updateEtfIndices can find a child by marquee position.
        fragmentMarketBinding.marqueeAnimationView.setMarqueeItems(marqueeItems)
        marqueeItemViews = marqueeItems

        //region - Set The Observer Lisener.
        if (fragmentMarketBinding.marqueeAnimationView.itemUpdateListener == null) {
            fragmentMarketBinding.marqueeAnimationView.setItemUpdateListener { v, position ->
                val marquee = fragmentMarketBinding.marqueeAnimationView
                val indexesSize = marquee.data.size
                val status = marquee.currentMarketStatus
                val etfSize = if ("After Hours" == status || "Premarket" == status) marquee.etfData?.size ?: 0 else 0
                val sizeCount = indexesSize + etfSize
                val validPosition = position % sizeCount
                if (validPosition > indexesSize - 1) {
                    updateEtfIndices(position, marqueeItemViews)
                } else {
                    updateIndices(position)
                }
            }
        }
        //endregion
        val activity = requireActivity()
        // Handed to the view model after each marquee rebuild.
        viewModel?.evaluateQualtrics(activity)
    }

    /**
     * Builds "symbol-name" strings for the quote screen. Duplicate index entries are skipped and
     * null entries of either list are left out; ETF entries are not checked for duplicates.
     */
    private fun getQuoteTotalSymbols(
        indices: List<IndicesDataBean.MarketIndicesBean?>, etf: List<IndicesDataBean.EtfIndicesBean?>?,
    ): Array<String> {
        val list = ArrayList<String>()
        for (i in indices.indices) {
            val s = indices[i]?.symbol + '-' + indices[i]?.indexName
            if ((indices[i] != null) && !list.contains(s)) list.add(s)
        }
        for (i in 0 until (etf?.size ?: 0)) {
            if (etf?.get(i) != null) {
                list.add(etf[i]?.symbol + '-' + etf[i]?.name)
            }
        }
        return list.toTypedArray()
    }

    private fun updateIndices(position: Int) {
        // Drops the ETF slots of every completed cycle, then wraps over the indices. With 4
        // indices, 2 ETFs and position 13: 13 / 6 = 2, 13 - 4 = 9, 9 % 4 = 1, matching 13 % 6 = 1.
        val data = position - (position / (fragmentMarketBinding.marqueeAnimationView.data.size +
                fragmentMarketBinding.marqueeAnimationView.etfData
                    .size)) * fragmentMarketBinding.marqueeAnimationView.etfData
            .size
        val indexOnMarquee = data % fragmentMarketBinding.marqueeAnimationView.data
            .size
        val item: Any = fragmentMarketBinding.marqueeAnimationView.data[indexOnMarquee]
        val indicesBean = item as IndicesDataBean.MarketIndicesBean
        if (indicesBindings != null) {
            // Updates the binding at that offset in indicesBindings.
            val binding = indicesBindings!![indexOnMarquee]
            binding?.setIndex(indicesBean)
            binding?.executePendingBindings()
        }
    }

    //更新盘前盘后数据
    private fun updateEtfIndices(position: Int, marketItems: List<View?>) {
        // Skips position 0, an empty ETF list and missing bindings. The cycle is position /
        // (indices + ETFs) and the ETF offset is what remains after that cycle's indices: with 4
        // indices, 2 ETFs and position 10, the cycle is 1 and (10 - 8) % 2 = 0, so ETF 0.
        val etfDataSize = fragmentMarketBinding.marqueeAnimationView.etfData.size
        val indicesDataSize = fragmentMarketBinding.marqueeAnimationView.data.size
        if ((position <= 0) || (etfDataSize <= 0)) return
        if (etfIndicesBindings.isNullOrEmpty()) return
        val preAfterTime = position / (indicesDataSize + etfDataSize)
        val etfIndex = (position - (preAfterTime + 1) * indicesDataSize) % etfDataSize
        // A negative offset is left alone without an update.
        if (etfIndex >= 0) {
            val item: Any = fragmentMarketBinding.marqueeAnimationView.etfData[etfIndex]
            val etfBean = item as IndicesDataBean.EtfIndicesBean
            etfIndicesBindings!![etfIndex].setIndex(etfBean)
            etfIndicesBindings!![etfIndex].setPosition(etfIndex)
            val decimal = BigDecimal(etfBean.pricePctChange)
            val isUp = decimal.toDouble() > 0
            etfIndicesBindings!![etfIndex].setIsUp(isUp)
            etfIndicesBindings!![etfIndex].executePendingBindings()
            // Status text is written to the child at this marquee position when one exists.
            if (position in 0..<marketItems.size) {
                val marketStatus = fragmentMarketBinding.marqueeAnimationView.currentMarketStatus
                val child: View? = marketItems[position]
                val tvMarketStatus = child?.findViewById<TextView?>(R.id.stock_premarket_textView)
                tvMarketStatus?.text = marketStatus
            }
        }
    }
    //endregion

    //region "Presenter Observer"
    override fun onDestroyView() {
        // Undoes onViewCreated: leaves the bus, drops the adapter so the next view gets a new one
        // bound to its own RecyclerView, clears the binding and ends the streamer subscription.
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        adapterSOTM = null
        _fragmentMarketBinding = null
        streamerViewModel.onUnSubscribe(
            this@MarketFragment::class.java.name
        )
    }

    /**
     * Rebuilds the news container from scratch. GoogleAdsUtil inserts ad holders into the list,
     * which become empty compose slots. The first entry, if not an ad, uses the header layout;
     * later entries use the video, sponsored or regular layout. Because i counts ad holders too,
     * an ad in first place means no header is drawn.
     */
    @Synchronized
    override fun onNewsReceived(newsBeanList: List<NewsBean>?) {
        loadPage()
        if (!newsBeanList.isNullOrEmpty()) {
            fragmentMarketBinding.marketNews.marketNewsTitleTextView.visibility = View.VISIBLE
            fragmentMarketBinding.marketNews.marketNewsContainer.removeAllViews()
            // The list with ad holders is kept so onViewed indexes the same positions as the rows
            // built here.
            newsList = GoogleAdsUtil.insertAdsHolderIntoNewsListForMarketPage(newsBeanList)
            if (newsList != null) {
                for (i in newsList!!.indices) {
                    val news = newsList!![i]
                    var view: View?
                    val newsDate = news.modifiedDate.displayDateString()
                    if (news.isAds) {
                        addAds()
                        continue
                    }

                    if (i == 0) {
                        headerBinding = DataBindingUtil.inflate<NewsHeaderBinding>(
                            LayoutInflater.from(requireActivity()),
                            R.layout.child_news_list_header,
                            fragmentMarketBinding.marketNews.marketNewsContainer,
                            false
                        )
                        headerBinding?.news = news
                        val dateStringWithCategory = newsDate + news.categoryPrefix(true)
                        headerBinding?.dateTextView?.text = dateStringWithCategory
                        headerBinding?.onNewsClick = this
                        headerBinding?.showCat = true
                        headerBinding?.isVideo = news.isIsVideo
                        headerBinding?.isViewed =
                            NewsListManager.getInstance().isViewed(news.id, news.publishDate)
                        fragmentMarketBinding.marketNews.marketNewsContainer
                            .addView(headerBinding?.root)
                        continue
                    }
                    if (news.isIsVideo) {
                        val videoBinding: NewsVideoBinding =
                            DataBindingUtil.inflate<NewsVideoBinding>(
                                LayoutInflater.from(requireActivity()),
                                R.layout.child_news_list_video,
                                fragmentMarketBinding.marketNews.marketNewsContainer,
                                false
                            )
                        videoBinding.news = news
                        videoBinding.onNewsClick = this
                        videoBinding.isViewed =
                            NewsListManager.getInstance().isViewed(news.id, news.publishDate)
                        videoBinding.dateTextView.text = newsDate
                        fragmentMarketBinding.marketNews
                            .marketNewsContainer.addView(videoBinding.root)
                        videoBindings.add(videoBinding)
                    } else {
                        if (news.isPartnerPerspective) {
                            sponsoredBinding = DataBindingUtil.inflate(
                                LayoutInflater.from(requireActivity()),
                                R.layout.child_news_list_sponsored,
                                fragmentMarketBinding.marketNews.marketNewsContainer,
                                false
                            )
                            sponsoredBinding?.news = news
                            sponsoredBinding?.onNewsClick = this
                            sponsoredBinding?.isViewed =
                                NewsListManager.getInstance().isViewed(news.id, news.publishDate)
                            view = sponsoredBinding?.root
                        } else {
                            val binding = DataBindingUtil.inflate<NewsItemBinding>(
                                LayoutInflater.from(requireActivity()),
                                R.layout.child_news_list_item,
                                fragmentMarketBinding.marketNews.marketNewsContainer,
                                false
                            )
                            val dateStringWithCategory = newsDate + news.categoryPrefix(true)
                            binding.dateTextView.text = dateStringWithCategory
                            binding.news = news
                            binding.onNewsClick = this
                            binding.showCat = true
                            binding.isViewed =
                                NewsListManager.getInstance().isViewed(news.id, news.publishDate)
                            view = binding.root
                            itemsBinds.add(binding)
                        }
                        fragmentMarketBinding.marketNews
                            .marketNewsContainer.addView(view)
                    }
                }
            }
            // See more is shown whenever the container ended up with any child, ad slots included.
            if (fragmentMarketBinding.marketNews.marketNewsContainer.childCount > 0) {
                fragmentMarketBinding.marketNews.seeMoreNewsContainer.visibility = View.VISIBLE
            } else {
                fragmentMarketBinding.marketNews.seeMoreNewsContainer.visibility = View.GONE
            }
        } else {
            Logger.w("news list is null.")
        }
    }

    /**
     * Adds an empty ComposeView for an ad slot; shouldLoadAd sets its content once it scrolls into
     * view. Its composition is disposed when the view tree's lifecycle is destroyed, and it
     * receives the container's view model store owner.
     */
    private fun addAds() {
        val marketNews = fragmentMarketBinding.marketNews
        val binding = ItemNewsAdsBinding.inflate(layoutInflater)
        val view = binding.root.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        view.setViewTreeViewModelStoreOwner(marketNews.marketNewsContainer.findViewTreeViewModelStoreOwner())
        marketNews.marketNewsContainer.addView(view)
    }

    override fun onNewsRefreshed(newsBeanList: List<NewsBean>?) {
    }

    override fun onNewsFailed(errorObject: ErrorObject?) {
        run {
            val message = errorObject?.errorMessage ?: ""
            Logger.w(message)
            toast("Sorry, we're unable to load the latest market news. Please try again later.")
        }
    }

    override fun onViewed(newsID: Int, publishDate: String?) {
        // Finds every entry with this id and publish date and refreshes its viewed flag. Index 0
        // updates the header; otherwise the layout type picks which bindings are searched, and a
        // sponsored match updates the single stored sponsored binding.
        if (newsList == null) return
        for (i in 0..newsList!!.size - 1) {
            if (newsID == newsList!![i].id && publishDate == newsList!![i].publishDate) {
                if (i == 0) {
                    headerBinding?.isViewed = NewsListManager.getInstance().isViewed(newsID, publishDate)
                    headerBinding?.root?.invalidate()
                } else {
                    if (newsList!![i].isIsVideo) {
                        for (binding in videoBindings) {
                            if (binding.news != null && newsID == binding.news!!.id) {
                                if (publishDate == binding.news!!.publishDate) {
                                    binding.isViewed = NewsListManager.getInstance()
                                        .isViewed(newsID, publishDate)
                                    binding.root.invalidate()
                                }
                            }
                        }
                    } else if (newsList!![i].isPartnerPerspective) {
                        sponsoredBinding?.isViewed = NewsListManager.getInstance()
                            .isViewed(newsID, publishDate)
                        sponsoredBinding?.root?.invalidate()
                    } else {
                        for (bind in itemsBinds) {
                            if (bind.news != null && newsID == bind.news!!.id) {
                                if (publishDate == bind.news!!.publishDate) {
                                    bind.isViewed = NewsListManager.getInstance()
                                        .isViewed(newsID, publishDate)
                                    bind.root.invalidate()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onTodaySpotlightReceived(spotlights: List<Spotlight>?) {
        // The banner setup receives the list as given, including null.
        TodaySpotlightHelper.setupBanner(
            fragmentMarketBinding.todaysSpotlight.spotlightsContainer,
            fragmentMarketBinding.todaysSpotlight.convenientBanner, spotlights
        )
    }

    override fun onTodaySpotlightFailed(errorObject: ErrorObject?) {
        val message = errorObject?.errorMessage ?: ""
        Logger.w(message)
        toast("Sorry, we're unable to load today's spotlights. Please try again later.")
    }


    /**
     * Checked shows the up list and unchecked the down list.
     */
    private val isStockOnTheMoveUpOrDown: Boolean
        get() = fragmentMarketBinding.stockOnTheMove.toggleUpAndDownCheckbox.isChecked

    //endregion
    override fun onStocksReceived(beanList: List<StocksBean>?) {
        // While the toggle is shown, stocks are split by price change, zero and above going up:
        // [+1.2, -0.5, 0] gives two up and one down. Otherwise the whole list becomes the up side.
        // The copy lists hold the same beans in separate lists so sorting one order leaves the
        // other untouched.
        val upBeans = ArrayList<StocksBean>()
        val downBeans = java.util.ArrayList<StocksBean>()
        val copyUpBeans = ArrayList<StocksBean>()
        val copyDownBeans = java.util.ArrayList<StocksBean>()
        val isUpOrDown = fragmentMarketBinding.stockOnTheMove.toggleUpAndDownCheckbox.isShown
        if (isUpOrDown) {
            for (bean in (beanList ?: emptyList()).filterNotNull()) {
                val changeAmt = bean.priceChange
                if (changeAmt.toDouble() >= 0) {
                    upBeans.add(bean)
                    copyUpBeans.add(bean)
                } else {
                    downBeans.add(bean)
                    copyDownBeans.add(bean)
                }
            }
        } else {
            // A sublist over the full range, so every non-null stock is kept.
            val subList: List<StocksBean>? = beanList?.subList(0, beanList.size)?.filterNotNull()
            upBeans.addAll(subList ?: emptyList())
            copyUpBeans.addAll(subList ?: emptyList())
        }
        if (sotmBean == null) sotmBean = SotmBean()
        sotmBean?.setUpStocks(upBeans)
        sotmBean?.setDownStocks(downBeans)
        if (sotmBeanCopy == null) sotmBeanCopy = SotmBean()
        sotmBeanCopy?.setUpStocks(copyUpBeans)
        sotmBeanCopy?.setDownStocks(copyDownBeans)
        // sotmBean was assigned just above, so this return is never taken.
        if (sotmBean == null) return
        // With the toggle hidden the up side is always shown, since all stocks were placed there.
        if (isUpOrDown) {
            handleStockOnTheMoveData(sotmBean!!, isStockOnTheMoveUpOrDown)
        } else {
            handleStockOnTheMoveData(sotmBean!!, true)
        }
    }

    override fun onStocksFailed(errorObject: ErrorObject?) {
        run {
            val message = errorObject?.errorMessage ?: ""
            Logger.w(message)
            toast("Sorry, we're unable to load your stock list. Please try again later.")
        }
        // Despite its name this local refers to sotmBean itself; both sides are emptied, so the
        // section shows its no-stocks state.
        val sotmBeanCopy = sotmBean
        if (sotmBeanCopy != null) {
            sotmBeanCopy.setDownStocks(null)
            sotmBeanCopy.setUpStocks(null)
            handleStockOnTheMoveData(sotmBeanCopy, isStockOnTheMoveUpOrDown)
        }
    }

    override fun onStockModifyFailed(errorObject: ErrorObject?) {}
    override fun onStockModified(result: Boolean?) {}

    override fun onStockDeleted(result: Boolean?) {
        // A successful delete reloads the selected list the same way it was first loaded, by id
        // when logged in (0 if the id is null) or by name from the local store.
        if ((result == true) && (selectedStockList != null)) {
            if (isLogin) {
                listDetailPresenter?.getStocks(
                    if ((selectedStockList?.listId != null)) selectedStockList?.listId!! else 0
                )
            } else {
                val list = MyStockListUtils.queryStocksByListName(
                    LoginUtils.getUID(),
                    selectedStockList?.listName, false
                )
                listDetailPresenter?.getLocalStocks(list)
            }
        } else {
            toast("Sorry, we're unable to delete the stock. Please try again later.")
        }
    }

    override fun onStockDeleteCancelled() {}
    override fun onStockDeleteFailed(errorObject: ErrorObject?) {
        val message = errorObject?.errorMessage ?: ""
        Logger.w(message)
        toast("Sorry, we're unable to delete the stock. Please try again later.")
    }

    private fun resetSortStatus() {
        // All five flags null marks no column as sorted.
        fragmentMarketBinding.setSortStatus(
            SortStatus(
                null, null, null, null, null,
                this
            )
        )
    }

    //region "Event related"
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun marketTodayReqReceived(marketTodayEvent: MarketTodayEvent?) {
        // Answers a request event by posting the cached article, which is null until the first
        // market-today response.
        EventBus.getDefault().post(stockMarketTodayBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSOTM(stockListDB: StockListDB) {
        // Any StockListDB posted on the bus becomes the shown list and is persisted as the
        // selection.
        selectMyListForSOTM(stockListDB)
    }

    //endregion
    override fun onNetworkResumed() {
        // A resumed network reruns the full refresh.
        refresh()
    }

    private fun shouldLoadAd() {
        // Each ComposeView ad slot currently visible in the container gets its content set to a
        // section ad request; the slot's child index, counting news rows as well, is passed as the
        // position. The scroll listener calls this repeatedly, so visible slots have their content
        // set again on each qualifying scroll.
        for (i in 0..<fragmentMarketBinding.marketNews.marketNewsContainer.childCount) {
            val view: View = fragmentMarketBinding.marketNews.marketNewsContainer.getChildAt(i)
            if (view is ComposeView) {
                if (fragmentMarketBinding.marketNews.marketNewsContainer.isChildVisible(view)) {
                    view.setContent {
                        uacAds.BuildSectionAdRequest(
                            getString(R.string.banner_ad_unit_id_market),
                            "news",
                            "market",
                            i
                        )
                    }
                }
            }
        }
    }
}
