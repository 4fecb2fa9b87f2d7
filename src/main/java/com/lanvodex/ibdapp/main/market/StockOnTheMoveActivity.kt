/*
 * Shows the Stocks On The Move list, loaded through MarketPresenter and displayed in a
 * RecyclerView through StockAdapterWrapper. Each response is kept twice: sotmBean is the working
 * data that sorting reorders in place, and sotmBeanCopy is a Gson deep copy used to re-render when
 * the up/down toggle changes or sorting returns to default. handleStockOnTheMoveData is the single
 * render path: it picks the up or down list, inserts a null slot for users without the IBD
 * entitlement, and either builds the adapter once or swaps its data. Loading and pull-to-refresh
 * state follow a counter of requests in flight.
 */
package com.lanvodex.ibdapp.main.market

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.databinding.ActivitySotmDetailBinding
import com.lanvodex.ibdapp.frameworks.uac.UacAds
import com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener
import com.lanvodex.ibdapp.listdetail.view.IListDetailView
import com.lanvodex.ibdapp.main.SortStatus
import com.lanvodex.ibdapp.main.market.presenter.MarketPresenter
import com.lanvodex.ibdapp.main.market.view.IMarketView
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.IndicesDataBean
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.model.RoadBlock
import com.lanvodex.ibdapp.model.SotmBean
import com.lanvodex.ibdapp.premiumlist.StockAdapterWrapper
import com.lanvodex.ibdapp.shopping.ShoppingActivity
import com.lanvodex.ibdapp.utils.GsonUtil
import com.lanvodex.ibdapp.utils.StockSortUtil
import com.orhanobut.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import javax.inject.Inject

@AndroidEntryPoint
class StockOnTheMoveActivity : Hilt_StockOnTheMoveActivity(), IMarketView,
    IListDetailView {

    /**
     * Injected by Hilt; read only when the banner is composed for logged-out users.
     */
    @Inject
    lateinit var uacAds: UacAds

    /**
     * Created in initView; each data request and the unsubscribe go through it.
     */
    private var presenter: MarketPresenter? = null

    /**
     * Working data: sorting reorders its upStocks or downStocks lists in place, and
     * handleStockOnTheMoveData may insert a null into them.
     */
    private var sotmBean: SotmBean? = null
    /**
     * Deep copy made by serialising and parsing the response, so reordering sotmBean's lists
     * leaves this one unchanged.
     */
    private var sotmBeanCopy: SotmBean? = null

    /**
     * Built on the first render and reused afterwards, so the footer, item listener and road block
     * are set up only once.
     */
    private var stockAdapterWrapper: StockAdapterWrapper? = null
    /**
     * Counts requests started but not yet completed; the loader is hidden only when it returns to
     * 0.
     */
    @Volatile
    private var requestCounter: Int = 0


    private lateinit var binding: ActivitySotmDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySotmDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }



    override fun trackState() {}

    /**
     * The binding must already be inflated, since every step here touches its views.
     */
    private fun initView() {
        presenter = MarketPresenter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)

        refresh()
        binding.smartRefreshLayout.setOnRefreshListener { refresh() }


        binding.toggleUpAndDownCheckbox.setOnCheckedChangeListener(onToggleClicked)

        // TODO Do we really need to do this?
        if (!isLogin) {
            // The composed banner is disposed with the view tree's lifecycle, so it does not
            // outlive the activity's views.
            binding.composeViewAdView.apply {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    uacAds.BuildBannerAdRequest(
                        getString(R.string.banner_ad_unit_id_lists),
                        getString(R.string.stock_on_the_move)
                    )
                }
            }
        } else {
            binding.composeViewAdView.visibility = View.GONE
        }
    }

    /**
     * Clears any column sort first, so fresh data is not shown under a stale sort header.
     */
    private fun refresh() {
        resetSortStatus()
        presenter?.getStockOnTheMove(0, isLogin)
    }

    /**
     * Checked shows the up list, unchecked the down list.
     */
    private val isStockOnTheMoveUpOrDown: Boolean
        get() = binding.toggleUpAndDownCheckbox.isChecked

    /**
     * A null response is ignored, leaving the previous data on screen.
     */
    override fun onStockOnTheMoveReceived(bean: SotmBean?) {
        bean?.let {
            sotmBean = bean
            // The copy is taken before handleStockOnTheMoveData runs, so it holds the lists
            // without the null slot that call may add.
            sotmBeanCopy =
                GsonUtil.instance().fromJson(GsonUtil.instance().toJson(bean), SotmBean::class.java)
            handleStockOnTheMoveData(bean)
        }
    }

    /**
     * The caller chooses the source bean (working data or copy); the checkbox chooses which side
     * of it is shown.
     */
    private fun handleStockOnTheMoveData(bean: SotmBean?) {
        val isStockOnTheMoveUpOrDown = isStockOnTheMoveUpOrDown
        var stocksBeanList: MutableList<SotmBean.StocksBean?>? =
            if (isStockOnTheMoveUpOrDown) bean?.upStocks else bean?.downStocks

        // Users without the entitlement get one null entry inserted into the list itself, which
        // mutates the bean passed in.
        if (!UserProfile.hasIBDEntitlement()) {
            // The contains check stops a second null being added when the same list is rendered
            // again, for example after toggling back.
            if (stocksBeanList?.contains(null) != true) {
                // With 8 stocks the null goes to index 5, right after the first five; with 3
                // stocks it is appended as the fourth item.
                if ((stocksBeanList?.size ?: 0) > 5) {
                    stocksBeanList?.add(5, null)
                } else {
                    stocksBeanList?.add(null)
                }
            }
        }

        // A missing up or down list falls back to an empty list so the adapter is never given
        // null.
        if (stocksBeanList == null) {
            stocksBeanList = mutableListOf()
        }

        if (stockAdapterWrapper == null) {
            stockAdapterWrapper =
                StockAdapterWrapper(this, stocksBeanList, this)

            // disclaimer
            val layoutInflater = LayoutInflater.from(applicationContext)
            // Inflated against recyclerView without attaching, so the footer gets layout params
            // suited to that parent.
            val layoutBottom =
                layoutInflater.inflate(R.layout.layout_disclaimer, binding.recyclerView, false)
            stockAdapterWrapper?.setFooterView(layoutBottom)

            stockAdapterWrapper?.stockAdapter?.setItemListener(object :
                ExpandLayoutItemListener {
                override fun onAddClicked(view: View, bean: SotmBean.StocksBean) {
                    val map: MutableMap<String, Any> = HashMap()
                    map["stockSymbol"] = bean.symbol
                    map["onPage"] = "Market"
                    ADBManager.trackAction("addStockExpandedListMarketpageTaps", map)
                    goToAddToListActivity(bean)
                }

                override fun onMarketSurgeClicked(view: View?, bean: SotmBean.StocksBean?) {
                    goToMarketSurgeWeb(bean)
                    val map: MutableMap<String, Any> = HashMap()
                    map["stockSymbol"] = bean?.symbol ?: ""
                    map["onPage"] = "Market"
                    ADBManager.trackAction("marketsmithStockExpandedMarketpageTaps", map)
                }

                override fun onLeaderBoardClicked(view: View?, bean: SotmBean.StocksBean?) {
                    goToLeaderBoardWeb(bean)
                    val map: MutableMap<String, Any> = HashMap()
                    map["stockSymbol"] = bean?.symbol ?: ""
                    map["onPage"] = "Market"
                    ADBManager.trackAction("leaderboardStockExpandedMarketpageTaps", map)
                }

                override fun onQuoteClicked(view: View?, bean: SotmBean.StocksBean?) {
                    val map: MutableMap<String, Any> = HashMap()
                    map["stockSymbol"] = bean?.symbol ?: ""
                    map["onPage"] = "Market"
                    // Taps on the ticker text are logged as a details tap; any other quote tap is
                    // logged as an expanded-row tap.
                    if (view != null && view.id == R.id.stock_ticker_textView) {
                        ADBManager.trackAction("stockDetailsTapsMarketpage", map)
                    } else {
                        ADBManager.trackAction("quoteStockExpandedMarketpageTaps", map)
                    }

                    // The quote screen receives every symbol in the adapter's current order,
                    // skipping the null slot; a stock ABC named Abc Corp becomes "ABC-Abc Corp".
                    val data = stockAdapterWrapper?.stockAdapter?.data ?: listOf()
                    goToQuoteActivity(
                        bean?.symbol,
                        data.filterNotNull()
                            .map { stocksBean -> "${stocksBean.symbol}-${stocksBean.coname}" }
                            .toTypedArray(),
                    )
                }
            })

            stockAdapterWrapper?.stockAdapter?.setSwipeable(false)

            // The road block opens the shopping screen and waits for a result under request code
            // 103.
            val roadBlock = RoadBlock().apply {
                setClickListener {
                    val shoppingIntent = Intent(this@StockOnTheMoveActivity, ShoppingActivity::class.java)
                    startActivityForResult(shoppingIntent, 103)
                }
            }
            stockAdapterWrapper?.stockAdapter?.setRoadBlockData(roadBlock)

            binding.recyclerView.adapter = stockAdapterWrapper
        } else {
            // Later renders replace the adapter's data and redraw the whole list.
            stockAdapterWrapper?.stockAdapter?.setData(stocksBeanList)
            stockAdapterWrapper?.notifyDataSetChanged()
        }
    }

    /**
     * The error message is only logged; the user sees a fixed message.
     */
    override fun onStockOnTheMoveFailed(errorObject: ErrorObject?) {
        Logger.w(errorObject?.errorMessage ?: "")
        toast("Sorry, we're unable to load Stocks On The Move. Please try again later.")
    }

    /**
     * Does nothing until data has arrived; after that it logs the chosen side, clears the sort and
     * re-renders from the copy.
     */
    private val onToggleClicked = CompoundButton.OnCheckedChangeListener { _, isChecked ->

        if (sotmBean != null) {
            val map: MutableMap<String, Any> = HashMap()
            map["stocksUpDown"] = if (isChecked) {
                "View Stocks on Move up"
            } else {
                "View Stocks on Move Down"
            }
            ADBManager.trackAction("toggleStocksMarketPage", map)

            resetSortStatus()
            // Renders from sotmBeanCopy, so the new side appears in received order rather than in
            // the sort last applied to sotmBean.
            handleStockOnTheMoveData(sotmBeanCopy)
        }
    }

    /**
     * Only the first non-null argument is applied, checked in the order ticker, price, change,
     * percent change, volume change; priceUp true with volChgUp false sorts by price only.
     */
    override fun onStockSort(
        tickerUp: Boolean?,
        priceUp: Boolean?,
        priceChangeUp: Boolean?,
        pricePercentChangeUp: Boolean?,
        volChgUp: Boolean?
    ) {
        super.onStockSort(
            tickerUp,
            priceUp,
            priceChangeUp,
            pricePercentChangeUp,
            volChgUp
        )

        // Stored on the binding so the header shows the new directions and isDefault can be read
        // just below.
        binding.sortStatus = SortStatus(
            tickerUp,
            priceUp,
            priceChangeUp,
            pricePercentChangeUp,
            volChgUp,
            this
        )

        if (binding.sortStatus?.isDefault == true) {
            // A default sort restores the received order by making the copy the working data
            // again, which also takes a fresh copy.
            sotmBeanCopy?.let { onStockOnTheMoveReceived(it) }
        } else if (sotmBean != null) {
            // The fallback empty list is sorted but never shown, because handleStockOnTheMoveData
            // reads the bean's own list again.
            val stockBeanList = (if (isStockOnTheMoveUpOrDown) sotmBean?.upStocks else sotmBean?.downStocks)
                ?: mutableListOf()
            // The null slot is taken out before sorting; handleStockOnTheMoveData puts it back.
            stockBeanList.remove(null)
            // The sortType label is tracked only after the sorted list has been rendered.
            val params: MutableMap<String, Any> = HashMap()
            if (tickerUp != null) {
                if (tickerUp) {
                    Collections.sort(stockBeanList, StockSortUtil.tickerUp)
                    params["sortType"] = "Ticker - A_Z"
                } else {
                    Collections.sort(stockBeanList, StockSortUtil.tickerDown)
                    params["sortType"] = "Ticker - Z_A"
                }
                handleStockOnTheMoveData(sotmBean)
                ADBManager.trackAction("sortStockList", params)
            } else if (priceUp != null) {
                if (priceUp) {
                    Collections.sort(stockBeanList, StockSortUtil.priceUp)
                    params["sortType"] = "Price - Low to High"
                } else {
                    Collections.sort(stockBeanList, StockSortUtil.priceDown)
                    params["sortType"] = "Price - High to Low"
                }
                handleStockOnTheMoveData(sotmBean)
                ADBManager.trackAction("sortStockList", params)
            } else if (priceChangeUp != null) {
                if (priceChangeUp) {
                    Collections.sort(stockBeanList, StockSortUtil.priceChangeUp)
                    params["sortType"] = "Change - Low to High"
                } else {
                    Collections.sort(stockBeanList, StockSortUtil.priceChangeDown)
                    params["sortType"] = "Change - High to Low"
                }
                handleStockOnTheMoveData(sotmBean)
                ADBManager.trackAction("sortStockList", params)
            } else if (pricePercentChangeUp != null) {
                if (pricePercentChangeUp) {
                    Collections.sort(stockBeanList, StockSortUtil.pricePercentChangeUp)
                    params["sortType"] = "Price % Change - Up"
                } else {
                    Collections.sort(stockBeanList, StockSortUtil.pricePercentChangeDown)
                    params["sortType"] = "Price % Change - Down"
                }
                handleStockOnTheMoveData(sotmBean)
                ADBManager.trackAction("sortStockList", params)
            } else if (volChgUp != null) {
                if (volChgUp) {
                    Collections.sort(stockBeanList, StockSortUtil.volChgUp)
                    params["sortType"] = "Volume % Change - Up"
                } else {
                    Collections.sort(stockBeanList, StockSortUtil.volChgDown)
                    params["sortType"] = "Volume % Change - Down"
                }
                handleStockOnTheMoveData(sotmBean)
                ADBManager.trackAction("sortStockList", params)
            }
        }
    }

    /**
     * All five directions null means no column is sorted.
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

    override fun onRequestStart() {
        requestCounter++
        showLoading()
    }

    /**
     * Ending only at 0 keeps the loader up while any overlapping request is still pending.
     */
    override fun onResponseComplete() {
        requestCounter--
        if (requestCounter == 0) {
            dismissLoading()
            finishRefresh()
        }
    }

    /**
     * Guarded because the counter also reaches 0 on loads that no pull gesture started.
     */
    override fun finishRefresh() {
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
    }

    /**
     * Hands cancellation of pending requests to the presenter.
     */
    override fun unSubscribeRequests() {
        presenter?.unSubscribe()
    }

    // Unused interface callbacks
    override fun onNewsReceived(newsBeanList: List<NewsBean>?) {}
    override fun onNewsFailed(errorObject: ErrorObject?) {}
    override fun onIndicesReceived(bean: IndicesDataBean?) {}
    override fun onIndicesFailed(errorObject: ErrorObject?) {}
    override fun onStocksReceived(beanList: List<SotmBean.StocksBean>?) {}
    override fun onStocksFailed(errorObject: ErrorObject?) {}
    override fun onStockModified(isSuccess: Boolean?) {}
    override fun onStockModifyFailed(errorObject: ErrorObject?) {}
    override fun onStockDeleted(isSuccess: Boolean?) {}
    override fun onStockDeleteFailed(errorObject: ErrorObject?) {}
    override fun onStockDeleteCancelled() {}
    override fun onNewsRefreshed(newsBeanList: List<NewsBean>?) {}
    override fun onStockMarketTodayFailed(errorObject: ErrorObject?) {}
    override fun onStockMarketTodayReceived(bean: NewsBean?) {}
    override fun pageLoaded() {}
}
