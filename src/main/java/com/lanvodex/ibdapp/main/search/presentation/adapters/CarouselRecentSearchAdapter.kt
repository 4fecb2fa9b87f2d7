/*
 * Turns a submitted list of stocks into rows showing symbol and company name, capping the display
 * at five rows and adding one extra entry once five or more are present. The row kind is decided
 * from position alone in getItemViewType, and both onCreateViewHolder and onBindViewHolder follow
 * it. Every click goes to the single constructor callback: the row's stock for a symbol row, and
 * null for the extra entry.
 */
package com.lanvodex.ibdapp.main.search.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.databinding.ItemCarouselSearchedTickersBinding
import com.lanvodex.ibdapp.databinding.SeeAllRecentViewItemBinding
import com.lanvodex.ibdapp.model.SotmBean

class CarouselRecentSearchAdapter(private val onClick: (SotmBean.StocksBean?) -> Unit) :
    ListAdapter<SotmBean.StocksBean, RecyclerView.ViewHolder>(RECENT_COMPARATOR) {
    /**
     * View type codes returned by getItemViewType and compared in both create and bind.
     */
    companion object {
        const val SEE_ALL_ITEM = 1
        const val SYMBOL_ITEM = 0

        /**
         * Diff callback given to ListAdapter: items count as the same only when the whole beans
         * are equal, while contents count as the same when the symbols match.
         */
        val RECENT_COMPARATOR =
            object : DiffUtil.ItemCallback<SotmBean.StocksBean>() {
                override fun areItemsTheSame(
                    oldItem: SotmBean.StocksBean,
                    newItem: SotmBean.StocksBean
                ) = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: SotmBean.StocksBean,
                    newItem: SotmBean.StocksBean
                ) = oldItem.symbol == newItem.symbol

            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SEE_ALL_ITEM) {
            SeeAllViewHolder(
                SeeAllRecentViewItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            SymbolViewHolder(
                ItemCarouselSearchedTickersBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == SEE_ALL_ITEM) {
            (holder as SeeAllViewHolder).bind()
        } else {
            (holder as SymbolViewHolder).bind(getItem(position))
        }
    }

    // At most five symbols are shown, followed by a "see all" item
    override fun getItemCount(): Int {
        // A list of 8 gives 6: positions 0 to 4 are symbols and position 5 is the extra entry. A
        // list of 3 gives 3 with no extra entry, and an empty list shows nothing.
        return if (currentList.size >= 5) {
            6
        } else {
            currentList.size
        }
    }

    /**
     * Only position 5 can reach SEE_ALL_ITEM because getItemCount never exceeds 6, so getItem is
     * called only for positions below 5.
     */
    override fun getItemViewType(position: Int) =
        if (position >= 5) SEE_ALL_ITEM
        else
            SYMBOL_ITEM

    inner class SeeAllViewHolder(private val binding: SeeAllRecentViewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.root.setOnClickListener {
                onClick.invoke(null)
            }
        }
    }

    inner class SymbolViewHolder(private val binding: ItemCarouselSearchedTickersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ticker: SotmBean.StocksBean) {
            binding.root.setOnClickListener {
                onClick.invoke(ticker)
            }
            binding.tvSymbol.text = ticker.symbol
            binding.tvCompanyName.text = ticker.companyName
        }
    }
}
