package com.lanvodex.ibdapp.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvodex.backend.BackendServer
import com.lanvodex.ibdapp.MyApplication
import com.lanvodex.ibdapp.R

import com.lanvodex.ibdapp.main.MainActivity
import com.lanvodex.ibdapp.main.mylist.MyStockListFragment
import com.lanvodex.ibdapp.main.SplashScreenActivity
import com.lanvodex.ibdapp.main.TutorialActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
    private val backend = BackendServer()

    @Before
    fun startBackend() = backend.start(BackendServer.DEFAULT_PORT)

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun launcherOpensTheMarketTab() {
        // MyApplication from the manifest, its fields filled by the generated component
        val myApp = RuntimeEnvironment.getApplication() as MyApplication
        assertNotNull(myApp.loginClient)
        assertNotNull(myApp.uacClient)
        // What Android and the device give: the manifest's content providers, the key store
        AppDriver.startDevice()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup().get()
        idle()

        // The consent message waits for the user's choice
        val accept = findButton(splash.window.decorView, "Accept all")
        assertNotNull(accept)
        accept!!.performClick()
        idle()

        // First launch: the tutorial, for a result; leaving it lets the splash screen go on
        val tutorialStart = shadowOf(splash).nextStartedActivityForResult
        assertEquals(TutorialActivity::class.java.name, tutorialStart.intent.component?.className)
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, tutorialStart.intent).setup().get()
        tutorial.onBackPressedDispatcher.onBackPressed()
        idle()
        shadowOf(splash).receiveResult(tutorialStart.intent, shadowOf(tutorial).resultCode, shadowOf(tutorial).resultIntent)

        val mainStart = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainStart.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainStart).setup().visible().get()
        AppDriver.waitUntil { AppDriver.visibleTexts(main).any { it.contains("Nasdaq", ignoreCase = true) } }
        val texts = AppDriver.visibleTexts(main)

        println("Activity: " + main.javaClass.name)
        texts.forEach { println("  " + it) }
        println("Saved: " + save(main).absolutePath)
        assertEquals(0, (main.application as MyApplication).tabIndex)
        assertNotNull(texts.firstOrNull { it.contains("Nasdaq", ignoreCase = true) })

        // The app keeps running on the Market tab, then the Lists tab's sign-in button opens sign-in
        AppDriver.waitUntil(30_000) { false }
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.stock_list
        idle()
        val listsTab = main.supportFragmentManager.fragments.first { it is MyStockListFragment }
        listsTab.requireView().findViewById<View>(R.id.user_login_btn)!!.performClick()
        AppDriver.waitUntil(3_000) { false }
        assertNotNull(listsTab.parentFragmentManager.findFragmentByTag("SessionFragment"))
        AppDriver.assertNoCrash()
    }

    private fun findButton(view: View, text: String): Button? = when (view) {
        is Button -> view.takeIf { it.text == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
        else -> null
    }

    private fun idle() = AppDriver.idle()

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
