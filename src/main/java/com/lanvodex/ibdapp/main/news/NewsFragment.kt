/*
 * Shows news as a tab strip over a ViewPager2, with one tab per entry in the shared
 * Util.newsCategories list. onCreate seeds five default categories. onViewCreated adds the user's
 * stock lists, applies the saved order and visibility from shared preferences, and hands the list
 * to the NewPager adapter. Tab and page changes, becoming visible and login taps send analytics
 * through ADBManager. EventBus stock-list events and the category dialog change or reorder the
 * same list, which is cleared in onDestroy. INIT_TAB_SIZE is companion state shared by all
 * instances: positions at or past it count as user-defined lists.
 */
package com.lanvodex.ibdapp.main.news

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.BaseLazyFragment
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.api.NewsAPI
import com.lanvodex.ibdapp.databinding.FragmentNewsBinding
import com.lanvodex.ibdapp.event.UpdateNewsEvent
import com.lanvodex.ibdapp.newsarticle.NewsCategoriesFragment
import com.lanvodex.ibdapp.newsarticle.NewsCategory
import com.lanvodex.ibdapp.utils.LoginUtils
import com.lanvodex.ibdapp.utils.MyStockListUtils
import com.lanvodex.ibdapp.utils.NotificationCenter
import com.lanvodex.ibdapp.utils.Util
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewsFragment : BaseLazyFragment(), NotificationCenter.Observer {

    private var _binding: FragmentNewsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, where _binding is set and then cleared;
     * access outside that window throws.
     */
    private val binding get() = _binding!!

    private var pagerAdapter: NewPager? = null

    override fun onVisibleToUser() {
        // Skips tracking until the adapter has pages, since the title lookup needs a populated
        // pager.
        if ((pagerAdapter?.getItemCount() ?: 0) > 0) {
            trackStateChangeAndLoadInitialNews()
        }
    }

    override fun onInvisibleToUser() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onDestroyView unregisters, so onViewCreated registers again when the view is recreated
        // from the back stack.
        EventBus.getDefault().register(this)
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding.userLoginBtn.visibility = if (isLogin) View.GONE else View.VISIBLE
        initViewPager()
        initChildFragments()

        TabLayoutMediator(binding.newsTabLayout, binding.newsViewPager) { tab, position ->
            tab.text = pagerAdapter?.getItem(position)?.title ?: ""
        }.attach()

        binding.newsTabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (isVisible) {
                    try {
                        val actionData = mutableMapOf<String, Any>()
                        val position = tab.position
                        // Example: with five defaults, position 6 is a stock-list tab and is
                        // tracked under the shared user-list label rather than its own name.
                        if (position >= INIT_TAB_SIZE) {
                            actionData["newsHeaderNav"] = "News - User Defined List"
                        } else {
                            // Reads the title straight from Util.newsCategories, so a position
                            // past the list's end lands in the IndexOutOfBoundsException handler
                            // below; "ETF's & Funds" becomes "ETFs and Funds".
                            actionData["newsHeaderNav"] = Util.newsCategories[position].title
                                .replace("Today", "Todays News")
                                .replace("&", "and")
                                .replace("'", "")
                        }
                        // Only a change of tab is tracked, so the same tab reported twice is not
                        // counted twice.
                        if (myApp.lastNewsTabSelected != tab.position) {
                            ADBManager.trackAction("newsHeaderNavTaps", actionData)
                        }
                        myApp.lastNewsTabSelected = tab.position!!
                    } catch (e: IndexOutOfBoundsException) {
                        Logger.e("IndexOutOfBoundsException occurs in onPageSelected() of NewsFragment.")
                    }
                }
            }

            override fun onTabUnselected(tabUnselected: TabLayout.Tab) {}

            override fun onTabReselected(tabReselected: TabLayout.Tab) {}
        })
        binding.newsSettings.setOnClickListener {
            showNewCategoriesFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        // The observer is added in onStart and removed in onStop, so login changes are only
        // reflected while started.
        NotificationCenter.addObserver("LOGIN_STATUS_UPDATED_NOTIFICATION", this)
    }

    override fun onStop() {
        super.onStop()
        NotificationCenter.removeObserver(this)
    }

    override fun onDestroy() {
        // Emptying the shared list lets the next instance's initState seed the defaults again
        // instead of returning early.
        Util.newsCategories.clear()
        super.onDestroy()
    }

    override fun update(name: String?, `object`: Any?) {
        when {
            "LOGIN_STATUS_UPDATED_NOTIFICATION" == name -> {
                binding.userLoginBtn.visibility = if (LoginUtils.isLogin()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun initState() {
        // Returns early when the list already holds at least the default count; on an empty list
        // it adds five and sets INIT_TAB_SIZE to 5.
        if (Util.newsCategories.size >= INIT_TAB_SIZE) {
            return
        }
        // init local state
        Util.newsCategories.add(
            NewsCategory(
                "Today", NewsAPI.NEWS_TODAY, NewsCategory.CategoryType.GENERAL,
                true, Util.newsCategories.size
            )
        )
        Util.newsCategories.add(
            NewsCategory(
                "Video", NewsAPI.NEWS_VIDEO, NewsCategory.CategoryType.GENERAL,
                true, Util.newsCategories.size
            )
        )
        Util.newsCategories.add(
            NewsCategory(
                "ETF's & Funds", NewsAPI.NEWS_ETF_FUNDS,
                    NewsCategory.CategoryType.GENERAL, true, Util.newsCategories.size
            )
        )
        Util.newsCategories.add(
            NewsCategory(
                "Economy", NewsAPI.NEWS_ECONOMY,
                NewsCategory.CategoryType.GENERAL, true, Util.newsCategories.size
            )
        )
        Util.newsCategories.add(
            NewsCategory(
                "Technology", NewsAPI.NEWS_TECHNOLOGY,
                NewsCategory.CategoryType.GENERAL, true, Util.newsCategories.size
            )
        )
        // Each category's index argument is the list size before it is added, so the defaults get
        // 0 through 4.
        INIT_TAB_SIZE = Util.newsCategories.size
    }

    private fun initChildFragments() {
        // Stock-list tabs are added first; the list is then replaced by whatever
        // Util.getAllNewsCategories returns before the saved order is applied.
        updateNewsList()
        // The "Hidden tabs" header joins the tabs, so the saved order hides the tabs after it.
        Util.newsCategories = Util.getAllNewsCategories()
        resetCatOrderFromPref()
        pagerAdapter?.updateData(Util.newsCategories)
    }

    private fun initViewPager() {
        // Keeps up to ten pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        binding.newsViewPager.offscreenPageLimit = 10
        pagerAdapter = NewPager(this)
        binding.newsViewPager.adapter = pagerAdapter
        binding.newsViewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                trackStateChangeAndLoadInitialNews()
            }
        })
    }

    private fun trackStateChangeAndLoadInitialNews() {
        val currentItem = binding.newsViewPager.currentItem

        val digitalData = HashMap<String, Any?>()
        digitalData["channel"] = "News"
        digitalData["siteSection1"] = "News"
        digitalData["contentType"] = "Landing Page - List Pages"

        var currentStateTitle: String? = null
        // Builds the same title as the tab listener, but takes it from the adapter and only
        // rewrites an exact "Today".
        if (currentItem >= INIT_TAB_SIZE) {
            currentStateTitle = "News - User Defined List"
        } else {
            currentStateTitle = pagerAdapter?.getItem(currentItem)?.title
            if (currentStateTitle != null && currentStateTitle == "Today") {
                currentStateTitle = "Todays News"
            }
        }
        digitalData["siteSection2"] = currentStateTitle ?: ""

        // Stored on the application object so that later tracking calls can reuse the same page
        // context.
        myApp.digitalData = digitalData
        ADBManager.trackState(currentStateTitle, myApp.digitalData)
    }

    /**
     * Synchronized because it reads and then appends to the shared category list.
     */
    @Synchronized
    fun updateNewsList() {
        if (isLogin) {
            val myStockLists = MyStockListUtils.queryMyStockLists(LoginUtils.getUID(), true)
            if (!myStockLists.isNullOrEmpty()) {
                // Titles are collected once before the loop, so a stock list whose name already
                // matches a tab is skipped; the new tab's URL is NEWS_MY_LIST plus "/" plus the
                // list id.
                val tabTitleList = Util.newsCategories.map { it.title }.toSet()
                myStockLists.forEach {
                    if (!tabTitleList.contains(it.listName)) {
                        Util.newsCategories.add(
                            NewsCategory(
                                it.listName, NewsAPI.NEWS_MY_LIST + "/" + it.listId,
                                NewsCategory.CategoryType.LIST, true, Util.newsCategories.size
                            )
                        )
                    }
                }
            }
        }
    }

    private fun resetCatOrderFromPref() {
        val sharedPref = requireActivity().getSharedPreferences(
            getString(R.string.category_order),
            Context.MODE_PRIVATE
        )
        for(i in 0 .. Util.newsCategories.size - 1) {
            val it = Util.newsCategories.get(i)
            // A category with no saved position keeps its current index i as its order key.
            it.customIndex = sharedPref.getInt("category_" + it.title, i)
        }
        // The sort is stable, so ties keep their prior order. Example: saved keys Today=0,
        // Economy=1, Video=2 give that tab order.
        Util.newsCategories.sortWith(Comparator { di, di2 -> (di?.customIndex ?: 0) - (di2?.customIndex ?: 0) })

        // Every category before the first HEADER is shown and every one from it onward is hidden.
        // Example: [Today, Video, HEADER, Economy] hides Economy.
        var toShow = true
        for(it in Util.newsCategories) {
            if (it.type == NewsCategory.CategoryType.HEADER) {
                toShow = false
            }
            it.shown = toShow
        }
    }

    private fun resetFragments() {
        // Drops every stock-list tab and rebuilds only the defaults, then returns to the first
        // page.
        Util.newsCategories.clear()
        initState()
        pagerAdapter?.updateData(Util.newsCategories)
        binding.newsViewPager.currentItem = 0
    }

    private fun shouldResetNewsList(): Boolean {
        // True only when logged in and the tab strip holds more than the default tabs, which means
        // stock-list tabs exist.
        return isLogin && binding.newsTabLayout.tabCount > INIT_TAB_SIZE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNewsListAfterStockListChanged(event: UpdateNewsEvent) {
        // A forced update first drops the old list tabs, so lists that were removed or renamed
        // disappear; updateNewsList then adds back the lists that currently exist.
        if (shouldResetNewsList() && event.isForceUpdate) {
            resetFragments()
        }
        updateNewsList()
        pagerAdapter?.updateData(Util.newsCategories)
    }

    override fun unSubscribeRequests() {
    }

    companion object {
        private var INIT_TAB_SIZE: Int = 5

        @JvmStatic
        fun newInstance(args: Bundle?): NewsFragment {
            val fragment = NewsFragment()
            if (args != null) {
                fragment.arguments = args
            }
            // Resets the shared count, because an earlier instance's initState may have left it at
            // a different value.
            INIT_TAB_SIZE = 5
            return fragment
        }
    }

    override fun loginClicked(view: View) {
        super.loginClicked(view)
        val actionData = mutableMapOf<String, Any?>()
        val currentItem = binding.newsViewPager.currentItem
        var currentStateTitle: String? = null
        // Uses the same title rules as trackStateChangeAndLoadInitialNews, but sends them as a
        // userLoginTaps action.
        if (currentItem >= INIT_TAB_SIZE) {
            currentStateTitle = "News - User Defined List"
        } else {
            currentStateTitle = pagerAdapter?.getItem(currentItem)?.title
            if (currentStateTitle != null && currentStateTitle == "Today") {
                currentStateTitle = "Todays News"
            }
        }
        actionData["onPage"] = currentStateTitle
        ADBManager.trackAction("userLoginTaps", actionData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        _binding = null
   }

    // will trigger the binding of all Views to the DataSet , keeps the ViewPager or RecyclerView in sync with the data
    override fun onNetworkResumed() {
        binding.newsViewPager.adapter?.notifyDataSetChanged()
    }

    private fun showNewCategoriesFragment() {
        // The callback given to NewsCategoriesFragment syncs the pager and saves the category
        // order that the dialog left in Util.newsCategories.
        NewsCategoriesFragment.newInstance({ dialog: DialogInterface? ->
            refreshTabsFromCategoryList()
        }).show(childFragmentManager, "");
    }

    private fun refreshTabsFromCategoryList() {
        // getItemCount is only null when there is no adapter, i.e. before initViewPager has run.
        if (pagerAdapter?.getItemCount()  == null) {
            return
        }
        pagerAdapter?.updateData(Util.newsCategories)
        requireActivity().getSharedPreferences(
            getString(R.string.category_order),
            Context.MODE_PRIVATE
        ).edit() {
           apply {
                // Saves each category's current position under "category_" plus its title, the key
                // that resetCatOrderFromPref reads on the next view creation.
                for(i in 0.. Util.newsCategories.size - 1) {
                    putInt(
                        "category_" + Util.newsCategories.get(i).title, i
                    )
                }
            }
        }
    }
}
