package com.lanvodex.ibdapp.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.firebase.provider.FirebaseInitProvider
import com.lanvodex.backend.BackendServer
import com.lanvodex.ibdapp.main.MainActivity
import com.lanvodex.ibdapp.main.SplashScreenActivity
import com.lanvodex.ibdapp.main.TutorialActivity
import java.net.BindException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Test helper: runs the app from its launcher as a user starts it, with the backend stand-in on
 * this machine for the test's length. Use it as a rule (`@get:Rule val app = AppDriver()`) in a
 * test class marked `@Config(qualifiers = "w411dp-h891dp")`, so that lists have a phone's size.
 */
class AppDriver : ExternalResource() {
    private val backend = BackendServer()

    /** MainActivity's controller once [start] has run, to pause and resume it as the user leaves and comes back. */
    lateinit var main: ActivityController<MainActivity>
        private set

    override fun before() {
        // Another checkout's run on this machine may hold the port for a while: wait for it
        val deadline = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                return backend.start(BackendServer.DEFAULT_PORT)
            } catch (e: BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(500)
            }
        }
    }

    override fun after() = backend.stop()

    /** Launcher, consent ("Accept all"), the first launch's tutorial left with back: MainActivity, visible. */
    fun start(): MainActivity {
        // Android starts the manifest's content providers with the process; Robolectric leaves
        // them to the caller. Firebase's starts Firebase for Crashlytics and Analytics.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanvodex.ibdapp.firebaseinitprovider")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup().get()
        idle()

        // The consent message waits for the user's choice
        val accept = find(splash.window.decorView) { it is Button && it.text == "Accept all" }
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
        main = Robolectric.buildActivity(MainActivity::class.java, mainStart).setup().visible()
        return main.get()
    }

    /** The activity that [from] started last (null if none), built visible. */
    fun next(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, its clock going with the wall clock, while the app's requests (on
     * their own threads) and delayed work come back; false if [done] never holds.
     */
    fun waitUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        idle()
        while (!done()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return true
    }

    /** The first view under [root], depth first, that [match] takes. */
    fun find(root: View, match: (View) -> Boolean): View? = when {
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /** Clicks [view], or the nearest view around it that takes clicks. */
    fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    /** The shown view that shows [text]. */
    fun findText(root: View, text: String): View? = find(root) { it.isShown && it is TextView && it.text.toString() == text }
}
