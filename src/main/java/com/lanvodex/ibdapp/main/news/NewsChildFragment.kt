/*
 * Shows one paged news list for a single category URL, fetching pages through NewsPresenter and
 * showing them in NewsListAdapter. The fragment is created with arguments that carry the tab
 * index, URL and tab name. onViewCreated builds the presenter and adapter, wires scroll-to-bottom
 * paging and pull-to-refresh, then requests the first page. Presenter callbacks drive shared
 * state: requestCounter tracks requests in flight for the loading indicator, CURRENT_PAGE_INDEX
 * advances after each received page, and hasMoreData turns false once a page is shorter than
 * PER_PAGE. A refresh resets that state and then reuses the normal receive path.
 */
package com.lanvodex.ibdapp.main.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.api.NewsAPI
import com.lanvodex.ibdapp.databinding.FragmentNewsChildBinding
import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics
import com.lanvodex.ibdapp.frameworks.uac.UacAds
import com.lanvodex.ibdapp.main.news.presenter.NewsPresenter
import com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked
import com.lanvodex.ibdapp.main.news.view.INewsView
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.utils.ConnectivityHandler
import com.lanvodex.ibdapp.utils.ads.GoogleAdsUtil
import com.orhanobut.logger.Logger

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

import javax.inject.Inject

@AndroidEntryPoint
class NewsChildFragment : Hilt_NewsChildFragment(), INewsView, OnNewsClicked {
    private var _binding: FragmentNewsChildBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var url: String? = null
    private var presenter: NewsPresenter? = null
    private var adapter: NewsListAdapter? = null
    /**
     * Stays false until the first onResume; until then a received page replaces the adapter list
     * instead of being appended.
     */
    private var initialLoadPerformed = false
    /**
     * Blocks overlapping load-more requests; it is cleared when an appended page arrives, when a
     * null list comes back, or when a request fails.
     */
    private var isLoadingMore = false;
    private var hasMoreData = true
    /**
     * Set by the scroll listener so that onNewsFailed can retry once while the user is still at
     * the bottom.
     */
    private var isScrollToBottom = false
    /**
     * Zero-based page to request next.
     */
    private var CURRENT_PAGE_INDEX = 0

    @Inject
    lateinit var uacAnalytics: UACAnalytics

    @Inject
    lateinit var uacAds: UacAds

    /**
     * Rises in onRequestStart and falls in onResponseComplete; the spinner is dismissed only when
     * it is back at zero.
     */
    private var requestCounter = 0

    var uniqueIDNewQuery : String? = null
    var newsTabName:String? = null

    companion object{
        @JvmStatic
        fun newInstance(bundle: Bundle?, newsTabName: String): NewsChildFragment {
            val fragment = NewsChildFragment()
            // With a null bundle, no arguments are attached and the tab name is not set.
            if (bundle != null) {
                bundle.putString("news_tab_name", newsTabName)
                fragment.arguments = bundle
                fragment.setTabName(newsTabName)
            }
            return fragment
        }
        /**
         * Page size for every request, and a shorter page marks the end of the data; as a mutable
         * static, a change affects every instance.
         */
        @JvmField
        var PER_PAGE = 32
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        uniqueIDNewQuery = UUID.randomUUID().toString()
        if (bundle != null) {
            index = bundle.getInt("index", 0)
            url = bundle.getString("url", null)
            // Keeps the name already set by newInstance if the key is absent.
            newsTabName = bundle.getString("news_tab_name", newsTabName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewsChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = NewsPresenter(this)

        // Parallax is turned off for the technology and economy feeds only.
        val supportParallax = NewsAPI.NEWS_TECHNOLOGY != url && NewsAPI.NEWS_ECONOMY != url
        adapter = NewsListAdapter(requireActivity(), this,
            supportParallax,
            newsTabName ?: "",
            uacAds
        )

        binding.newsRecyclerView.adapter = adapter
        // Load the next page once the list has been scrolled to the bottom
        binding.newsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Extent plus offset reaching the range means the end is visible, e.g. extent 800
                // + offset 1200 against range 2000 counts as bottom.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    isScrollToBottom = true
                    if (!hasMoreData) {
                        toast("No more data.")
                        return
                    }

                    // While a load is in flight, this only shows the spinner and fires no second
                    // request.
                    if (isLoadingMore) {
                        showLoading()
                    } else {
                        loadMore()
                    }
                } else {
                    isScrollToBottom = false
                }
            }
        })

        binding.smartRefreshLayout.setOnRefreshListener {
            // A refresh always asks for page 0, and its result arrives through onNewsRefreshed.
            presenter?.refresh(url, PER_PAGE,0)
        }

        loadInitialNews()
    }

    fun loadInitialNews() {
        // Requests the current page index, which need not be 0; nothing is requested without a
        // URL.
        url?.let { u -> presenter?.getNews(u, PER_PAGE, CURRENT_PAGE_INDEX) }
    }

    override fun onNetworkConnectionFailed(connectivityHandler: ConnectivityHandler?) {
        // Ignores the handler passed in and supplies one tagged with this query ID that reloads
        // once the connection returns.
        super.onNetworkConnectionFailed(object : ConnectivityHandler(uniqueIDNewQuery) {
            override fun onConnectionResumed() {
                loadInitialNews()
            }
        })
    }

    private fun loadMore() {
        url?.let { u ->
            if (!isLoadingMore) {
                isLoadingMore = true
                // The last argument is PER_PAGE times the page index, e.g. page 2 with 32 per page
                // gives 64.
                presenter?.loadMore(u, PER_PAGE, CURRENT_PAGE_INDEX, PER_PAGE * CURRENT_PAGE_INDEX)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears a spinner left showing when no request is pending.
        if (requestCounter == 0 && isShowingLoading) {
            dismissLoading()
        }

        // Only the first resume runs the loaded list through
        // GoogleAdsUtil.insertAdsHolderIntoNewsLandingList and drops nulls; later resumes just
        // redraw.
        if (!initialLoadPerformed) {
            initialLoadPerformed = true
            adapter?.itemList?.let { itemList ->
                adapter?.itemList = GoogleAdsUtil.insertAdsHolderIntoNewsLandingList(itemList)
                    .filterNotNull()
            }
        }
        adapter?.notifyDataSetChanged()
        uacAnalytics.sectionAnalytics(newsTabName ?: "")
    }

    override fun onVisibleToUser() {
        if (requestCounter == 0 && isShowingLoading) {
            dismissLoading()
            if (binding.smartRefreshLayout.isRefreshing) {
                binding.smartRefreshLayout.finishRefresh()
            }
        }
    }

    override fun onRequestStart() {
        requestCounter++
        if (!isLoadingMore && binding.smartRefreshLayout.isRefreshing) {
            showLoading()
        }
    }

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

    override fun onNewsReceived(newsBeanList: List<NewsBean>?) {
        if (newsBeanList != null) {
            val nonNullNewsBeanList = newsBeanList.filterNotNull()

            // e.g. 20 items against PER_PAGE 32 marks the end, so later bottom scrolls only show
            // the no-more-data message.
            if (nonNullNewsBeanList.size < PER_PAGE) {
                hasMoreData = false
            }

            // Before the first resume, the page replaces the list and installs the adapter's
            // load-more hook; afterwards pages are appended with ad placeholders inserted.
            if (!initialLoadPerformed) {
                adapter?.itemList = nonNullNewsBeanList
                adapter?.setLoadMoreListener {
                    if (hasMoreData) {
                        loadMore()
                    }
                }
            } else {
                adapter?.addAll(GoogleAdsUtil.insertAdsHolderIntoNewsLandingList(nonNullNewsBeanList).filterNotNull())
                isLoadingMore = false
            }

            // Advances after the first page too, so the next loadMore asks for page 1.
            CURRENT_PAGE_INDEX++
        } else {
            // A null list is handled like a failure: paging is unlocked and the page index stays
            // put.
            isLoadingMore = false
            toast("Sorry, we're unable to load the news. Please try again later.")
        }
    }

    override fun onNewsFailed(errorObject: ErrorObject?) {
        Logger.w(errorObject?.errorMessage ?: "")
        toastErrorInfoNotIncludeTimeout(
            errorObject,
            "Sorry, we're unable to load the news. Please try again later."
        )
        isLoadingMore = false
        // The request is retried once while the list is still at its bottom and visible.
        if (isScrollToBottom && isVisible) {
            isScrollToBottom = false
            loadMore()
        }
    }

    override fun onNewsRefreshed(
        newsBeanList: List<NewsBean>?
    ) {
        // Empties the list and resets paging; initialLoadPerformed is left unchanged, so after the
        // first resume the refreshed page is appended with ad placeholders.
        adapter?.itemList = emptyList()
        hasMoreData = true
        CURRENT_PAGE_INDEX = 0
        onNewsReceived(newsBeanList)
    }

    override fun onNewsClicked(view: View?, bean: NewsBean?) {
        // Tracking values fall back to empty strings when the bean or its fields are null.
        goToNewsArticleVideoPage(bean)
        myApp.setDigitalData("articleName", bean?.title ?: "")
        myApp.setDigitalData("authorName", bean?.author ?: "")
        myApp.setDigitalData("pageName", bean?.title ?: "")
        // Partner content takes precedence over amplified content, and only amplified articles set
        // articleType.
        if (bean!=null && bean.isPartnerPerspective) {
            myApp.setDigitalData("articleCategory", "Paid Partner")
        } else if(bean!=null && bean.isAmplifiedContent) {
            myApp.setDigitalData("articleType", "Amplified Content")
            myApp.setDigitalData("articleCategory", bean.column)
        } else {
            myApp.setDigitalData("articleCategory", bean?.column ?: "")
        }
        ADBManager.trackAction("newsNewsArticleTaps", myApp.digitalData)
    }

    override fun onVideoClicked(view: View?, bean: NewsBean?) {
        goToNewsArticleVideoPage(bean)
        myApp.setDigitalData("articleName", bean?.title ?: "")
        myApp.setDigitalData("authorName", bean?.author ?: "")
        myApp.setDigitalData("pageName", bean?.title ?: "")
        myApp.setDigitalData("articleCategory", bean?.column ?: "")
        ADBManager.trackAction("newsNewsArticleTaps", myApp.digitalData)
    }

    override fun onInvisibleToUser() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held.
        _binding = null
    }

    private fun setTabName(tabName: String) {
        newsTabName = tabName
    }

    override fun unSubscribeRequests() {
        // After this the adapter reference is null, so adapter calls do nothing until
        // onViewCreated builds a new one.
        presenter?.unSubscribe()
        adapter = null
        requestCounter = 0
        // Resets this tab's page counter.
        CURRENT_PAGE_INDEX =  0
    }

}
