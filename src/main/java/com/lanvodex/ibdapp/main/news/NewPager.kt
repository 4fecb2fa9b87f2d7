/*
 * Feeds ViewPager2 one NewsChildFragment per visible news category, held in the adapter's own
 * filtered list. updateData rebuilds that list and refreshes everything. Item IDs come from each
 * category's URL hash, so the pager can match existing fragments to categories after changes.
 */
package com.lanvodex.ibdapp.main.news

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lanvodex.ibdapp.newsarticle.NewsCategory

class NewPager(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val categories: MutableList<NewsCategory> = mutableListOf()
    /**
     * Two categories with the same URL get the same ID.
     */
    override fun getItemId(position: Int): Long {
        return categories[position].url.hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        val index = categories.indexOfFirst { it.url.hashCode().toLong() == itemId }
        return index != -1
    }
    /**
     * Skips header entries and hidden categories and keeps the rest in their input order.
     */
    fun updateData(newCategories:List<NewsCategory>) {
        categories.clear()
        newCategories.forEach { category ->
            if (category.type != NewsCategory.CategoryType.HEADER && category.isShown) {
                categories.add(category)
            }
        }
        notifyDataSetChanged()
    }

    fun removeLast() {
        categories.removeAt(categories.size-1)
        notifyItemRemoved(categories.size)
    }

    /**
     * Inserts without notifying the adapter, so the caller must trigger a refresh.
     */
    fun putItem(position: Int, category: NewsCategory) {
        categories.add(position,category)
    }

    fun getItem(position: Int):NewsCategory? {
        return categories.getOrNull(position)
    }

    /**
     * The page position and URL travel in the arguments bundle.
     */
    override fun createFragment(position: Int): Fragment {
        val args = Bundle().apply {
            putInt("index", position)
            putString("url", categories[position].url)
        }
        return NewsChildFragment.newInstance(
            args,
            categories[position].title
        )
    }


    override fun getItemCount(): Int {
        return categories.size
    }
}
