/*
 * Blurs bitmaps with RenderScript's intrinsic blur, then covers the result with a half-transparent
 * rectangle in the requested color. The RenderScript context and blur script are made once, in the
 * constructor, and every call uses them. The output allocation is kept between calls and rebuilt
 * only when the bitmap size changes. destroy releases all three.
 */
package com.lanvodex.ibdapp.utils.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class RenderScriptBlur(context: Context) : BlurAlgorithm {
    private var renderScript: RenderScript? = RenderScript.create(context)
    private var blurScript: ScriptIntrinsicBlur? =
        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    private var outAllocation: Allocation? = null
    /**
     * -1 never matches a real bitmap size, so the first blur always creates outAllocation.
     */
    private var lastBitmapWidth = -1
    private var lastBitmapHeight = -1

    private fun canReuseAllocation(bitmap: Bitmap): Boolean {
        return bitmap.height == lastBitmapHeight && bitmap.width == lastBitmapWidth
    }

    override fun blur(bitmap: Bitmap, radius: Float, color: Int): Bitmap {
        val outBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val inAllocation = Allocation.createFromBitmap(renderScript, bitmap)

        if (!canReuseAllocation(bitmap)) {
            outAllocation?.destroy()
            // Taking the input allocation's type gives the output the same size and element layout
            // as the bitmap.
            outAllocation = Allocation.createTyped(renderScript, inAllocation.type)
            lastBitmapWidth = bitmap.width
            lastBitmapHeight = bitmap.height
        }

        // ScriptIntrinsicBlur supports radius up to 25
        var cRadius = radius
        // BlurBuilder passes 30, which becomes 25 here.
        if (cRadius > 25) {
            cRadius = 25f
        }
        blurScript?.setRadius(cRadius)
        blurScript?.setInput(inAllocation)
        blurScript?.forEach(outAllocation)
        outAllocation?.copyTo(outBitmap)
        // The input allocation is made anew on each call and freed here, unlike outAllocation.
        inAllocation.destroy()
        // The tint is drawn after blurring, so it stays uniform; alpha 128 replaces whatever alpha
        // the given color had.
        Canvas(outBitmap).apply {
            drawRect(
                0f,
                0f,
                outBitmap.width.toFloat(),
                outBitmap.height.toFloat(),
                Paint(Paint.FILTER_BITMAP_FLAG).apply {
                    this.color = color
                    alpha = 128
                })
        }
        return outBitmap
    }

    override fun destroy() {
        blurScript?.destroy()
        renderScript?.destroy()
        outAllocation?.destroy()
    }
}
