package com.lanvodex.ibdapp.newsarticle

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lanvodex.ibdapp.R

/**
 * Marks the stock-of-the-day tab that is selected: its name is selected and its bottom line shows,
 * as the tabs are first drawn.
 */
class SotdTabSelectedListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) = mark(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab) = mark(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun mark(tab: TabLayout.Tab, selected: Boolean) {
        val view = tab.customView ?: return
        view.findViewById<TextView>(R.id.tab_name)?.isSelected = selected
        view.findViewById<View>(R.id.tab_bottom_line)?.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
