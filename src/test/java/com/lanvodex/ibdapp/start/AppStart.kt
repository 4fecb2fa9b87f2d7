package com.lanvodex.ibdapp.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvodex.ibdapp.MyApplication
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the app run the way Android runs it, with Robolectric as its host and the backend
 * stand-in on this machine. MyApplication (from the manifest) starts with its real DI, then the
 * launcher SplashScreenActivity runs its consent step; a first launch shows TutorialActivity, and
 * MainActivity opens on the Market tab. It prints the screen's activity and visible texts and
 * saves a PNG of it to target/start/screen.png.
 *
 *     mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val app = AppDriver()

    @Test
    fun launcherOpensTheMarketTab() {
        // MyApplication from the manifest, its fields filled by the generated component
        val myApp = RuntimeEnvironment.getApplication() as MyApplication
        assertNotNull(myApp.loginClient)
        assertNotNull(myApp.uacClient)
        val main = app.start()
        val texts = waitForTexts(main) { it.any { text -> text.contains("Nasdaq", ignoreCase = true) } }

        println("Activity: " + main.javaClass.name)
        texts.forEach { println("  " + it) }
        println("Saved: " + save(main).absolutePath)
        assertEquals(0, (main.application as MyApplication).tabIndex)
        assertNotNull(texts.firstOrNull { it.contains("Nasdaq", ignoreCase = true) })
    }

    private fun waitForTexts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        app.waitUntil { done(visibleTexts(activity.window.decorView)) }
        return visibleTexts(activity.window.decorView)
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(activity: Activity): File {
        val root = activity.window.decorView
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, width, height)
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/screen.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
