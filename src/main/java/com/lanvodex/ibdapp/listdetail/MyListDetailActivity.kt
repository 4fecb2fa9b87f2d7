/*
 * Shows the stocks of one stock list passed in the launching intent and lets the user delete,
 * drag-reorder, sort and add stocks. When logged in the list is loaded from the server, otherwise
 * from local storage. The presenter reports back through the view callbacks, and onStocksReceived
 * builds a fresh adapter, subscribes the symbols to the price streamer and mirrors the list into
 * local storage. A drag sets shouldModify, and storeModification saves the new order before a
 * refresh or back navigation goes ahead. stocks is the list that sorting reorders in place, while
 * stocksCopy keeps the received order for going back to the default sort. For the default list,
 * leftover local stocks are first merged and uploaded while isSynchronizing is set, then the list
 * is fetched again.
 */
package com.lanvodex.ibdapp.listdetail

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.api.MyStockListAPI
import com.lanvodex.ibdapp.databinding.ActivityListDetailBinding
import com.lanvodex.ibdapp.exception.UniqueConstraintException
import com.lanvodex.ibdapp.frameworks.uac.UacAds
import com.lanvodex.ibdapp.listdetail.presenter.ListDetailPresenter
import com.lanvodex.ibdapp.listdetail.view.IListDetailView
import com.lanvodex.ibdapp.main.SortStatus
import com.lanvodex.ibdapp.main.search.SearchActivity
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.SotmBean.StocksBean
import com.lanvodex.ibdapp.model.StockDB
import com.lanvodex.ibdapp.model.StockListDB
import com.lanvodex.ibdapp.model.dto.UserListDto
import com.lanvodex.ibdapp.streamer.StockModel
import com.lanvodex.ibdapp.utils.IBDAppRater
import com.lanvodex.ibdapp.utils.LoginUtils
import com.lanvodex.ibdapp.utils.MyStockListUtils
import com.lanvodex.ibdapp.utils.StockSortUtil
import com.orhanobut.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Hilt-injected activity that is its own list view, swipe, drag and expand listener, so every
 * adapter and touch callback reports back to this instance.
 */
@AndroidEntryPoint
class MyListDetailActivity : Hilt_MyListDetailActivity(),
    IListDetailView, SwipeItemListener, MyItemTouchCallback.AdapterTouchCallback, ExpandLayoutItemListener {

    /**
     * Used only for guests, to render the banner ad inside the compose view.
     */
    @Inject
    lateinit var uacAds: UacAds
    companion object {
        /**
         * Shown both when loading the list fails and when the default-list merge upload fails.
         */
        private const val ERROR_MSG = "Sorry, we're unable to load the stocks. Please try again later."
    }

    private lateinit var binding: ActivityListDetailBinding

    /**
     * Created in onCreate only after the stockList check passes, so every presenter call before
     * that, or after the early return, is a no-op.
     */
    private var presenter: ListDetailPresenter? = null

    /**
     * Replaced on each onStocksReceived; the rest of the class reads adapter.data as the current
     * on-screen order.
     */
    private var adapter: StockAdapter? = null

    private var listName: String? = null

    /**
     * The same list object the presenter delivered, sorted in place by onStockSort.
     */
    private var stocks: List<StocksBean?>? = null

    /**
     * Shallow copy taken in received order, put back into the adapter when sorting returns to
     * default.
     */
    private var stocksCopy: MutableList<StocksBean?>? = null

    /**
     * Set by a drag in onMove and cleared once the new order is saved; while true, refresh and
     * back are routed through the save path first.
     */
    private var shouldModify = false

    /**
     * Marks that back was pressed with unsaved changes, so a finished save calls onBackPressed
     * again to actually leave.
     */
    private var isBackPressed = false

    /**
     * True while merged local stocks are being uploaded; onStocksReceived then leaves stocks,
     * stocksCopy and the sort state untouched.
     */
    private var isSynchronizing = false

    private var touchHelper: ItemTouchHelper? = null

    /**
     * Its adapterTouchCallback links drags to onMove; onStockSort clears it for non-default sorts
     * and restores it for the default one.
     */
    private var touchCallback: MyItemTouchCallback? = null

    /**
     * Counts presenter requests in flight so the loading indicator stays up until the last one
     * completes.
     */
    @Volatile private var requestCounter = 0

    private var autoUpdateTimer: Timer? = null

    /**
     * Read from the "stockList" intent extra; its id, name and default flag feed every request
     * this screen makes.
     */
    private var stockList: StockListDB? = null

    /**
     * Delegates to the presenter so pending requests stop delivering to this view.
     */
    override fun unSubscribeRequests() {
        presenter?.unSubscribe()
    }

    /**
     * Builds the page analytics map; logged-in users get a generic list label, guests get the
     * default list name.
     */
    override fun trackState() {
        val objectHashMap = HashMap<String, Any>()
        objectHashMap["channel"] = "MyStockLists"
        objectHashMap["siteSection1"] = "MyStockLists"
        objectHashMap["siteSection2"] = "none"
        objectHashMap["contentType"] = "List Page"
        if (isLogin()) {
            objectHashMap["stockListName"] = "User Custom List"
        } else {
            objectHashMap["stockListName"] = LoginUtils.DEFAULT_LIST
        }
        // Stored on the app object first so trackState sends the same map the app now holds.
        myApp.digitalData = objectHashMap
        ADBManager.trackState("MyStockList - StockList", myApp.digitalData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        stockList = intent.getParcelableExtra("stockList")
        if (stockList == null) {
            toast("Sorry, we're unable to load the stocks (data error).")
            // Returns before the presenter, adapter or listeners are set up, leaving the screen
            // open but empty after the toast.
            return
        }
        // Must come after the binding is inflated, because it writes binding.sortStatus.
        resetSortStatus()

        listName = stockList?.getListName()
        binding.titleArticleTextView.text = listName
        presenter = ListDetailPresenter(this)
        getStocks()
        initRecyclerView()
        binding.smartRefreshLayout.setOnRefreshListener { refresh() }
        binding.addBtn.setOnClickListener(onAddClicked)

        // Guests see a compose banner ad; logged-in users have the ad view removed from layout.
        if (!isLogin()) {
            binding.composeViewAdView.apply {
                // Keeps the composition alive until the view tree's lifecycle is destroyed rather
                // than on detach.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    uacAds.BuildBannerAdRequest(
                        getString(R.string.banner_ad_unit_id_lists),
                        listName ?: ""
                    )
                }
            }
        } else {
            binding.composeViewAdView.visibility = View.GONE
        }

        // Unsaved drag order is saved before leaving; isBackPressed lets the save path re-trigger
        // back once the save is done.
        backPressed.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (shouldModify) {
                        isBackPressed = true
                        alertStoreChanges()
                    } else {
                        finish()
                        // Posts the list on the EventBus after finishing, so subscribers elsewhere
                        // can react to the list having been viewed or changed.
                        EventBus.getDefault().post(stockList)
                    }
                }
            },
        )
        // Price ticks from the shared streamer are applied row by row through updateFromStreamer;
        // null models are ignored.
        streamerViewModel.stockModel.observe(this) { model: StockModel? ->
            if (model != null) {
                updateFromStreamer(model)
            }
        }
    }

    /**
     * Pull-to-refresh handler: with unsaved changes it saves instead of reloading; guests reload
     * only when the adapter already has rows, otherwise the spinner is just stopped.
     */
    private fun refresh() {
        if (shouldModify) {
            alertStoreChanges()
        } else {
            if (!isLogin()) {
                if (adapter?.data != null && adapter?.data!!.size > 0) {
                    // Show data only if stocks has data.
                    getStocks()
                } else {
                    binding.smartRefreshLayout.finishRefresh()
                }
            } else {
                getStocks()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this screen's streamer subscription so ticks stop arriving after destruction.
        streamerViewModel.onUnSubscribe(this.localClassName)
    }

    override fun onStockAddedResult(
        resultCode: Int,
        data: Intent,
    ) {
        super.onStockAddedResult(resultCode, data)
        // Reloads after the base class handles an add result, so newly added symbols appear.
        getStocks()
    }

    /**
     * Logged-in users fetch by list id, with 0 when the list is missing. Guests query local rows
     * by UID and list name, and an empty result gets a bare adapter with no footer, listeners or
     * presenter call.
     */
    private fun getStocks() {
        if (isLogin()) {
            presenter?.getStocks(stockList?.getListId() ?: 0L)
        } else {
            val stockListDbs =
                MyStockListUtils.queryStocksByListName(LoginUtils.getUID(), listName, false)
            if (stockListDbs.size <= 0) {
                // show empty list
                val mAdapter = StockAdapter(applicationContext, ArrayList<StocksBean>(), this)
                mAdapter.setInStockList(true)
                binding.recyclerView.adapter = mAdapter
            } else {
                presenter?.getLocalStocks(stockListDbs)
            }
        }
    }

    /**
     * Sets up the layout manager, the drag helper and the scroll listener that hides or shows the
     * bottom buttons.
     */
    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        touchCallback =
            object : MyItemTouchCallback() {
                override fun onSelectedChanged(
                    viewHolder: RecyclerView.ViewHolder?,
                    actionState: Int,
                ) {
                    super.onSelectedChanged(viewHolder, actionState)
                    // Pull-to-refresh is turned off while a row is dragged, so a vertical drag
                    // cannot start a refresh, and turned back on when the drag ends.
                    if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                        binding.smartRefreshLayout.setEnableRefresh(true)
                    }
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        binding.smartRefreshLayout.setEnableRefresh(false)
                    }
               }
            }
        // Routes drag moves into this activity's onMove.
        touchCallback!!.adapterTouchCallback = this
        touchHelper = ItemTouchHelper(touchCallback!!)
        touchHelper!!.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Scrolling down (dy > 0) hides the bottom group; scrolling up or a zero delta
                    // shows it again.
                    if (dy > 0) {
                        if (binding.bottomGroup.isShown) {
                            binding.bottomGroup.visibility = View.GONE
                        }
                    } else {
                        if (!binding.bottomGroup.isShown) {
                            binding.bottomGroup.visibility = View.VISIBLE
                        }
                    }
                }
            },
        )
    }

    /**
     * Every start bumps the counter and shows loading, even if it is already visible.
     */
    override fun onRequestStart() {
        requestCounter++
        showLoading()
    }

    override fun onResponseComplete() {
        requestCounter--
        if (requestCounter != 0) return
        dismissLoading()
        finishRefresh()
    }

    /**
     * Stops the spinner only if a refresh is actually running.
     */
    override fun finishRefresh() {
        if (binding.smartRefreshLayout.isRefreshing) binding.smartRefreshLayout.finishRefresh()
    }

    /**
     * Main render path for a loaded list. A non-empty list is ordered, optionally merged with
     * local stocks, rendered with a footer, streamed and mirrored locally; an empty or null list
     * gets a plain adapter only.
     */
    override fun onStocksReceived(beanList: List<StocksBean>?) {
        if (!beanList.isNullOrEmpty()) {

            // Orders beanList in place by symbolOrder before it is copied or shown, so the saved
            // order drives the first display.
            sortBySymbolOrder(beanList)

            // During a merge upload the previous working lists and sort state are kept, and only
            // the render below uses the new data.
            if (!isSynchronizing) {
                stocks = beanList
                stocksCopy = ArrayList()
                stocks?.let { copyItems ->
                    for (bean in copyItems) {
                        stocksCopy?.add(bean)
                    }
                }
                resetSortStatus()
            }
            // Merge locally stored stocks into the default list before showing it
            if (!MyStockListUtils.isLocalStockListEmpty() && stockList?.getDefault() == true) {
                // Builds a quoted symbol list, doubling single quotes. For example, symbols AAA
                // and B'C become ('AAA','B''C',, and the delete below turns the trailing comma
                // into a closing parenthesis.
                val symbols = StringBuilder("(")
                var symbol = ""
                for (bean in beanList) {
                    symbol = String.format("'%s',", bean?.getSymbol()?.replace("'", "''"))
                    symbols.append(symbol)
                }
                // beanList is non-empty here, so there is always one trailing comma to remove.
                symbols.delete(symbols.length - 1, symbols.length).append(")")
                val list: List<StockDB> = MyStockListUtils.queryLocalStockToMerge(symbols.toString())
                // If local rows are found, the server symbols followed by the local ones are
                // uploaded as the default list. The method returns without rendering, and
                // onStockModified finishes the sync by clearing local rows and fetching again.
                if (list.size != 0) {
                    val symbolList = java.util.ArrayList<String>()
                    for (bean in beanList) {
                        symbolList.add(bean?.getSymbol() ?: "")
                    }
                    for (stockDB in list) {
                        symbolList.add(stockDB.getStockSymbol())
                    }
                    val dto = UserListDto()
                    dto.setName(stockList?.getListName())
                    dto.setIsDefault(true)
                    dto.setListId(stockList?.getListId() ?: 0L)
                    dto.setSymbols(symbolList)
                    isSynchronizing = true
                    presenter?.modifyStocks(MyStockListAPI.MODIFY_USER_LIST, LoginUtils.getUID(), dto)
                    toast("Synchronizing, please wait...")
                    return
                }
                // Nothing to merge, so the local default-list rows are dropped and the sync flag
                // cleared.
                MyStockListUtils.clearStocks(false, LoginUtils.DEFAULT_LIST)
                isSynchronizing = false
            }
            adapter = StockAdapter(this, beanList, this)
            adapter?.setSwipeItemListener(this)
            adapter?.setInStockList(true)
            adapter?.setItemTouchHelper(touchHelper)
            adapter?.setItemListener(this)
            // Inflated against the RecyclerView for layout params only (attach is false), then
            // handed to the adapter as its footer.
            val footerView: View =
                LayoutInflater.from(applicationContext).inflate(R.layout.layout_disclaimer, binding.recyclerView, false)
            adapter?.setFooterView(footerView)
            binding.recyclerView.adapter = adapter
            // Start listening to stream changes
            val symbolList = ArrayList<String>()
            for (bean in beanList) {
                symbolList.add(bean?.getSymbol() ?: "")
            }

            // Streams only when at least one symbol exists; null symbols are sent as empty
            // strings.
            if (symbolList.isNotEmpty()) {
                // Begin streaming updates
                streamerViewModel.subscribe(this.javaClass.name, symbolList)
            }

            // store list
            try {
                // Replaces this list's local rows with one row per received bean under the current
                // UID; symbolOrder is not set here. A UniqueConstraintException is only logged, so
                // a partial insert does not stop the screen.
                MyStockListUtils.clearStocks(isLogin(), listName)
                val stockListDbs = java.util.ArrayList<StockDB>()
                var stockDB: StockDB
                for (bean in beanList) {
                    stockDB = StockDB()
                    stockDB.setStockSymbol(bean?.getSymbol())
                    stockDB.setListName(listName)
                    stockDB.setUID(LoginUtils.getUID())
                    stockListDbs.add(stockDB)
                }
                MyStockListUtils.insertStockToList(stockListDbs, isLogin())
            } catch (error: UniqueConstraintException) {
                Logger.w(error.message ?: "")
            }
            // May show the rate dialog, given the shown stocks and the list id.
            IBDAppRater.showRateDialogOnStockListPage(this, beanList, stockList?.getListId() ?: 0L)
        } else {
            // Empty or null result: the working lists follow it (null stays null) and the adapter
            // gets no footer, no streamer subscription and no local mirror.
            stocks = beanList
            stocksCopy = beanList?.let { ArrayList<StocksBean?>(it) }
            adapter = StockAdapter(this, beanList, this)
            adapter?.setSwipeItemListener(this)
            adapter?.setInStockList(true)
            adapter?.setItemTouchHelper(touchHelper)
            adapter?.setItemListener(this)
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Sorts the given list in place, so the caller's list and stocks share the result.
     */
    private fun sortBySymbolOrder(list: List<StocksBean?>) {
        Collections.sort(list, Comparator { o1, o2 ->
            return@Comparator if (o1?.symbolOrder ?: 0 > o2?.symbolOrder ?: 0) {
                 1
            } else if (o1?.symbolOrder ?: 0 < o2?.symbolOrder ?: 0) {
                 -1
            } else {
                 0
            }
        })
    }

    /**
     * Logs the presenter's error message and shows the generic load error.
     */
    override fun onStocksFailed(errorObject: ErrorObject?) {
        Logger.w(errorObject?.getErrorMessage() ?: "")
        toast(ERROR_MSG)
    }

    /**
     * On success the list is reloaded from its source; false or null only shows a toast.
     */
    override fun onStockDeleted(isSuccess: Boolean?) {
        if (isSuccess == true) {
            getStocks()
        } else {
            toast("Sorry, we're unable to delete the stock. Please try again later.")
        }
    }

    /**
     * Reloads after the user cancels a delete, so the list is redrawn from its source.
     */
    override fun onStockDeleteCancelled() {
        getStocks()
    }

    override fun onStockDeleteFailed(errorObject: ErrorObject?) {
        Logger.w(errorObject?.getErrorMessage() ?: "")
        toast("Sorry, we're unable to delete the stock. Please try again later.")
    }

    /**
     * A successful modify means one of two things. With isSynchronizing set, it finishes the merge
     * by clearing the local default rows and fetching again. Otherwise it ends a reorder save and
     * resumes back navigation if that was pending.
     */
    override fun onStockModified(isSuccess: Boolean?) {
        if (isSuccess == true) {
            if (isSynchronizing) {
                MyStockListUtils.clearStocks(false, LoginUtils.DEFAULT_LIST)
                isSynchronizing = false
                // Calls the presenter directly rather than getStocks, since a sync only starts
                // from the logged-in server path.
                presenter?.getStocks(stockList?.getListId() ?: 0L)
            } else {
                shouldModify = false
                // Back navigation resumes only when no refresh is running.
                if (!binding.smartRefreshLayout.isRefreshing) {
                    if (isBackPressed) {
                        // Re-enters the back callback; shouldModify is now false, so it finishes
                        // and posts the list.
                        onBackPressed()
                    }
                }
            }
        } else {
            toast("Save changes failed. Please try again later.")
        }
    }

    /**
     * A failed merge upload clears the sync flag and shows the load error; a failed reorder save
     * keeps shouldModify set.
     */
    override fun onStockModifyFailed(errorObject: ErrorObject?) {
        Logger.w(errorObject?.getErrorMessage() ?: "")
        if (isSynchronizing) {
            isSynchronizing = false
            toast(ERROR_MSG)
        } else {
            toast("Save changes failed. Please try again later.")
        }
    }

    /**
     * Confirms the delete. The positive action builds a UserListDto for this list and asks the
     * presenter to delete the symbol, then tracks the deletion.
     */
    override fun onStockDeleteClicked(
            view: View?,
            stocksBean: StocksBean?,
        ) {
        alert("Delete '${stocksBean?.getSymbol()}' ?", "Delete", "Cancel",
            {
                _, _ ->
                // delete function
                val symbolList =
                    MyStockListUtils.queryStockSymbolsByListName(
                        LoginUtils.getUID(),
                        listName,
                        stocksBean?.getSymbol(),
                        isLogin(),
                    )
                val dto = UserListDto()
                dto.setSymbols(symbolList)
                dto.setIsDefault(stockList?.getDefault() ?: false)
                dto.setListId(stockList?.getListId() ?: 0L)
                dto.setName(stockList?.getListName() ?: "")
                presenter?.deleteStocks(MyStockListAPI.MODIFY_USER_LIST, LoginUtils.getUID(), stocksBean?.getSymbol(), dto)

                val eventDataMap = HashMap<String, Any>()
                eventDataMap["stockSymbol"] = stocksBean?.getSymbol() ?: ""

                ADBManager.trackAction("stockDeletedCustomStockList", eventDataMap)
            },
            { _, _ ->
            presenter?.deleteFunctionCancelled()
        })
    }

    /**
     * Drag handler: swaps two rows in the adapter's own list and marks the order as unsaved.
     */
    override fun onMove(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?): Boolean {
        // A missing holder falls back to position 0.
        val fromPosition: Int = viewHolder?.absoluteAdapterPosition ?: 0
        val toPosition: Int = target?.absoluteAdapterPosition ?: 0
        // Only swap positions that lie within the adapter data.
        val count = adapter?.data?.size ?: 0
        // Positions at or past the data size are not swapped. With 5 stocks, a move from 2 to 5 is
        // ignored, yet true is still returned.
        if (fromPosition < count && toPosition < count) {
            // Swaps inside whatever list the adapter currently holds, so that list itself (stocks
            // or stocksCopy) is reordered.
            Collections.swap(adapter?.data ?: emptyList<StocksBean>(), fromPosition, toPosition)
            adapter?.notifyItemMoved(fromPosition, toPosition)
            shouldModify = true
        }
        return true
    }

    /**
     * Saves the on-screen order. Logged-in users send the full symbol list to the server unless
     * loading is showing; guests rewrite the local rows with explicit order indexes.
     */
    private fun storeModification() {
        if (isLogin()) {
            // While loading is showing, nothing is sent and shouldModify stays true.
            if (!isShowingLoading) {
                if (adapter == null) {
                    shouldModify = false
                    return
                }
                val dto = UserListDto()
                dto.setName(listName)
                dto.setListId(stockList?.getListId() ?: 0L)
                dto.setIsDefault(stockList?.getDefault() ?: false)
                val order: MutableList<String> = java.util.ArrayList()
                // The server receives symbols in exactly the current adapter order.
                for (bean in adapter!!.data) {
                    order.add(bean.getSymbol())
                }
                dto.setSymbols(order)
                presenter?.modifyStocks(MyStockListAPI.MODIFY_USER_LIST, LoginUtils.getUID(), dto)
            }
        } else {
            if (adapter == null) {
                shouldModify = false
            } else {
                // Old local rows are cleared, then reinserted with symbolOrder equal to the row
                // index. For example, [MSFT, AAPL] get 0 and 1, which sortBySymbolOrder restores
                // on the next load.
                MyStockListUtils.clearStocks(false, listName)
                val stockListDbs = java.util.ArrayList<StockDB>()
                var stockDB: StockDB
                for (i in 0 until adapter!!.data.size) {
                    val bean =
                        adapter!!.data[i]
                    stockDB = StockDB()
                    stockDB.setStockSymbol(bean?.getSymbol())
                    stockDB.setListName(listName)
                    stockDB.setUID(LoginUtils.DEFAULT_UID)
                    stockDB.setSymbolOrder(i)
                    stockListDbs.add(stockDB)
                }
                try {
                    MyStockListUtils.insertStockToList(stockListDbs, false)
                } catch (error: UniqueConstraintException) {
                    Logger.w(error.message ?: "")
                } finally {
                    // The flag is cleared even if an insert hits a unique-constraint error.
                    shouldModify = false
                }
            }
            // Guests save synchronously, so back navigation resumes right here; logged-in users
            // resume in onStockModified.
            if (isBackPressed) {
                onBackPressed()
            }
        }
    }

    /**
     * Saves first, then reruns refresh only if a refresh is in progress and the save has already
     * cleared shouldModify (the guest path).
     */
    private fun alertStoreChanges() {
        storeModification()
        if (binding.smartRefreshLayout.isRefreshing) {
            if (!shouldModify) {
                refresh()
            }
        }
    }

    /**
     * Opens search for adding to this list, passing the list along and turning off simple-add and
     * opening the quote.
     */
    private val onAddClicked =
        View.OnClickListener {
            val i = Intent(this@MyListDetailActivity, SearchActivity::class.java)
            i.putExtra("SimpleAdd", false)
            i.putExtra("shouldOpenQuote", false)
            i.putExtra("stockList", stockList as Parcelable?)
            startActivityForResult(i, 100)
        }

    override fun onAddClicked(
            view: View,
            bean: StocksBean,
        ) {
        // Opens the add-to-list flow for the tapped bean through the base class.
        goToAddToListActivity(bean)
    }

    override fun onMarketSurgeClicked(
            view: View?,
            bean: StocksBean?,
        ) {
        // Opens the web page for the bean, then records the tap with its symbol and page name.
        goToMarketSurgeWeb(bean)
        val values = HashMap<String, Any>()
        values["stockSymbol"] = bean?.getSymbol() ?: ""
        values["onPage"] = "MyStockList - StockList"
        ADBManager.trackAction("marketsmithStockExpandedMarketpageTaps", values)
    }

    override fun onLeaderBoardClicked(
            view: View?,
            bean: StocksBean?,
        ) {
        // Same pattern as the MarketSurge tap, with its own analytics action.
        goToLeaderBoardWeb(bean)
        val values = HashMap<String, Any>()
        values["stockSymbol"] = bean?.getSymbol() ?: ""
        values["onPage"] = "MyStockList - StockList"
        ADBManager.trackAction("leaderboardStockExpandedMarketpageTaps", values)
    }

    /**
     * Records the tap, then opens the quote screen with every shown row as "SYMBOL-Company name"
     * in display order, for example "ABC-Abc Corp"; null beans are skipped.
     */
    override fun onQuoteClicked(view: View?, bean: StocksBean?) {

        val values = HashMap<String, Any>()
        values["stockSymbol"] = bean?.getSymbol() ?: ""
        values["onPage"] = "MyStockList - StockList"
        ADBManager.trackAction("quoteStockExpandedMarketpageTaps", values)

        val currentList = adapter?.data ?: emptyList()
        val allStockSymbols: MutableList<String> = java.util.ArrayList<String>()
        for (i in currentList.indices) {
            if (currentList[i] != null) {
                allStockSymbols.add(
                    currentList[i]?.getSymbol() + '-' +
                        currentList[i]?.getCompanyName(),
                )
            }
        }
        goToQuoteActivity(bean?.getSymbol(), allStockSymbols.toTypedArray())
    }

    override fun goToAddToListActivity(stock: StocksBean) {
        super.goToAddToListActivity(stock)
    }

    /**
     * Ignores ticks without an open-market status. Every bean whose symbol matches gets the new
     * price, percent change, change and direction, and only that row is refreshed.
     */
    fun updateFromStreamer(model: StockModel) {
        if (!model.hasOpenMarketStatus()) return

        adapter?.let { adapter ->
            if(adapter.data == null) { return }
            if(adapter.data.size == 0) { return }

            val symbol = model.symbol
            for (i in 0 until adapter.data.size) {
                val bean = adapter.data[i]
                if (bean != null && symbol == bean.getSymbol()) {
                    println("---- Value updated for Symbol [$symbol] ----")
                    println("-- price: [${model.price.toDouble()}] --")
                    println("-- priceChange: [${model.priceChange}] --")

                    bean.setPrice(model.price.toDouble())
                    bean.setPricePercentChange(model.pricePctChange)
                    bean.setPriceChange(model.priceChange)
                    bean.setDirection(model.direction)
                    adapter.notifyItemPriceChanged(i)
                }
            }
        }
    }


    private val autoUpdateTimerTask: TimerTask = object : TimerTask() {
        override fun run() {
            runOnUiThread { tempUpdatePriceToCheck() }
        }
    }

    private fun startTimer() {
        if (autoUpdateTimer == null) {
            autoUpdateTimer = Timer()
            autoUpdateTimer!!.schedule(autoUpdateTimerTask, 5000, 5000)
        }
    }

    private fun stopTimer() {
        if (autoUpdateTimer != null) {
            autoUpdateTimer!!.cancel()
            autoUpdateTimer = null
        }
    }
    private fun tempUpdatePriceToCheck() {
        val rand = Random()
        val mList = adapter?.data
        if (mList != null) {
            for (i in mList.indices) {
                val price: Double = mList[i]?.getPrice()?.toDouble() ?: 0.0
                val changeOfPrice: Double = (rand.nextInt(5) - 2).toDouble()

                val newPrice = price + changeOfPrice
                val changeOfPricePercent = 100.0f * newPrice / price

                mList[i]?.setPrice(newPrice)
                mList[i]?.setPricePercentChange(changeOfPricePercent)
                mList[i]?.setPriceChange(changeOfPrice)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The base class handles the sort first and the new SortStatus is bound. Default sort restores
     * stocksCopy and re-enables drag. Otherwise the first non-null flag wins, in the order ticker,
     * price, change, percent change, volume change; stocks is sorted in place, shown, and the sort
     * type tracked.
     */
    override fun onStockSort(
        tickerUp: Boolean?,
        priceUp: Boolean?,
        priceChangeUp: Boolean?,
        pricePercentChangeUp: Boolean?,
        volChgUp: Boolean?
    ) {
        super.onStockSort(tickerUp, priceUp, priceChangeUp, pricePercentChangeUp, volChgUp)
        binding.sortStatus = SortStatus(tickerUp, priceUp, priceChangeUp, pricePercentChangeUp, volChgUp, this)

        if (binding.sortStatus?.isDefault == true) {
            // Nothing is restored before a list has been received.
            if (stocksCopy == null || adapter == null) { return }
            adapter?.data = stocksCopy!!
            adapter?.notifyDataSetChanged()
            touchCallback?.adapterTouchCallback = this
        } else {
            if(stocks == null) { return }
            val omnitureTrackingData = HashMap<String, Any>()
            if (tickerUp != null) {
                if (tickerUp) {
                    Collections.sort(stocks, StockSortUtil.tickerUp)
                    omnitureTrackingData["sortType"] = "Ticker - A_Z"
                } else {
                    Collections.sort(stocks, StockSortUtil.tickerDown)
                    omnitureTrackingData["sortType"] = "Ticker - Z_A"
                }

                adapter?.data = stocks!!
                adapter?.notifyDataSetChanged()
                // Unhooks onMove from drags while a non-default sort is shown, so rows cannot be
                // reordered in sorted view.
                touchCallback?.adapterTouchCallback = null
                ADBManager.trackAction("sortStockList", omnitureTrackingData)
            } else if (priceUp != null) {
                if (priceUp) {
                    Collections.sort(stocks, StockSortUtil.priceUp)
                    omnitureTrackingData["sortType"] = "Price - Low to High"
                } else {
                    Collections.sort(stocks, StockSortUtil.priceDown)
                    omnitureTrackingData["sortType"] = "Price - High to Low"
                }

                adapter?.data = stocks!!
                adapter?.notifyDataSetChanged()
                touchCallback?.adapterTouchCallback = null
                ADBManager.trackAction("sortStockList", omnitureTrackingData)
            } else if (priceChangeUp != null) {
                if (priceChangeUp) {
                    Collections.sort(stocks, StockSortUtil.priceChangeUp)
                    omnitureTrackingData["sortType"] = "Change - Low to High"
                } else {
                    Collections.sort(stocks, StockSortUtil.priceChangeDown)
                    omnitureTrackingData["sortType"] = "Change - High to Low"
                }

                adapter?.data = stocks!!
                adapter?.notifyDataSetChanged()
                touchCallback?.adapterTouchCallback = null
                ADBManager.trackAction("sortStockList", omnitureTrackingData)
            } else if (pricePercentChangeUp != null) {
                if (pricePercentChangeUp) {
                    Collections.sort(stocks, StockSortUtil.pricePercentChangeUp)
                    omnitureTrackingData["sortType"] = "Price % Change - Up"
                } else {
                    Collections.sort(stocks, StockSortUtil.pricePercentChangeDown)
                    omnitureTrackingData["sortType"] = "Price % Change - Down"
                }

                adapter?.data = stocks!!
                adapter?.notifyDataSetChanged()
                touchCallback?.adapterTouchCallback = null
                ADBManager.trackAction("sortStockList", omnitureTrackingData)
            } else if (volChgUp != null) {
                if (volChgUp) {
                    Collections.sort(stocks, StockSortUtil.volChgUp)
                    omnitureTrackingData["sortType"] = "Volume % Change - Up"
                } else {
                    Collections.sort(stocks, StockSortUtil.volChgDown)
                    omnitureTrackingData["sortType"] = "Volume % Change - Down"
                }

                adapter?.data = stocks!!
                adapter?.notifyDataSetChanged()
                touchCallback?.adapterTouchCallback = null
                ADBManager.trackAction("sortStockList", omnitureTrackingData)
            }
        }
    }

    /**
     * All-null flags make up the default sort state that onStockSort checks through isDefault.
     */
    fun resetSortStatus() {
        binding.sortStatus = SortStatus(null, null, null, null, null, this)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int) {

    }
}
