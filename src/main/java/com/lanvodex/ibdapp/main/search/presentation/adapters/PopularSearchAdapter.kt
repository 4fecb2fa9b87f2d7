/*
 * Shows a list of strings, each as the text of its own row, and hands the clicked string to the
 * constructor callback; updates are diffed by ListAdapter using STRING_COMPARATOR.
 */
package com.lanvodex.ibdapp.main.search.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.databinding.ItemPopularSearchBinding
import com.lanvodex.ibdapp.utils.extensions.STRING_COMPARATOR

class PopularSearchAdapter(private val onClick: (popular: String) -> Unit) :
    ListAdapter<String, PopularSearchAdapter.PopularViewHolder>(STRING_COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularViewHolder {
        return PopularViewHolder(
            ItemPopularSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PopularViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class PopularViewHolder(private val binding: ItemPopularSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(popular: String) {
            binding.root.setOnClickListener {
                onClick.invoke(popular)
            }
            // The text goes straight onto the root view of the row binding, and the listener is
            // replaced on every bind so a recycled row reports its new string.
            binding.root.text = popular
        }
    }
}
