/*
 * Binds one video news row, with no category option: the click handler is set once, and bind
 * refreshes the article, the viewed flag and the date.
 */
package com.lanvodex.ibdapp.main.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.lanvodex.ibdapp.databinding.NewsVideoBinding
import com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.utils.NewsListManager
import com.lanvodex.ibdapp.utils.extensions.displayDateString

class VideoHolder(private val videoBinding: NewsVideoBinding, click: OnNewsClicked?) : RecyclerView.ViewHolder(
        videoBinding.root
) {

    init {
        videoBinding.onNewsClick = click
    }

    fun bind(bean: NewsBean) {
        videoBinding.news = bean
        videoBinding.executePendingBindings()
        // Read from the NewsListManager singleton on every bind, so a reused row never shows a
        // stale viewed state.
        val isViewed = NewsListManager.getInstance().isViewed(bean)
        videoBinding.isViewed = isViewed
        videoBinding.dateTextView.text = bean.modifiedDate.displayDateString()
    }
}
