/*
 * Turns a list of NewsBean into RecyclerView rows built with data binding. getItemViewType picks a
 * type code, onCreateViewHolder inflates the matching layout into one of three holders, and
 * onBindViewHolder casts the holder back by the same code and calls its bind. Each bind hands the
 * shared onNewsClickListener and the bean to the binding, flushes it, then writes the formatted
 * modified date into dateTextView. setData swaps the list that getItemCount and onBindViewHolder
 * read.
 */
package com.lanvodex.ibdapp.main.market

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.databinding.AccordionLayoutBinding
import com.lanvodex.ibdapp.databinding.AccordionLayoutFooterBinding
import com.lanvodex.ibdapp.databinding.AccordionLayoutHeaderBinding
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.utils.extensions.displayDateString

class AccordionListAdapter(private val context: Context, private var data: List<NewsBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder; the two must agree or the holder casts fail.
     */
    companion object {
        const val HEADER = 0
        const val ITEM = 1
        const val FOOTER = 2
    }

    @JvmField
    var onNewsClickListener: OnNewsClickListener? = null

    // Every row currently uses the regular item layout.
    override fun getItemViewType(position: Int): Int {
        return AccordionListAdapter.ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AccordionListAdapter.HEADER -> {
                val binding = DataBindingUtil.inflate<AccordionLayoutHeaderBinding>(LayoutInflater.from(context), R.layout.accordion_layout_header, parent, false)
                MyHeaderHolder(binding!!)
            }
            AccordionListAdapter.FOOTER -> {
                val binding = DataBindingUtil.inflate<AccordionLayoutFooterBinding>(LayoutInflater.from(context), R.layout.accordion_layout_footer, parent, false)
                MyFooterHolder(binding!!)
            }
            else -> {
                // The else branch serves ITEM and any unlisted code.
                val binding = DataBindingUtil.inflate<AccordionLayoutBinding>(LayoutInflater.from(context), R.layout.accordion_layout, parent, false)
                MyHolder(binding!!)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var bean = data[position]
        // Recomputed from the position so each cast below matches the holder that
        // onCreateViewHolder built for the same type.
        val itemViewType = getItemViewType(position)

        when (itemViewType) {
            AccordionListAdapter.HEADER -> (holder as MyHeaderHolder).bind(bean, onNewsClickListener)
            AccordionListAdapter.FOOTER -> (holder as MyFooterHolder).bind(bean, onNewsClickListener)
            AccordionListAdapter.ITEM -> (holder as MyHolder).bind(bean, onNewsClickListener)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(data: List<NewsBean>) {
        this.data = data
    }

    inner class MyHolder(private val binding: AccordionLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: NewsBean?, listener: AccordionListAdapter.OnNewsClickListener?) {
            binding.newsClickListener = listener
            binding.news = bean
            // Applies the new variables at once, so a recycled row does not show the previous bean
            // until the next frame.
            binding.executePendingBindings()
            // Set after the flush, so this text overrides any text the layout's expressions put on
            // dateTextView; a null bean passes a null date to displayDateString.
            val date = bean?.modifiedDate.displayDateString()
            binding.dateTextView.text = date
        }
    }

    inner class MyFooterHolder(private val binding: AccordionLayoutFooterBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: NewsBean?, listener: AccordionListAdapter.OnNewsClickListener?) {
            binding.newsClickListener = listener
            binding.news = bean
            binding.executePendingBindings()
            val date = bean?.modifiedDate.displayDateString()
            binding.dateTextView.text = date
        }
    }

    inner class MyHeaderHolder(private val binding: AccordionLayoutHeaderBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: NewsBean?, listener: AccordionListAdapter.OnNewsClickListener?) {
            binding.newsClickListener = listener
            binding.news = bean
            binding.executePendingBindings()
            val date = bean?.modifiedDate.displayDateString()
            binding.dateTextView.text = date
        }
    }

    interface OnNewsClickListener {
        fun onNewsClicked(view: View, newsBean: NewsBean)
    }
}
