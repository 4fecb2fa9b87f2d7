/*
 * Displays stocks from a mutable list supplied by the caller, one row per entry, and forwards
 * clicks to an ItemClickListener set after construction. This is a plain adapter with no diffing,
 * so list changes only appear after a notify call, such as the one in clear.
 */
package com.lanvodex.ibdapp.main.search.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.databinding.RecentViewItemBinding
import com.lanvodex.ibdapp.model.SotmBean

class RecentSearchAdapter(private val listOfRecentSearches: MutableList<SotmBean.StocksBean>) :
    RecyclerView.Adapter<RecentSearchAdapter.ViewHolder>() {
    private var clickListener: ItemClickListener? = null

    fun setClickListener(itemClickListener: ItemClickListener?) {
        clickListener = itemClickListener
    }

    /**
     * Empties the same list object passed to the constructor, so the caller's reference sees it
     * empty too, then redraws every row.
     */
    fun clear() {
        listOfRecentSearches.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RecentViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listOfRecentSearches[position])
    }

    override fun getItemCount() = listOfRecentSearches.size

    inner class ViewHolder(
        private val binding: RecentViewItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(stock: SotmBean.StocksBean) {
            // Set on every bind so a recycled row is visible whatever state its view was left in.
            binding.root.visibility = View.VISIBLE
            binding.root.setOnClickListener {
                // setClickListener must have been given a non-null listener before any row is
                // tapped, or this throws.
                clickListener!!.onClick(binding.root, stock)
            }
            binding.tvSymbol.text = stock.symbol
            binding.tvCompanyName.text = stock.companyName
        }

    }


    interface ItemClickListener {
        fun onClick(view: View?, stock: SotmBean.StocksBean)
    }
}
