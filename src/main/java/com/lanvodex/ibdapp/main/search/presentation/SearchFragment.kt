/*
 * Drives the search screen: typed text flows through a text-change stream into search(), which
 * asks SearchViewModel for paged results and feeds them to SearchPagingAdapter. A second stream
 * watches that adapter's refresh load state and switches between the results list, the no-results
 * panel and the idle sections (recent, popular, podcast, premium). The view model's uiState fills
 * the popular and recent lists, and the recentSearches field hands that state to the load-state
 * handler. Quote taps store the stock in the recent list, send analytics and ask the view model to
 * reload recent searches.
 */
package com.lanvodex.ibdapp.main.search.presentation

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.addstock.RecentSearchItemManager
import com.lanvodex.ibdapp.databinding.FragmentSearchBinding
import com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener
import com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked
import com.lanvodex.ibdapp.main.search.model.SearchMediaType
import com.lanvodex.ibdapp.main.search.model.SearchProduct
import com.lanvodex.ibdapp.main.search.presentation.adapters.CarouselRecentSearchAdapter
import com.lanvodex.ibdapp.main.search.presentation.adapters.PopularSearchAdapter
import com.lanvodex.ibdapp.main.search.presentation.adapters.SearchPagingAdapter
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.model.SotmBean
import com.lanvodex.ibdapp.utils.LoginUtils
import com.lanvodex.ibdapp.utils.NotificationCenter
import com.lanvodex.ibdapp.utils.extensions.textChanges
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(), ExpandLayoutItemListener, NotificationCenter.Observer, OnNewsClicked {

    private val viewModel: SearchViewModel by viewModels()

    /**
     * Holds the running results collection so a new query can cancel the previous one before it
     * submits stale pages.
     */
    private var searchJob: Job? = null
    private var _binding: FragmentSearchBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so it may only be read between onCreateView
     * and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Written by updateUi from the view model state and read by updatedResults to decide whether
     * the recent section may show.
     */
    private var recentSearches: List<SotmBean.StocksBean> = listOf()

    /**
     * Focuses the search field and raises the keyboard each time the screen becomes visible.
     */
    override fun onVisibleToUser() {
        binding.searchEditText.requestFocus()
        showSoftInput(binding.searchEditText)
    }

    private val searchListAdapter by lazy {
        SearchPagingAdapter(this, this)
    }

    private val recentSearchAdapter by lazy {
        // A null item navigates to the recent-searches destination; a stock opens the quote screen
        // with its symbol and a "SYMBOL-Company" label.
        CarouselRecentSearchAdapter {
            if (it == null) {
                findNavController().navigate(R.id.action_nav_to_recent)
            } else {
                goToQuoteActivity(
                    it.getSymbol(),
                    arrayOf<String>("${it.getSymbol()}-${it.getCompanyName()}")
                )
            }
        }
    }

    /**
     * Only fills the search field; the text-change stream set up in onViewCreated then runs the
     * search, so there is one path into search().
     */
    private val popularSearchAdapter = PopularSearchAdapter(onClick = {
        binding.searchEditText.setText(it)
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userLoginBtn.visibility = if (!isLogin()) View.VISIBLE else View.GONE
        // Started before the adapter is attached so the first refresh state of the results list is
        // observed.
        initSearchState()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                updateUi(state)
            }
        }
        // The listeners below keep the binding of this view
        val binding = this.binding
        binding.rvPopularSearch.adapter = popularSearchAdapter
        binding.tvClear.setOnClickListener { showClearDialog() }
        // Clearing the text goes through the text-change stream too, which runs search("") and
        // lets updatedResults restore the idle sections.
        binding.ivClearSearch.setOnClickListener { binding.searchEditText.setText("") }
        binding.rvResult.adapter = searchListAdapter
        binding.rvRecent.adapter = recentSearchAdapter
        // These tiles reuse the list-row callbacks with no stock, so the tracked symbol becomes an
        // empty string.
        binding.lyMarketSurge.root.setOnClickListener { onMarketSurgeClicked(it, null) }
        binding.lyLeaderboard.root.setOnClickListener { onLeaderBoardClicked(it, null) }
        binding.lySwingTrader.root.setOnClickListener {
            navToIntentView(SearchProduct.SWING_TRADER.getUrl(), null)
            trackProduct(null, SearchProduct.SWING_TRADER)
        }
        binding.lyMarketDiem.root.setOnClickListener {
            navToIntentView("https://get.publisher.example/marketdiem/?utm_source=search_tab&utm_medium=MD&utm_campaign=App+Content+Search&utm_id=CS112024", null)
            trackProduct(null, SearchProduct.MARKET_DIEM)
        }
        binding.lyGrowthPodcast.root.setOnClickListener {
            navToIntentView("https://get.publisher.example/growth-stories-podcast/?utm_source=search_tab&utm_medium=gworth-podcast&utm_campaign=App+Content+Search&utm_id=CS112024", null)
            trackMediaType(SearchMediaType.GROWTH_STORIES_PODCAST)
        }
        binding.lyInvestingIbd.root.setOnClickListener {
            navToIntentView("https://get.publisher.example/podcast/?utm_source=search_tab&utm_medium=podcast&utm_campaign=App+Content+Search&utm_id=CS112024", null)
            trackMediaType(SearchMediaType.INVESTING_IBD_PODCAST)
        }
        val interval = INTERVAL_BETWEEN_LETTER
        // INTERVAL_BETWEEN_LETTER (500 ms) is handed to textChanges; each emitted text updates the
        // clear icon and starts a new search.
        binding.searchEditText.textChanges(interval)
            .onEach { text ->
                binding.ivClearSearch.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                search(text.toString())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Cancels the previous query first; collectLatest then drops an older PagingData if the view
     * model emits a newer one. The job lives in the fragment's lifecycleScope, not the view's.
     */
    fun search(name: String = "") {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            viewModel.search(name).collectLatest {
                searchListAdapter.submitData(it)
            }
        }
    }

    private fun initSearchState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Filtering on refresh alone means append or prepend state changes do not rerun
            // updatedResults, so loading more pages never scrolls the list back to the top.
            searchListAdapter.loadStateFlow.distinctUntilChangedBy {
                it.refresh
            }.collect {
                updatedResults(it)
            }
        }
    }

    /**
     * With text "xyz", a finished refresh and zero items, the no-results panel shows. With empty
     * text, the results list hides and recent, popular, podcast and premium sections return. The
     * loading indicator is handled after either branch.
     */
    private fun updatedResults(it: CombinedLoadStates) {
        val isNotLoading = it.refresh is LoadState.NotLoading
        if (isNotLoading && searchListAdapter.itemCount == 0 && binding.searchEditText.text.isNotEmpty()) {
            onNoResults()
        } else {
            binding.lyNoResult.visibility = View.GONE
            // The list shows only after a refresh finishes and there is query text, so it stays
            // hidden while a search is still loading.
            binding.rvResult.visibility = if (it.refresh is LoadState.NotLoading && binding.searchEditText.text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.lyRecent.visibility = if (recentSearches.isEmpty() || binding.searchEditText.text.isNotEmpty()) View.GONE else View.VISIBLE
            binding.lyPopular.visibility = if (binding.searchEditText.text.isNotEmpty()) View.GONE else View.VISIBLE
            binding.lyPodcast.visibility = if (binding.searchEditText.text.isNotEmpty()) View.GONE else View.VISIBLE
            binding.lyIbdPremium.visibility = if (binding.searchEditText.text.isNotEmpty()) View.GONE else View.VISIBLE
            binding.ivClearSearch.visibility = if (binding.searchEditText.text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.rvResult.scrollToPosition(0)
        }
        if (isNotLoading) {
            dismissLoading()
        } else {
            showLoading()
        }
    }

    /**
     * Each section is visible only when its list has entries and the search field is empty,
     * matching the rules in updatedResults.
     */
    private fun updateUi(state: SearchUiModel) {
        val popularSearches = state.popularSearches
        val carouselRecentSearches = state.carouselRecentSearches
        binding.lyPopular.visibility = if (popularSearches.isEmpty() || binding.searchEditText.text.isNotEmpty()) View.GONE else View.VISIBLE
        popularSearchAdapter.submitList(popularSearches)
        binding.lyRecent.visibility = if (carouselRecentSearches.isEmpty() || binding.searchEditText.text.isNotEmpty()) View.GONE else View.VISIBLE
        recentSearches = carouselRecentSearches
        if (carouselRecentSearches.isEmpty()) {
            // Detaching and reattaching the same adapter makes the RecyclerView drop its current
            // views before the empty list is submitted.
            binding.rvRecent.adapter = null
            binding.rvRecent.adapter = recentSearchAdapter
        }
        recentSearchAdapter.submitList(carouselRecentSearches)
    }

    /**
     * Leaves the results list visibility as it was and shows the podcast and premium sections
     * under the no-results message, which includes the query text.
     */
    private fun onNoResults() {
        val desc = getString(R.string.search_view_no_results_description, binding.searchEditText.text.toString())
        binding.tvNoResultDescription.text = desc
        binding.lyNoResult.visibility = View.VISIBLE
        binding.lyPodcast.visibility = View.VISIBLE
        binding.lyIbdPremium.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Reloads recent searches, which may have changed on other screens, and rebinds every
        // visible result row.
        viewModel.onRecentSearchChanges()
        searchListAdapter.notifyDataSetChanged()
    }

    private fun showClearDialog() {
        alert(getString(R.string.search_alert_clear_title),
            getString(R.string.search_alert_clear_msg),
            getString(R.string.search_alert_clear_clear),
            getString(R.string.search_alert_clear_cancel),
            DialogInterface.OnClickListener { _, _ ->
                val activity: Activity = this.getHostActivity()
                // Clears the stored list, then asks the view model to reload it so the carousel
                // empties through uiState.
                RecentSearchItemManager.clearRecentList(activity)
                viewModel.onRecentSearchChanges()
            },
            DialogInterface.OnClickListener { _, _ -> }
        )
    }

    override fun onStart() {
        super.onStart()
        // The observer is registered only between onStart and onStop, so update() runs while the
        // view and binding still exist.
        NotificationCenter.addObserver("LOGIN_STATUS_UPDATED_NOTIFICATION", this)
    }

    override fun onStop() {
        super.onStop()
        NotificationCenter.removeObserver(this)
    }

    /**
     * Only the login-status notification is handled; it shows the login button when the user is
     * logged out.
     */
    override fun update(name: String?, data: Any?) {
        if ("LOGIN_STATUS_UPDATED_NOTIFICATION" == name) {
            binding.userLoginBtn.visibility = if (!LoginUtils.isLogin()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onInvisibleToUser() {

    }

    /**
     * Adding a stock from a result row takes the same path as opening its quote.
     */
    override fun onAddClicked(view: View, bean: SotmBean.StocksBean) {
        onQuoteClicked(view, bean)
    }

    override fun onMarketSurgeClicked(view: View?, bean: SotmBean.StocksBean?) {
        navToIntentView(SearchProduct.MARKET_SURGE.getUrl(), null)
        trackProduct(bean?.symbol, SearchProduct.MARKET_SURGE)
    }

    override fun onLeaderBoardClicked(view: View?, bean: SotmBean.StocksBean?) {
        navToIntentView(SearchProduct.LEADERBOARD.getUrl(), null)
        trackProduct(bean?.symbol, SearchProduct.LEADERBOARD)
    }

    override fun onQuoteClicked(view: View?, bean: SotmBean.StocksBean?) {
        // Upper-cased symbol with whitespace and control characters trimmed from both ends.
        val excludeSubscribeFlag = bean?.getSymbol()?.uppercase()?.trim { it <= ' ' }
        goToQuoteActivity(excludeSubscribeFlag,
            arrayOf<String>("${bean?.getSymbol()}-${bean?.getCompanyName()}")
        )
        // Saves the tapped stock as a recent search; the onRecentSearchChanges call at the end
        // reloads the carousel so it shows the stock.
        RecentSearchItemManager.storeToRecentList(getHostActivity(), bean)
        // Must run before the setDigitalData calls, because it replaces the whole map and would
        // erase them.
        cleanDigitalDataForSearch()
        myApp.setDigitalData("onPage", "Search Results")
        myApp.setDigitalData("stockSymbol", bean?.getSymbol() ?: "")
        // A tap on the ticker text counts as a results-list tap; any other view, or none, counts
        // as an expanded-row tap.
        if (view != null && view.id == R.id.stock_ticker_textView) {
            ADBManager.trackAction("searchResultsListItemTaps", myApp.digitalData)
        } else {
            ADBManager.trackAction("quoteStockExpandedMarketpageTaps", myApp.digitalData)
        }

        viewModel.onRecentSearchChanges()
    }

    /**
     * Replaces the shared analytics map instead of editing it, so keys set by earlier pages are
     * not sent with search events.
     */
    private fun cleanDigitalDataForSearch() {
        val data: MutableMap<String, Any> = java.util.HashMap<String, Any>()
        data.put("channel", "Search")
        data.put("siteSection1", "Search")
        data.put("contentType", "Utility Pages")
        myApp.digitalData = data
    }

    override fun unSubscribeRequests() {
    }

    override fun onNewsClicked(view: View?, bean: NewsBean?) {
        goToNewsArticleVideoPage(bean)
    }

    override fun onVideoClicked(view: View?, bean: NewsBean?) {
        goToNewsArticleVideoPage(bean)
    }

    /**
     * A missing symbol is sent as an empty string, so every event carries all three keys.
     */
    private fun trackProduct(symbol: String?, product: SearchProduct) {
        val data = hashMapOf(
            "stockSymbol" to (symbol ?: ""),
            "onPage" to "Search Results",
            "product" to product.alias
        )
        ADBManager.trackAction("searchExploreProductItemTaps", data)
    }

    /**
     * Sends the media type's alias with the page name under its own action, separate from product
     * taps.
     */
    private fun trackMediaType(type: SearchMediaType) {
        val data = hashMapOf(
            "onPage" to "Search Results",
            "type" to type.alias
        )
        ADBManager.trackAction("searchListenOrWatchItemTaps", data)
    }

    companion object {
        private const val INTERVAL_BETWEEN_LETTER = 500L

        @JvmStatic
        fun newInstance(bundle: Bundle?): SearchFragment {
            val fragment = SearchFragment()
            // A null bundle leaves the fragment's arguments unset.
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

}
