/*
 * Shows one section label in the search results list: create inflates the header layout, whose
 * root must be a TextView, and bind sets its text.
 */
package com.lanvodex.ibdapp.main.search.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R

class SearchHeaderViewHolder(private val textView: TextView) :
    RecyclerView.ViewHolder(textView) {

    fun bind(separatorText: String) {
        textView.text = separatorText
    }

    companion object {
        fun create(parent: ViewGroup): SearchHeaderViewHolder {
            // attachToRoot is false so the RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_header, parent, false) as TextView
            return SearchHeaderViewHolder(view)
        }
    }
}
