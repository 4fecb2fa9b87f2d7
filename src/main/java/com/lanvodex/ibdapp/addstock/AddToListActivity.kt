/*
 * Lets the user tick any of their stock lists and add one symbol, taken from the "StocksBean"
 * extra, to each ticked list, then returns the outcome of each list to the caller. On create it
 * asks AddToListPresenter for the user's lists, and onUserListReceived(List) hands them to
 * showList, which builds checkState and mapStocks and draws the rows with Compose. Ticks flow
 * through handleListChecked into checkState. The add button sends one addStockToList call per
 * ticked list, and checkComplete counts the replies and finishes once every ticked list has
 * answered. Creating a list reloads the lists through MyStockListPresenter, and its reply triggers
 * a fresh fetch.
 */
package com.lanvodex.ibdapp.addstock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.BaseActivity
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.addstock.presenter.AddToListPresenter
import com.lanvodex.ibdapp.addstock.view.IAddToListView
import com.lanvodex.ibdapp.api.MyStockListAPI
import com.lanvodex.ibdapp.databinding.ActivityAddStockToListBinding
import com.lanvodex.ibdapp.dialog.CreateStockListDialog
import com.lanvodex.ibdapp.main.mylist.MAX_LIST_COUNT
import com.lanvodex.ibdapp.main.mylist.presenter.MyStockListPresenter
import com.lanvodex.ibdapp.main.mylist.view.IMyStockListView
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.MyStockListBean
import com.lanvodex.ibdapp.model.SotmBean
import com.lanvodex.ibdapp.model.StockListDB
import com.lanvodex.ibdapp.model.dto.UserListDto
import com.lanvodex.ibdapp.utils.LoginUtils
import com.orhanobut.logger.Logger

class AddToListActivity : BaseActivity(), IAddToListView, IMyStockListView {
    private lateinit var binding: ActivityAddStockToListBinding
    private var addToListPresenter: AddToListPresenter? = null
    private var stockListPresenter: MyStockListPresenter? = null
    /**
     * Ids of lists that reported the stock as newly added. This list and listAlreadyAdded are
     * cleared on each add press, so checkComplete counts only the replies to that press.
     */
    private val listAddedCheck: MutableList<String> = ArrayList()
    private val listAlreadyAdded: MutableList<String> = ArrayList()
    /**
     * Maps list id to whether it is ticked. It stays null until the first list load, so
     * addStockToLists does nothing before then, and it is replaced on every showList.
     */
    private var checkState: MutableMap<Long, Boolean>? = null
    /**
     * Maps list id to its StockListDB, so addStockToLists can fill the name and default flag of
     * the dto.
     */
    private var mapStocks: MutableMap<Long, StockListDB>? = null

    private var stockSymbol: String? = null
    /**
     * Size of the last loaded set of lists, compared with MAX_LIST_COUNT to decide between the
     * create dialog and the limit alert.
     */
    private var listCount = 0

    /**
     * Count of open requests. For example, two starts and one completion leave 1, so the loading
     * view stays up until the second reply.
     */
    private var requestCounter: Int = 0

    override fun unSubscribeRequests() {
        addToListPresenter?.unSubscribe()
        stockListPresenter?.unSubscribe()
    }

    override fun trackState() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddStockToListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bean = intent.getParcelableExtra<SotmBean.StocksBean>("StocksBean")
        if (bean != null) {
            this.stockSymbol = bean.symbol
            val stockString = " '${this.stockSymbol}'"
            binding.titleArticleTextView.append(stockString)
        }

        addToListPresenter = AddToListPresenter(this)
        // The first load passes false as the last argument, while the reload after a list is
        // created passes true.
        addToListPresenter!!.getUserList(MyStockListAPI.USER_LISTS, LoginUtils.getUID(), isLogin(), false)

        binding.addToListCreateListTextView.setOnClickListener {

            // A signed-out user gets no response here. showList also hides this view when the user
            // is not logged in.
            if (!isLogin()) {
                return@setOnClickListener
            }

            if (listCount >= MAX_LIST_COUNT) {
                // At or above the cap the dialog is never opened.
                alert("You've reached the maximum of 15 stock lists. Please delete a list or add\u00a0($stockSymbol) to an existing list.",
                    "ok")
            } else
                CreateStockListDialog(this, this).show()
        }

        binding.addToListBtn.setOnClickListener {
            // Clearing before each press keeps the replies of an earlier press from counting
            // toward the new total.
            listAddedCheck.clear()
            listAlreadyAdded.clear()

            addStockToLists(isLogin())
        }
    }

    private fun addStockToLists(isAuthenticated: Boolean) {
        if (checkState == null) return

        checkState!!.forEach {
            if (it.value) {
                // Both lookups use return, which leaves addStockToLists itself and not just this
                // entry. If either lookup misses, no later list is sent and the button is not
                // disabled.
                val map = mapStocks ?: return
                val listObj = map[it.key] ?: return
                val list = UserListDto()
                list.setListId(it.key)
                list.setName(listObj.getListName())
                list.setIsDefault(listObj.getDefault())
                addToListPresenter!!.addStockToList(list, LoginUtils.getUID(), stockSymbol, isAuthenticated)
            }
        }
        // Disabling the button after sending keeps a second press from sending the same lists
        // again while the replies are pending.
        binding.addToListBtn.isEnabled = false
    }

    private fun showList(list: List<StockListDB>) {
        listCount = list.size

        checkState = HashMap()
        mapStocks = HashMap()

        if (isLogin()) {
            binding.addToListCreateListTextView.visibility = View.VISIBLE
            binding.addToListCreateListTextView.isEnabled = true
            // At the cap the view stays enabled but is greyed, so a tap shows the limit alert.
            if (listCount >= MAX_LIST_COUNT) {
                binding.addToListCreateListTextView
                    .setTextColor(ContextCompat.getColor(this, R.color.color_divider))
            } else {
                binding.addToListCreateListTextView
                    .setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        } else {
            binding.addToListCreateListTextView.visibility = View.GONE
        }

        // Every list starts unticked. If two lists share an id, the later one replaces the earlier
        // one in both maps.
        list.forEach {
            checkState!![it.getListId()] = false
            mapStocks!![it.getListId()] = it
        }

        binding.addStockListContainer.setContent {
            // Seeded from checkState. Right after showList that is an empty set, since every entry
            // was just set to false; keyed on the lists, so a reload clears the ticks shown too.
            val selectedIds = remember(list) {
                mutableStateOf(
                    checkState?.filterValues { checked -> checked }?.keys ?: emptySet()
                )
            }

            // Keyed on the activity and the selection, so the same callback is kept across recompositions.
            val onListChecked: (StockListDB, Boolean) -> Unit = remember(this, selectedIds) {
                { listDB, isChecked ->
                    selectedIds.value = if (isChecked)
                        selectedIds.value + listDB.getListId()
                    else
                        selectedIds.value - listDB.getListId()
                    // Forwarding each toggle keeps checkState, which drives the button and the
                    // request count, in step with the ticks shown on screen.
                    this.handleListChecked(listDB, isChecked)
                }
            }

            AddToListsItems(
                lists = list,
                selectedIds = selectedIds.value,
                onToggle = onListChecked
            )
        }
    }

    /**
     * Ticking enables the add button at once. Unticking disables it only when no true entry
     * remains, so with two lists ticked, unticking one leaves the button enabled.
     */
    fun handleListChecked(list: StockListDB, isChecked: Boolean) {
        if (isChecked) {
            binding.addToListBtn.isEnabled = true
            binding.addToListBtn.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            checkState?.put(list.getListId(), true)

            ADBManager.trackAction(
                "addStockExpandedListMarketpageTaps",
                mutableMapOf(
                    "stockSymbol" to stockSymbol,
                    "myListName" to list.getListName(),
                    "onPage" to "MyStockLists - Stock List"
                )
            )
            // The early return keeps a tick from also sending the removal tracking event below.
            return
        }
        checkState?.put(list.getListId(), false)
        if (checkState?.containsValue(true) == false) {
            binding.addToListBtn.isEnabled = false
            binding.addToListBtn.setTextColor(ContextCompat.getColor(this, R.color.color_divider))
        }

        ADBManager.trackAction(
            "removeStockFromLists",
            mutableMapOf(
                "stockSymbol" to stockSymbol,
                "myListName" to list.getListName()
            )
        )
    }

    override fun onRequestStart() {
        requestCounter++
        showLoading()
    }

    /**
     * The loading view is dismissed only when the count reaches zero, so it closes on the last
     * open request and not the first.
     */
    override fun onResponseComplete() {
        requestCounter--
        if (requestCounter == 0)
            dismissLoading()
    }

    override fun onStockAdded(listId: String, stockSymbol: String?) {
        listAddedCheck.add(listId)
        checkComplete()
    }

    override fun onStockAlreadyAdded(listId: String, stockSymbol: String?) {
        listAlreadyAdded.add(listId)
        checkComplete()

    }

    // Finishes with the result once every checked list has answered
    private fun checkComplete() {
        // Counts the ticked lists at the time of the call. For example, with three ticked, two
        // added and one already added give 2 + 1 == 3, and the screen finishes. A failed add is
        // never counted, so the totals then never match and the screen stays open.
        val numOfListChecked = checkState?.filter { it.value }?.size ?: 0
        if (listAddedCheck.size + listAlreadyAdded.size == numOfListChecked) {
            val intent = Intent()
            intent.putStringArrayListExtra("stockAdded", ArrayList(listAddedCheck))
            intent.putStringArrayListExtra("stockAlreadyAdded", ArrayList(listAlreadyAdded))
            intent.putExtra("stockSymbol", stockSymbol)
            // The extras give the caller the ids of both outcomes, the symbol and the login state.
            intent.putExtra("isLogin", isLogin())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onStockAddedFailed(errorObject: ErrorObject) {
        // A failure is only logged. It adds to neither list, so checkComplete cannot finish on it.
        Logger.w(errorObject.getErrorMessage())
    }

    override fun onUserListReceived(list: List<StockListDB>) {
        showList(list)
    }

    override fun onUserListFailed(errorObject: ErrorObject) {
        Logger.w(errorObject.getErrorMessage())
        toast(ERROR_MSG)
    }

    override fun onListCreated(isSuccess: String?) {
        // A null value ends here with no toast and no reload. A non-null string is shown as the
        // toast text.
        if (isSuccess == null) {
            return
        }
        toast(isSuccess)
        // The presenter is created lazily the first time a list is created and then reused for
        // later creations.
        if (stockListPresenter == null) stockListPresenter = MyStockListPresenter(this)
        stockListPresenter!!.getUserList(MyStockListAPI.USER_LISTS, LoginUtils.getUID())
    }

    override fun onListCreateFailed(errorObject: ErrorObject) {
        Logger.w(errorObject.getErrorMessage())
        toast(errorObject.getErrorMessage())
    }

    override fun onUserListRenamed(isSuccess: Boolean?) {}
    override fun onUserListRenameFailed(errorObject: ErrorObject) {}
    override fun onUserListDeleted() {}
    override fun onUserListDeleteCancelled() {}
    override fun onUserListDeleteFailed(errorObject: ErrorObject) {}
    /**
     * The bean itself is unused. Its arrival only triggers a refetch through addToListPresenter,
     * whose list callback runs showList again, which resets the ticks and the list count.
     */
    override fun onUserListReceived(bean: MyStockListBean) {
        addToListPresenter!!.getUserList(MyStockListAPI.USER_LISTS, LoginUtils.getUID(), isLogin(), true)
    }

    companion object {
        private const val ERROR_MSG = "Sorry, we're unable to load the lists. Please try again later."
    }
}
