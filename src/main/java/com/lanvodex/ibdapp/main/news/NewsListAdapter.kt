/*
 * Feeds a RecyclerView of news rows from a NewsBean list, with one layout per kind of item: ad,
 * header, video, sponsored or plain news. getItemViewType picks a type code, onCreateViewHolder
 * inflates the matching binding and holder, and onBindViewHolder recomputes the type to cast the
 * holder and fill it. Binding a row near the end of the list asks the registered listener for
 * more, and the caller appends the new items with addAll.
 */
package com.lanvodex.ibdapp.main.news

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvodex.ibdapp.databinding.ItemNewsAdsBinding
import com.lanvodex.ibdapp.databinding.NewsHeaderBinding
import com.lanvodex.ibdapp.databinding.NewsItemBinding
import com.lanvodex.ibdapp.databinding.NewsNullBinding
import com.lanvodex.ibdapp.databinding.NewsSponsoredBinding
import com.lanvodex.ibdapp.databinding.NewsVideoBinding
import com.lanvodex.ibdapp.frameworks.uac.UacAds
import com.lanvodex.ibdapp.main.OnLoadMoreListener
import com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked
import com.lanvodex.ibdapp.main.news.viewholders.AdsHolder
import com.lanvodex.ibdapp.main.viewholders.NewsHolder
import com.lanvodex.ibdapp.main.viewholders.VideoHolder
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.utils.NewsListManager
import com.lanvodex.ibdapp.utils.extensions.categoryPrefix
import com.lanvodex.ibdapp.utils.extensions.displayDateString

/**
 * The click callback goes to the header, video, sponsored and news holders. showCat controls the
 * category text, and newsTabName and uacAds are handed to ad rows for their requests.
 */
class NewsListAdapter(private val context: Context, private var newsClick: OnNewsClicked, private val showCat: Boolean, private val newsTabName: String, private val uacAds: UacAds) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onLoadMoreListener: OnLoadMoreListener? = null

    fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener?) {
        onLoadMoreListener = loadMoreListener
    }

    /**
     * Assigning a new list redraws every row, because there is no per-item diff.
     */
    var itemList: List<NewsBean> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * Any type code not matched here, ITEM_TYPE included, gets a plain NewsHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            HEADER_TYPE -> {
                val itemBinding = NewsHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                return HeaderHolder(itemBinding, newsClick)
            }

            VIDEO_TYPE -> {
                val itemBinding = NewsVideoBinding.inflate(LayoutInflater.from(context), parent, false)
                return VideoHolder(itemBinding, newsClick)
            }

            ADS_TYPE -> {
                val itemBinding = ItemNewsAdsBinding.inflate(LayoutInflater.from(context), parent, false)
                return AdsHolder(itemBinding.root, newsTabName, uacAds)
            }

            NULL_TYPE -> {
                val itemBinding = NewsNullBinding.inflate(LayoutInflater.from(context), parent, false)
                return NullHolder(itemBinding)
            }

            SPONSORED_TYPE -> {
                val itemBinding = NewsSponsoredBinding.inflate(LayoutInflater.from(context), parent, false)
                return SponsoredHolder(itemBinding, newsClick)
            }

            else -> {
                val itemBinding = NewsItemBinding.inflate(LayoutInflater.from(context), parent, false)
                return NewsHolder(itemBinding, newsClick)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type is recomputed from the same item, so each cast below matches the holder that
        // onCreateViewHolder built for that code.
        val viewType = getItemViewType(position)
        when (viewType) {
            HEADER_TYPE -> {
                (holder as HeaderHolder).bind(itemList[position])
            }

            ITEM_TYPE -> {
                (holder as NewsHolder).bind(itemList[position], showCat)
            }

            VIDEO_TYPE -> {
                (holder as VideoHolder).bind(itemList[position])
            }

            ADS_TYPE -> {
                (holder as AdsHolder).bind()
            }

            NULL_TYPE -> {
                (holder as NullHolder).bind()
            }

            SPONSORED_TYPE -> {
                (holder as SponsoredHolder).bind(itemList[position])
            }
        }

        // Fires when the bound row is exactly PER_PAGE / 2 rows from the end, using integer
        // division. With 40 items and a PER_PAGE of 20, binding position 30 calls onLoadMore. If
        // no listener is set, nothing happens.
        if (itemCount - position == (NewsChildFragment.PER_PAGE / 2)) {
            onLoadMoreListener?.onLoadMore()
        }
    }


    /**
     * Inner so it can read the adapter's showCat. It is used only for position 0 when that item is
     * not an ad.
     */
    inner class HeaderHolder(private val headerBinding: NewsHeaderBinding, clicked: OnNewsClicked) : RecyclerView.ViewHolder(headerBinding.root) {
        init {
            headerBinding.onNewsClick = clicked
        }

        fun bind(bean: NewsBean) {
            // The date text is the formatted modified date followed by the category prefix, which
            // depends on showCat. It is written straight to the TextView rather than through the
            // binding.
            var date = bean.modifiedDate.displayDateString() + bean.categoryPrefix(showCat)

            headerBinding.news = (bean)
            headerBinding.executePendingBindings()
            headerBinding.showCat = (showCat)
            headerBinding.isViewed = (NewsListManager.getInstance().isViewed(bean.id, bean.publishDate))
            headerBinding.dateTextView.text = (date)
        }
    }

    inner class NullHolder(private val nullBinding: NewsNullBinding) : RecyclerView.ViewHolder(nullBinding.root) {
        fun bind() {
            nullBinding.executePendingBindings()
        }
    }

    inner class SponsoredHolder(private val sponsoredBinding: NewsSponsoredBinding, clicked: OnNewsClicked) : RecyclerView.ViewHolder(sponsoredBinding.root) {
        init {
            sponsoredBinding.onNewsClick = clicked
        }

        fun bind(bean: NewsBean) {
            sponsoredBinding.executePendingBindings()
            sponsoredBinding.news = bean
            sponsoredBinding.isViewed = NewsListManager.getInstance().isViewed(bean.id, bean.publishDate)
        }
    }

    /**
     * Ad rows drop their Compose content here, and AdsHolder.bind rebuilds it when the row is
     * reused. Other rows get the default handling.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is AdsHolder) {
            holder.composeView.disposeComposition()
        } else
            super.onViewRecycled(holder)

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Checks run in order, so an ad wins even at position 0, and a first item that is not an ad is
     * always the header even if it has a video. Later items are video when videoUrl is non-empty
     * or isIsVideo is set, then sponsored when isPartnerPerspective is set, otherwise plain news.
     */
    override fun getItemViewType(position: Int): Int {
        val newsBean = itemList[position]
        if (newsBean.isAds)
            return ADS_TYPE
        else if (position == 0)
            return HEADER_TYPE
        else if (newsBean.videoUrl != null && newsBean.videoUrl?.isNotEmpty() == true)
            return VIDEO_TYPE
        else if (newsBean.isIsVideo)
            return VIDEO_TYPE
        else if (newsBean.isPartnerPerspective)
            return SPONSORED_TYPE
        else
            return ITEM_TYPE
    }

    /**
     * Copies the old and new items into a fresh list because itemList is a read-only List. The
     * assignment goes through the setter, which redraws all rows.
     */
    fun addAll(value: List<NewsBean>) {
        val list = ArrayList<NewsBean>()
        list.addAll(itemList)
        list.addAll(value)
        itemList = list
        notifyDataSetChanged()
    }

    /**
     * Type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder, so each value
     * must stay distinct.
     */
    companion object {
        const val HEADER_TYPE: Int = 0
        const val ITEM_TYPE: Int = 1
        const val VIDEO_TYPE = 2
        const val ADS_TYPE = 3
        const val NULL_TYPE = 4
        const val SPONSORED_TYPE = 5
    }
}
