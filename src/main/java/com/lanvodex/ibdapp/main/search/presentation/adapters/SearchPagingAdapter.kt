/*
 * Renders paged search results of several kinds, namely headers, news, video news and stocks, by
 * mapping each SearchUiResults subtype to a view type and holder. getItemViewType inspects the
 * item, onCreateViewHolder builds the matching holder, and onBindViewHolder casts holder and item
 * back using the same codes, so the three must stay in step. News clicks go to newsClick and stock
 * actions go to stockListener.
 */
package com.lanvodex.ibdapp.main.search.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.listdetail.StockAddedListener
import com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked
import com.lanvodex.ibdapp.main.search.presentation.SearchHeaderViewHolder
import com.lanvodex.ibdapp.main.search.presentation.SearchUiResults
import com.lanvodex.ibdapp.main.viewholders.NewsHolder
import com.lanvodex.ibdapp.main.viewholders.SimpleStockHolder
import com.lanvodex.ibdapp.main.viewholders.VideoHolder

class SearchPagingAdapter(
    private val newsClick: OnNewsClicked,
    private val stockListener: StockAddedListener
) :
    PagingDataAdapter<SearchUiResults, RecyclerView.ViewHolder>(SEARCH_MODEL_COMPARATOR) {
    // View types: 0 header, 1 news, 2 video news, SEARCH_STOCK stock
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any code other than 0, 2 or SEARCH_STOCK, including 1, falls through to a regular news
        // row.
        return if (viewType == 0) {
            SearchHeaderViewHolder.create(parent)
        } else if (viewType == 2) {
            VideoHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.child_news_list_video,
                    parent,
                    false
                ),
                newsClick
            )
        } else if (viewType == SEARCH_STOCK) {
            SimpleStockHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.child_simple_stock,
                    parent,
                    false
                ),
                stockListener
            )
        } else {
            NewsHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.child_news_list_item,
                    parent,
                    false
                ), newsClick
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem is nullable in PagingDataAdapter, and each branch below casts the item to the
        // subtype its view type was derived from.
        val currentItem = getItem(position)
        when (getItemViewType(position)) {
            0 -> {
                (holder as SearchHeaderViewHolder).bind((currentItem as SearchUiResults.HeaderItem).text)
            }
            // Video and regular news both carry a NewsItem, and only the regular row is bound with
            // the extra true flag.
            2 -> {
                (holder as VideoHolder).bind((currentItem as SearchUiResults.NewsItem).news)
            }
            SEARCH_STOCK -> {
                (holder as SimpleStockHolder).bind((currentItem as SearchUiResults.StockItem).stock)
            }
            else -> {
                (holder as NewsHolder).bind((currentItem as SearchUiResults.NewsItem).news, true)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is SearchUiResults.NewsItem -> {
                val news = item.news
                // A news item counts as video when it has a non-empty video URL or its flag is
                // set. An item with an empty URL and the flag false gets 1, a regular news row.
                if (!news.videoUrl.isNullOrEmpty() || news.isIsVideo) {
                    2
                } else {
                    1
                }
            }
            is SearchUiResults.StockItem -> {
                SEARCH_STOCK
            }
            is SearchUiResults.HeaderItem -> {
                0
            }
            else -> {
                // Any other subtype, or a null item, is treated as regular news.
                1
            }
        }
    }

    companion object {
        /**
         * Two items are the same only when both are news with equal news or both are headers with
         * equal text. Stock items never match, so DiffUtil handles a changed stock as a removal
         * plus an insertion. Contents are compared by full equality.
         */
        private val SEARCH_MODEL_COMPARATOR = object : DiffUtil.ItemCallback<SearchUiResults>() {
            override fun areItemsTheSame(
                oldItem: SearchUiResults,
                newItem: SearchUiResults
            ): Boolean {
                return (oldItem is SearchUiResults.NewsItem && newItem is SearchUiResults.NewsItem &&
                        oldItem.news == newItem.news)
                        || (oldItem is SearchUiResults.HeaderItem && newItem is SearchUiResults.HeaderItem &&
                        oldItem.text == newItem.text)
            }

            override fun areContentsTheSame(
                oldItem: SearchUiResults,
                newItem: SearchUiResults
            ): Boolean = oldItem == newItem
        }

        /**
         * Stock view type code, distinct from the codes 0, 1 and 2 used for the other rows.
         */
        const val SEARCH_STOCK = 6
    }
}
