/*
 * Blurs bitmaps on the GPU, on Android 12 and later. It records the bitmap into a RenderNode that
 * carries a blur RenderEffect and renders that node through a HardwareRenderer into an ImageReader
 * surface. Each call builds a fresh reader and renderer sized to the input, waits for the frame,
 * and wraps the resulting hardware buffer as the returned Bitmap. The node is kept across calls,
 * and its display list is cleared after each render.
 */
package com.lanvodex.ibdapp.utils.blur

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.hardware.HardwareBuffer
import android.media.ImageReader
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
class RenderSimpleBlur : BlurAlgorithm {

    private val renderNode = RenderNode("BlurEffect")

    private var height = 0
    private var width = 0

    private var lastBlurRadius = 1f

    override fun blur(bitmap: Bitmap, radius: Float, color: Int): Bitmap {
        lastBlurRadius = radius
        if (bitmap.height != height || bitmap.width != width) {
            height = bitmap.height
            width = bitmap.width
        }
        // A one-image reader whose buffers the GPU can render into and later sample, which
        // Bitmap.wrapHardwareBuffer needs.
        val imageReader =
            ImageReader.newInstance(
                width,
                height,
                PixelFormat.RGBA_8888,
                1,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT
            )

        val hr = HardwareRenderer().apply {
            setSurface(imageReader.surface)
            setContentRoot(renderNode)
        }
        renderNode.setPosition(0, 0, imageReader.width, imageReader.height)
        val blurEffect =
            RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.MIRROR)
        renderNode.setRenderEffect(blurEffect)

        val canvas = renderNode.beginRecording()
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        // The tint is recorded inside the blurred node, so unlike in RenderScriptBlur it is
        // blurred together with the image.
        canvas.drawColor(getTransparencyColor(color))
        renderNode.endRecording()

        // setWaitForPresent(true) makes syncAndDraw return only once the frame is handed to the
        // reader, so acquireNextImage below has an image to take.
        hr.createRenderRequest().setWaitForPresent(true).syncAndDraw()
        val image = imageReader.acquireNextImage() ?: throw RuntimeException("No Image")
        val buffer = image.hardwareBuffer ?: throw RuntimeException("No HardwareBuffer")
        val bitmap = Bitmap.wrapHardwareBuffer(buffer, null)
            ?: throw RuntimeException("Create Bitmap Failed")
        buffer.close()
        image.close()
        imageReader.close()
        renderNode.discardDisplayList()
        hr.destroy()
        // The result is a hardware bitmap, so it is immutable and a software Canvas cannot draw
        // into it.
        return bitmap
    }

    /**
     * Keeps the color's RGB at alpha 128, e.g. Color.BLACK becomes 0x80000000.
     */
    private fun getTransparencyColor(color: Int): Int {
        return Color.argb(128, Color.red(color), Color.green(color), Color.blue(color))
    }

    override fun destroy() {
        renderNode.discardDisplayList()
    }
}
