/*
 * Serves a fixed list of fragments to ViewPager2: the page count is the list size, and each
 * position returns the existing instance instead of building a new one.
 */
package com.lanvodex.ibdapp.main

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanvodex.ibdapp.BaseLazyFragment

class MainPager(
    fragment: AppCompatActivity,
    var list: List<BaseLazyFragment>,
) : FragmentStateAdapter(
    (fragment as FragmentActivity)
) {
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
