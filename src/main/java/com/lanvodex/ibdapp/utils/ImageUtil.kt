/*
 * Data binding adapters that load images into an ImageView with Glide, either from a URL string
 * with optional rounded corners or from a drawable resource id.
 */
package com.lanvodex.ibdapp.utils

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lanvodex.ibdapp.R

object ImageUtil {

    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "cornerRadius"], requireAll = false)
    fun loadImage(view: ImageView, imageUrl: String?, cornerRadius: Int) {
        view.visibility = View.VISIBLE
        val glideRequest = Glide.with(view.context)
            .load(imageUrl)
            .placeholder(R.drawable.placeholder)
            .dontAnimate()

        // Because requireAll is false, leaving out cornerRadius makes binding pass 0, so the image
        // loads with no rounded-corner transform.
        if (cornerRadius == 0) {
            glideRequest.into(view)
        } else {
            glideRequest.transform(RoundedCorners(cornerRadius)).into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("imageResId")
    fun loadImage(view: ImageView, resId: Int) {
         Glide.with(view.context).load(resId).dontAnimate().into(view)
    }
}
