/*
 * Shows one premium stock list passed in as a PremiumItem extra. A presenter loads the list from
 * the item's url and, for most market urls, one news banner, then calls back into this activity's
 * view methods. Received stocks go into a StockAdapter: users without entitlement see at most five
 * rows plus a null placeholder row, and a RoadBlock on that row opens ShoppingActivity. Live
 * prices from streamerViewModel are written into the adapter's rows, and the sort controls either
 * reorder the shown rows or restore a saved copy of the received order. requestCounter pairs
 * onRequestStart with onResponseComplete, so the loading indicator closes only after every request
 * in flight has finished.
 */
package com.lanvodex.ibdapp.premiumlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.BaseActivity
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.api.MarketAPI
import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.databinding.ActivityPremiumListBinding
import com.lanvodex.ibdapp.frameworks.uac.UacAds
import com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener
import com.lanvodex.ibdapp.listdetail.StockAdapter
import com.lanvodex.ibdapp.main.SortStatus
import com.lanvodex.ibdapp.main.market.view.IMarketView
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.IndicesDataBean
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.model.PremiumItem
import com.lanvodex.ibdapp.model.PremiumListBean
import com.lanvodex.ibdapp.model.RoadBlock
import com.lanvodex.ibdapp.model.SotmBean
import com.lanvodex.ibdapp.premiumlist.presenter.PremiumListPresenter
import com.lanvodex.ibdapp.premiumlist.view.IPremiumListView
import com.lanvodex.ibdapp.shopping.ShoppingActivity
import com.lanvodex.ibdapp.streamer.StockModel
import com.lanvodex.ibdapp.utils.GsonUtil
import com.lanvodex.ibdapp.utils.StockSortUtil
import com.lanvodex.ibdapp.utils.Util
import com.lanvodex.ibdapp.utils.extensions.categoryPrefix
import com.lanvodex.ibdapp.utils.extensions.displayDateString
import com.orhanobut.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import javax.inject.Inject

/**
 * 接受一个 MarketAPI 接口地址，来显示对应的列表数据
 * 显示的列表数据如何排序
 * 最后如何跳转
 */
@AndroidEntryPoint
class PremiumListActivity : Hilt_PremiumListActivity(), IMarketView, IPremiumListView, ExpandLayoutItemListener,
    BaseActivity.NetworkResumeHandler {
    /**
     * Created in onCreate only when the PremiumItem extra is present. While it is null, refresh,
     * network resume and the shopping result do nothing.
     */
    private var premiumListPresenter: PremiumListPresenter? = null
    private lateinit var binding: ActivityPremiumListBinding
    /**
     * Set to the first banner item by onPremiumBannerReceived. It stays null until then, and the
     * market-today click checks for that.
     */
    private var stockMarketTodayBean: NewsBean? = null
    private var stockAdapter: StockAdapter? = null
    private var premiumItem: PremiumItem? = null
    /**
     * Replaced on each list response. onStockSort sorts only once this is non-null.
     */
    private var premiumListBean: PremiumListBean? = null
    /**
     * Holds the order onStockSort restores when the sort status is default. For non-entitled users
     * its stockListData is replaced by the truncated rows with the placeholder.
     */
    private var premiumListBeanCopy: PremiumListBean? = null

    /**
     * Counts presenter requests started but not yet completed. With the banner and the list both
     * in flight it is 2, and loading stays up until both completions bring it back to 0.
     */
    @Volatile
    private var requestCounter: Int = 0

    @Inject
    lateinit var uacAds: UacAds

    /**
     * Does nothing when no presenter was ever created.
     */
    override fun unSubscribeRequests() {
        premiumListPresenter?.unSubscribe()
    }

    /**
     * Stores the page analytics map on myApp and sends it. stockListName falls back to an empty
     * string when no item was passed.
     */
    override fun trackState() {
        val dataMap = HashMap<String, Any>()
        dataMap["channel"] = "MyStockLists"
        dataMap["siteSection1"] = "MyStockLists"
        dataMap["contentType"] = "List Pages"
        dataMap["stockListName"] = premiumItem?.title ?: ""
        myApp.digitalData = dataMap
        ADBManager.trackState("MyStockLists - Stock List", myApp.digitalData)
    }

    override fun pageLoaded() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is missing, the let block below is skipped and only the toast runs, so no
        // presenter, refresh listener or ad is set up.
        premiumItem = intent.getParcelableExtra("PremiumItem")
        binding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        binding.headerContainer.setOnClickListener(onHeaderClicked)
        binding.viewMarketToday.stockMarketTodayContainer.setOnClickListener(onMarketTodayClicked)
        premiumItem?.let {
            binding.premiumItem = it
            resetSortStatus()

            // Titles longer than 20 characters get a smaller text size, converted from 5.5sp by
            // Util.sp2px.
            if (it.title.length > 20) {
                binding.titleArticleTextView.setTextSize(
                    Util.sp2px(
                        applicationContext,
                        5.5f
                    ).toFloat()
                )
            }

            // The banner is requested only when marketUrl is set and differs from
            // MarketAPI.MARKET_IBD_WEEKLY_REVIEW. Otherwise stockMarketTodayBean stays null.
            val marketUrl = it.marketUrl
            if (marketUrl != null) {
                if (MarketAPI.MARKET_IBD_WEEKLY_REVIEW != marketUrl) {
                    requestStockMarketToday(marketUrl)
                }
            }

            premiumListPresenter = PremiumListPresenter(this)
            premiumListPresenter?.getPremiumList(it.url)

            binding.smartRefreshLayout.setEnableOverScrollBounce(false)
            binding.smartRefreshLayout.setOnRefreshListener {
                refresh()
            }

            // Logged-out users get a composed banner ad, disposed with the view tree's lifecycle.
            // Logged-in users have the ad view hidden.
            if (!isLogin()) {
                binding.composeViewAdView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )

                binding.composeViewAdView.setContent {
                    uacAds.BuildBannerAdRequest(
                        getString(R.string.banner_ad_unit_id_lists),
                        premiumItem?.title ?: ""
                    )
                }
            } else {
                binding.composeViewAdView.setVisibility(View.GONE)
            }

        } ?: toast("data error.")
        // Registered on every launch, even when the item is missing, and removed again in
        // onDestroy.
        addNetworkResumeHandler(this)
        // Each non-null StockModel the streamer emits is applied to the matching rows.
        streamerViewModel.stockModel.observe(this) {
            it?.let {
                updateFromStreamer(it)
            }
        }
    }

    /**
     * Reloads from the same url. Does nothing if onCreate never created the presenter.
     */
    private fun refresh() {
        premiumListPresenter?.getPremiumList(premiumItem?.url)
    }

    override fun onDestroy() {
        removeNetworkResumeHandler(this)
        // Uses localClassName as the key, the same key passed to streamerViewModel.subscribe in
        // onPremiumListReceived.
        streamerViewModel.onUnSubscribe(this.localClassName)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 103 is the request code the RoadBlock click uses. A successful return reloads the list,
        // which is rebuilt against the current UserProfile entitlement.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            premiumListPresenter?.getPremiumList(premiumItem?.url)
        }
    }

    override fun loginClicked(view: View) {
        super.loginClicked(view)
        val dataMap = HashMap<String, Any>()
        myApp.setDigitalData("onPage", "Premium List")
        ADBManager.trackAction("userLoginTaps", dataMap)
    }

    /**
     * Calls getPremiumBanner with arguments 1 and 0. It creates the presenter if needed, because
     * onCreate calls this before assigning its own presenter.
     */
    private fun requestStockMarketToday(url: String) {
        if (premiumListPresenter == null) {
            premiumListPresenter = PremiumListPresenter(this)
        }
        premiumListPresenter?.getPremiumBanner(url, 1, 0)
    }

    override fun needLoginClicked(view: View) {
        super.needLoginClicked(view)

        val dataMap = HashMap<String, Any>()
        val title = premiumItem?.title ?: ""
        dataMap["paywallLocation"] = title
        ADBManager.trackAction(
            "loginButtonPremiumListFirewallTap", dataMap
        )
    }

    /**
     * During pull-to-refresh the refresh layout shows its own indicator, so the loading dialog is
     * skipped.
     */
    override fun onRequestStart() {
        requestCounter++
        if (!binding.smartRefreshLayout.isRefreshing) {
            showLoading()
        }
    }

    /**
     * Loading and the refresh indicator close only when the counter reaches 0, not after each
     * response.
     */
    override fun onResponseComplete() {
        requestCounter--
        if (requestCounter == 0) {
            dismissLoading()
            finishRefresh()
        }
    }

    override fun finishRefresh() {
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
    }

    /**
     * Clears a loading view that is still showing while no request is pending.
     */
    override fun onStart() {
        super.onStart()
        if (requestCounter == 0 && isShowingLoading) {
            dismissLoading()
        }
    }

    /**
     * A null bean, or one with null stockListData, is replaced by a bean with an empty list and
     * handled again. The adapter, footer and roadblock are therefore still set up, just with no
     * rows.
     */
    override fun onPremiumListReceived(bean: PremiumListBean?) {
        bean?.takeIf { it.stockListData != null }?.let { data ->
            premiumListBean = data
            // Serializing and parsing back gives the copy its own objects. Price updates and
            // reordering of the shown rows therefore never reach it.
            premiumListBeanCopy = GsonUtil.instance().fromJson(
                GsonUtil.instance().toJson(data),
                PremiumListBean::class.java
            )
            // New data starts with no active sort, matching the received order.
            resetSortStatus()

            val showSection: Boolean
            val stockList = if (UserProfile.hasIBDEntitlement()) {
                // Entitled users see every row. Section headers show only for hostId "ibd50" or
                // "bigcap20".
                showSection = "ibd50" == premiumItem?.hostId || "bigcap20" == premiumItem?.hostId
                data.stockListData
            } else {
                showSection = false
                //user is not subscribed, only show up to 5 items
                val _tempList = if (data.stockListData.size > 5) {
                    data.stockListData.subList(0, 5)
                } else {
                    data.stockListData.subList(0, data.stockListData.size)
                }
                // add a null placeholder item after the visible stocks
                _tempList.add(null)
                // The truncated rows, including the trailing null, are copied through JSON into
                // premiumListBeanCopy. The default sort then restores the same 6 rows (5 stocks
                // plus the placeholder) rather than the full list.
                val json = GsonUtil.instance().toJson(_tempList)
                val type =
                    object : TypeToken<List<SotmBean.StocksBean?>>() {}.type
                premiumListBeanCopy?.stockListData =
                    GsonUtil.instance().fromJson(json, type) as List<SotmBean.StocksBean?>
                _tempList
            }

            stockAdapter = StockAdapter(
                this@PremiumListActivity, stockList,
                null, showSection
            )
            stockAdapter?.setSwipeable(false)
            stockAdapter?.setInStockList(false)
            stockAdapter?.setItemListener(this)

            // The disclaimer layout is inflated against the recycler view without attaching, then
            // becomes the adapter footer.
            val disclaimerView = LayoutInflater.from(applicationContext)
                .inflate(R.layout.layout_disclaimer, binding.recyclerView, false)
            stockAdapter?.footerView = disclaimerView

            // A roadblock tap records a paywall tap and opens ShoppingActivity with request code
            // 103, which onActivityResult handles.
            val roadBlock = RoadBlock()
            roadBlock.setClickListener {
                ADBManager.trackPaywallTap("Stock Lists - ${premiumItem?.title ?: ""}")
                val intent = Intent(this@PremiumListActivity, ShoppingActivity::class.java)
                startActivityForResult(intent, 103)
            }
            stockAdapter?.setRoadBlockData(roadBlock)
            if (showSection) {
                binding.viewTickerColumn.sectionIndexHeader.visibility =
                    View.VISIBLE
            } else {
                binding.viewTickerColumn.sectionIndexHeader.visibility =
                    View.GONE
            }
            binding.recyclerView.adapter = stockAdapter

            // Symbols come from data.stockListData, not from the shown rows, so a non-entitled
            // user with 8 stocks still subscribes all 8. Null entries are skipped, and nothing is
            // subscribed when no symbol remains.
            val qCodes = ArrayList<String>()
            for (stocksBean in data.stockListData) {
                stocksBean?.let { qCodes.add(it.symbol) }
            }
            if (qCodes.isNotEmpty()) {
                streamerViewModel.subscribe(this@PremiumListActivity.localClassName, qCodes)
            }
        } ?: onPremiumListReceived(
            PremiumListBean().also { it.stockListData = arrayListOf() }
        )
    }

    /**
     * Logs the message and shows a toast with the title bound to the layout. Rows already shown
     * are left as they are.
     */
    override fun onPremiumListFailed(errorObject: ErrorObject?) {
        val error = errorObject?.errorMessage ?: ""
        Logger.w(error)
        toast("Sorry, we're unable to load ${binding.premiumItem?.title}. Please try again later.")
    }

    /**
     * Only the first banner item is used, and a null or empty list leaves the previous banner. The
     * label is the item's display date string followed by its category prefix.
     */
    override fun onPremiumBannerReceived(beanList: List<NewsBean>?) {
        beanList?.takeIf { it.isNotEmpty() }?.let { data ->
            stockMarketTodayBean = data[0]
            binding.marketToday = stockMarketTodayBean
            val datePrefix = stockMarketTodayBean?.modifiedDate.displayDateString()
            val title = datePrefix + stockMarketTodayBean?.categoryPrefix(true)
            binding.viewMarketToday.tvMarketTodayDate.text = title
        }
    }

    override fun onPremiumBannerFailed(errorObject: ErrorObject?) {
        val error = errorObject?.errorMessage ?: ""
        Logger.w(error)
    }

    /**
     * The IMarketView callbacks from here through onStockOnTheMoveFailed have empty bodies, so
     * those results are dropped on this screen.
     */
    override fun onNewsReceived(newsBeanList: List<NewsBean>?) {
    }

    override fun onNewsFailed(errorObject: ErrorObject?) {
    }

    override fun onNewsRefreshed(newsBeanList: List<NewsBean>?) {
    }

    override fun onIndicesReceived(bean: IndicesDataBean?) {
    }

    override fun onIndicesFailed(errorObject: ErrorObject?) {
    }

    override fun onStockMarketTodayReceived(bean: NewsBean?) {
    }

    override fun onStockMarketTodayFailed(errorObject: ErrorObject?) {
    }

    override fun onStockOnTheMoveReceived(bean: SotmBean?) {
    }

    override fun onStockOnTheMoveFailed(errorObject: ErrorObject?) {
    }

    /**
     * Opens the add-to-list flow, then records the tap with the symbol and the list title.
     */
    override fun onAddClicked(view: View, bean: SotmBean.StocksBean) {
        goToAddToListActivity(bean)
        val dataMap = HashMap<String, Any>()
        dataMap["stockSymbol"] = bean.symbol
        dataMap["onPage"] = premiumItem?.title ?: ""
        ADBManager.trackAction(
            "addStockExpandedListMarketpageTaps",
            dataMap
        )
    }

    /**
     * Like the leaderboard handler, this navigates first and then records the tap. A null bean is
     * recorded with an empty symbol.
     */
    override fun onMarketSurgeClicked(view: View?, bean: SotmBean.StocksBean?) {
        goToMarketSurgeWeb(bean)
        val dataMap = HashMap<String, Any>()
        dataMap["stockSymbol"] = bean?.symbol ?: ""
        dataMap["onPage"] = premiumItem?.title ?: ""
        ADBManager.trackAction(
            "marketsmithStockExpandedMarketpageTaps",
            dataMap
        )
    }

    override fun onLeaderBoardClicked(view: View?, bean: SotmBean.StocksBean?) {
        goToLeaderBoardWeb(bean)
        val dataMap = HashMap<String, Any>()
        dataMap["stockSymbol"] = bean?.symbol ?: ""
        dataMap["onPage"] = premiumItem?.title ?: ""
        ADBManager.trackAction(
            "leaderboardStockExpandedMarketpageTaps",
            dataMap
        )
    }

    override fun onQuoteClicked(view: View?, bean: SotmBean.StocksBean?) {
        val dataMap = HashMap<String, Any>()
        dataMap["stockSymbol"] = bean?.symbol ?: ""
        dataMap["onPage"] = premiumItem?.title ?: ""
        ADBManager.trackAction(
            "quoteStockExpandedMarketpageTaps",
            dataMap
        )
        // The quote screen receives every non-null row in the adapter's current, possibly sorted,
        // order as "symbol-companyName". The placeholder row is skipped.
        val stockList = stockAdapter?.data ?: emptyList()
        val qCodes = ArrayList<String>()
        for (document in stockList.indices) {
            if (stockList[document] != null) {
                qCodes.add("${stockList[document]?.symbol}-${stockList[document]?.companyName}")
            }
        }
        goToQuoteActivity(
            bean?.symbol,
            qCodes.toTypedArray<String>()
        )
    }

    /**
     * The banner may not have arrived or may never have been requested, so a null bean shows a
     * toast instead of opening the article.
     */
    private val onMarketTodayClicked =
        View.OnClickListener { v: View ->
            if (stockMarketTodayBean == null) {
                toast("Sorry, we're unable to load news. Please try again later.")
                return@OnClickListener
            }
            goToNewsArticleVideoPage(stockMarketTodayBean!!)
        }

    /**
     * Applies only while the streamer reports an open market. Each row whose symbol equals
     * streamer.symbol gets the new price, change, percent change and direction, and only that
     * position is redrawn. Null placeholder rows are skipped.
     */
    private fun updateFromStreamer(streamer: StockModel) {
        if (stockAdapter != null && streamer.hasOpenMarketStatus()) {
            val data: MutableList<SotmBean.StocksBean>? = stockAdapter?.getData()
            if (data == null || data.isEmpty()) return
            val qCode = streamer.symbol
            val size = data.size
            for (i in 0 until size) {
                val json = data[i]
                if (json != null) {
                    if (qCode == json.symbol) {
                        json.setPrice(streamer.price.toDouble())
                        json.setPricePercentChange(streamer.pricePctChange)
                        json.setPriceChange(streamer.priceChange)
                        json.direction = streamer.direction
                        stockAdapter?.notifyItemPriceChanged(i)
                    }
                }
            }
        }
    }

    /**
     * Only the first non-null flag is applied, checked in the order ticker, price, change, percent
     * change, volume. Each branch sets its own sortType for the "sortStockList" action.
     */
    override fun onStockSort(
        tickerUp: Boolean?,
        priceUp: Boolean?,
        priceChangeUp: Boolean?,
        pricePercentChangeUp: Boolean?,
        volChgUp: Boolean?,
    ) {
        super.onStockSort(
            tickerUp,
            priceUp,
            priceChangeUp,
            pricePercentChangeUp,
            volChgUp,
        )
        binding.sortStatus = SortStatus(
            tickerUp,
            priceUp,
            priceChangeUp,
            pricePercentChangeUp,
            volChgUp,
            this
        )
        val sortStatusValue = binding.sortStatus
        // A default status shows the saved copy's rows instead of sorting.
        if (sortStatusValue != null && sortStatusValue.isDefault) {
            if (premiumListBeanCopy != null) {
                if (stockAdapter != null) {
                    stockAdapter?.setData(premiumListBeanCopy!!.stockListData)
                    stockAdapter?.notifyDataSetChanged()
                }
            }
        } else if (premiumListBean != null && stockAdapter != null) {
            val track = HashMap<String, Any>()
            // Sorting works on a new list of the rows shown, so premiumListBean keeps its received
            // order; the stocks are sorted and the null placeholder after them stays last.
            val rows = ArrayList(stockAdapter!!.data)
            // This assumes non-null rows come first. With 5 stocks and a trailing placeholder,
            // rows has 6 items and the count is 5, so the view covers indices 0 to 4, and sorting
            // it reorders rows in place.
            val stockList = rows.subList(0, rows.count { it != null })
            if (tickerUp != null) {
                if (tickerUp) {
                    Collections.sort(
                        stockList,
                        StockSortUtil.tickerUp
                    )
                    track["sortType"] = "Ticker - A_Z"
                } else {
                    Collections.sort(
                        stockList,
                        StockSortUtil.tickerDown
                    )
                    track["sortType"] = "Ticker - Z_A"
                }
                // rows, already sorted through the view, replaces the adapter data. The same step
                // repeats in every branch below.
                stockAdapter?.setData(rows)
                stockAdapter?.notifyDataSetChanged()
                ADBManager.trackAction("sortStockList", track)
            } else if (priceUp != null) {
                if (priceUp) {
                    Collections.sort(
                        stockList,
                        StockSortUtil.priceUp
                    )
                    track["sortType"] = "Price - Low to High"
                } else {
                    Collections.sort(
                        stockList,
                        StockSortUtil.priceDown
                    )
                    track["sortType"] = "Price - High to Low"
                }
                stockAdapter?.setData(rows)
                stockAdapter?.notifyDataSetChanged()
                ADBManager.trackAction("sortStockList", track)
            } else if (priceChangeUp != null) {
                if (priceChangeUp) {
                    Collections.sort(
                        stockList,
                        StockSortUtil.priceChangeUp
                    )
                    track["sortType"] = "Change - Low to High"
                } else {
                    Collections.sort(
                        stockList,
                        StockSortUtil.priceChangeDown
                    )
                    track["sortType"] = "Change - High to Low"
                }
                stockAdapter?.setData(rows)
                stockAdapter?.notifyDataSetChanged()
                ADBManager.trackAction("sortStockList", track)
            } else if (pricePercentChangeUp != null) {
                if (pricePercentChangeUp) {
                    Collections.sort(
                        stockList,
                        StockSortUtil.pricePercentChangeUp
                    )
                    track["sortType"] = "Price % Change - Up"
                } else {
                    Collections.sort(
                        stockList,
                        StockSortUtil.pricePercentChangeDown
                    )
                    track["sortType"] = "Price % Change - Down"
                }
                stockAdapter?.setData(rows)
                stockAdapter?.notifyDataSetChanged()
                ADBManager.trackAction("sortStockList", track)
            } else if (volChgUp != null) {
                if (volChgUp) {
                    Collections.sort(
                        stockList,
                        StockSortUtil.volChgUp
                    )
                    track["sortType"] = "Volume % Change - Up"
                } else {
                    Collections.sort(
                        stockList,
                        StockSortUtil.volChgDown
                    )
                    track["sortType"] = "Volume % Change - Down"
                }
                stockAdapter?.setData(rows)
                stockAdapter?.notifyDataSetChanged()
                ADBManager.trackAction("sortStockList", track)
            }
        }
    }

    /**
     * Clears every sort flag, so no column shows an active sort. Called when the item is bound and
     * on each list response.
     */
    private fun resetSortStatus() {
        binding.sortStatus = SortStatus(
            null,
            null,
            null,
            null,
            null,
            this
        )
    }

    /**
     * Toggles the header panel. The arrow is chosen from the state before the toggle, so a
     * collapsed panel gets the contract arrow as it expands.
     */
    private val onHeaderClicked = View.OnClickListener {
        val isExpanded = binding.headerExpandableLayout.isExpanded
        if (isExpanded) {
            binding.headerArrow.setImageResource(R.drawable.ic_expand_arrow)
        } else {
            binding.headerArrow.setImageResource(R.drawable.ic_contract_arrow)

        }
        binding.headerExpandableLayout.setExpanded(!isExpanded)
    }

    /**
     * Reloads the list through refresh when the network comes back, so it is likewise a no-op
     * without a presenter.
     */
    override fun onNetworkResumed() {
        refresh()
    }
}
