package com.lanvodex.ibdapp.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvodex.ibdapp.MyApplication
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.main.mylist.MyStockListFragment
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
 * saves a PNG of it to target/start/screen.png. Then it stays on the Market tab for 30 s and opens
 * sign-in from the Lists tab; an uncaught exception on any thread fails it.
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
        app.waitUntil { app.visibleTexts(main).any { it.contains("Nasdaq", ignoreCase = true) } }
        val texts = app.visibleTexts(main)

        println("Activity: " + main.javaClass.name)
        texts.forEach { println("  " + it) }
        println("Saved: " + save(main).absolutePath)
        assertEquals(0, (main.application as MyApplication).tabIndex)
        assertNotNull(texts.firstOrNull { it.contains("Nasdaq", ignoreCase = true) })

        // The app keeps running on the Market tab, then the Lists tab's sign-in button opens sign-in
        app.waitUntil(30) { false }
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.stock_list
        app.idle()
        val listsTab = main.supportFragmentManager.fragments.first { it is MyStockListFragment }
        app.tap(listsTab.requireView().findViewById(R.id.user_login_btn)!!)
        app.waitUntil(3) { false }
        assertNotNull(listsTab.parentFragmentManager.findFragmentByTag("SessionFragment"))
        app.assertNoCrash()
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
