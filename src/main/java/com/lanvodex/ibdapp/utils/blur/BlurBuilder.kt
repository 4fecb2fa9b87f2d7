/*
 * Lazily created singleton that captures a view as a bitmap and blurs it with a fixed radius of 30
 * and a tint color that defaults to black. The back end is picked once, on first use:
 * RenderSimpleBlur on Android 12 (S) and later, otherwise RenderScriptBlur with the application
 * context. Failures reach callers of blur as null rather than as exceptions.
 */
package com.lanvodex.ibdapp.utils.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.view.View

import com.lanvodex.ibdapp.MyApplication

class BlurBuilder private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: BlurBuilder? = null

        fun getInstance(): BlurBuilder {
            // The volatile field is read without a lock, and the lock is taken only while it is
            // still null, so at most one instance is built.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BlurBuilder().also { INSTANCE = it }
            }
        }
    }

    private val algorithm by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderSimpleBlur()
        } else {
            RenderScriptBlur(MyApplication.getContext())
        }
    }

    fun blur(v: View, color: Int = Color.BLACK): Bitmap? {
        getScreenshot(v).let {
            it ?: return null
            return blur(it, color)
        }
    }

    fun blur(src: Bitmap, color: Int = Color.BLACK): Bitmap?{
        return try {
            // RenderScriptBlur caps this radius at 25, while RenderSimpleBlur uses 30 as given.
            algorithm.blur(src, 30f, color)
        } catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    fun getScreenshot(view: View?): Bitmap? {
        // A view not yet laid out has zero width or height and yields null, which blur(View)
        // passes on.
        if (view == null || view.width == 0 || view.height == 0) return null
        try {
            // Re-measures and lays out the view at its current size before drawing it.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If drawing fails, a half-transparent black bitmap of the view's size comes back instead
        // of null, so blur(View) still has something to blur.
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).drawColor(Color.argb(128, 0, 0, 0))
        }
    }
}
