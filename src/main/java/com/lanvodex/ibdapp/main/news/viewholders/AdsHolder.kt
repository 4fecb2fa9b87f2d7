/*
 * Shows a Compose-built section ad inside a RecyclerView row for the given news tab. The
 * composition is created at construction and recreated on bind only when it is missing. It goes
 * missing when the view detaches from the window or when the adapter disposes it on recycle.
 */
package com.lanvodex.ibdapp.main.news.viewholders

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView

import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.frameworks.uac.UacAds

class AdsHolder(val composeView: ComposeView, private val newsTabName: String, private val uacAds: UacAds) : RecyclerView.ViewHolder(composeView) {
    init {
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        setContent()
    }

    fun bind() {
        // Recreate the composition if it was disposed while the holder was recycled
        if (!composeView.hasComposition) {
            setContent()
        }
    }

    // Function to set the content for the composeView
    private fun setContent() {
        composeView.setContent {
            // bindingAdapterPosition is read inside the composable, so its value is taken when the
            // content composes, not when setContent is called.
            uacAds.BuildSectionAdRequest(
                composeView.context.getString(R.string.banner_ad_unit_id_news),
                newsTabName,
                "news",
                bindingAdapterPosition
            )
        }
    }
}
