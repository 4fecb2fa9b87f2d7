/*
 * Binds one news row: the click handler goes into the binding once per holder, and bind refills
 * the article, category flag, viewed state and date text each time the row is reused.
 */
package com.lanvodex.ibdapp.main.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.lanvodex.ibdapp.databinding.NewsItemBinding
import com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.utils.NewsListManager
import com.lanvodex.ibdapp.utils.extensions.categoryPrefix
import com.lanvodex.ibdapp.utils.extensions.displayDateString

class NewsHolder(private val itemBinding: NewsItemBinding, clicked: OnNewsClicked?) : RecyclerView.ViewHolder(
        itemBinding.root
    ) {

    init {
        itemBinding.onNewsClick = clicked
    }

    fun bind(bean: NewsBean, showCat: Boolean) {
        val date: String = bean.modifiedDate.displayDateString() + bean.categoryPrefix(showCat)

        itemBinding.news = bean
        itemBinding.executePendingBindings()
        itemBinding.showCat = showCat
        // The viewed flag is read from the shared NewsListManager on every bind, so a recycled row
        // never keeps the previous item's flag.
        val isViewed = NewsListManager.getInstance().isViewed(bean)
        itemBinding.isViewed = isViewed
        itemBinding.dateTextView.text = date
    }
}
