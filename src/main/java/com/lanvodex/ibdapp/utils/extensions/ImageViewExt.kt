/*
 * Loads images into an ImageView with Glide, using the view's context. Remote URLs are scaled with
 * centerInside and report failure through a caller callback. Drawable resources can be played as
 * animated GIFs.
 */
package com.lanvodex.ibdapp.utils.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun ImageView.loadImage(imageUrl: String, onFailed: () -> Unit = {}) {
    Glide.with(this.context)
        .load(imageUrl)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean {
                onFailed()
                // Returning false lets Glide go on updating the target as usual. onFailed is only
                // a side notification.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves it to Glide to set the drawable on the view.
                return false
            }
        })
        .centerInside()
        .into(this)
}

fun ImageView.loadGif(@DrawableRes drawable: Int) {
    Glide.with(context).asGif().load(drawable).into(this)
}
