/*
 * Contract for blur back ends: blur with radius and tint, then destroy.
 */
package com.lanvodex.ibdapp.utils.blur

import android.graphics.Bitmap

interface BlurAlgorithm {
    fun blur(bitmap: Bitmap, radius: Float, color: Int): Bitmap
    fun destroy()
}
