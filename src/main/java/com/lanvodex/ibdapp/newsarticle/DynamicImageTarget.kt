package com.lanvodex.ibdapp.newsarticle

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lanvodex.ibdapp.newsarticle.presenter.ArticleImageViewerFragment

/**
 * Puts an article's inline image into its view, scaled to the view's width, once loaded; a tap on
 * it opens the image full screen. Nothing is shown once the article has left.
 */
internal class DynamicImageTarget(
    private val imageView: ImageView,
    private val fragment: NewsArticleFragment,
    private val imageURL: String
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (!fragment.isAdded) return
        imageView.adjustViewBounds = true
        imageView.setImageBitmap(resource)
        imageView.setOnClickListener {
            if (fragment.isAdded) {
                ArticleImageViewerFragment.newInstance(imageURL)
                    .show(fragment.childFragmentManager, ArticleImageViewerFragment::class.java.name)
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }
}
