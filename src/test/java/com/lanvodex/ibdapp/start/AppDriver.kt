package com.lanvodex.ibdapp.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.evvidor.authlib.storage.FakeAndroidKeyStore
import com.google.firebase.provider.FirebaseInitProvider
import com.lanvodex.backend.BackendServer
import com.lanvodex.ibdapp.MyApplication
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.data.datasources.RegisterRemoteDataSourceImpl
import com.lanvodex.ibdapp.di.AppModule
import com.lanvodex.ibdapp.main.MainActivity
import com.lanvodex.ibdapp.main.SplashScreenActivity
import com.lanvodex.ibdapp.main.TutorialActivity
import com.lanvodex.ibdapp.quote.SwipingQuoteActivity
import com.lanvodex.ibdapp.utils.LoginUtils
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Test helper: runs the app as a user starts it, with the backend stand-in on this machine (on
 * [clock]) for the test's length. Use it as a rule (`@get:Rule val app = AppDriver()`) in a test
 * class marked `@Config(qualifiers = "w411dp-h891dp")`, so that lists have a phone's size.
 *
 * [startDevice] gives what Android and the device give the process as it starts: Robolectric
 * leaves the manifest's content providers to the caller, Firebase's (Crashlytics, Analytics) and
 * androidx.startup's (WorkManager and the other initializers); the device's AndroidKeyStore is the
 * in-memory one. Any uncaught exception, on any thread, is kept (Crashlytics' handler would end
 * the process) and fails [assertNoCrash].
 */
class AppDriver(clock: Clock = Clock.systemUTC()) : ExternalResource() {
    val backend = BackendServer(clock)
    val uncaught: MutableList<Throwable> = Collections.synchronizedList(ArrayList())
    private val composeRoots = ArrayList<ViewRootForTest>()

    /** MainActivity's controller once [start] or [startMain] has run; get() is the current one after a recreate. */
    lateinit var main: ActivityController<MainActivity>
        private set

    override fun before() = backend.start(BackendServer.DEFAULT_PORT)

    override fun after() = backend.stop()

    fun startDevice() {
        FakeAndroidKeyStore.install()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanvodex.ibdapp.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lanvodex.ibdapp.androidx-startup")
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); uncaught += e }
        ViewRootForTest.onViewCreatedCallback = { composeRoots += it }
    }

    /** The device started, an account signed up and signed in through the app's own services (SessionTest drives their screens). */
    fun signUp(email: String, firstName: String = "Dana", lastName: String = "Reyes", password: String = "Pass-w0rd") {
        startDevice()
        runBlocking {
            RegisterRemoteDataSourceImpl(AppModule().provideLoginCookiesRetrofit()).register(firstName, lastName, email, password)
        }.getOrThrow()
        (RuntimeEnvironment.getApplication() as MyApplication).loginClient!!.logInWithPassword(email, password)
        waitFor { LoginUtils.COOKIE }
    }

    /**
     * Launcher (opened by [link] from outside, if given), consent ("Accept all"), the first
     * launch's tutorial left with back: MainActivity, visible.
     */
    fun start(link: Uri? = null): MainActivity {
        startDevice()
        val launcher = if (link != null) Intent(Intent.ACTION_VIEW, link)
            else Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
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

    /** The device started, then MainActivity alone, visible (no consent or tutorial step). */
    fun startMain(): MainActivity {
        startDevice()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        return main.get()
    }

    fun assertNoCrash() = assertEquals(emptyList<Throwable>(), uncaught.toList())

    /** The Search tab's result for [symbol], tapped: its quote screen, built visible. */
    fun quoteFromSearch(main: MainActivity, symbol: String): SwipingQuoteActivity {
        main.findViewById<View>(R.id.search)!!.performClick()
        main.findViewById<EditText>(R.id.search_editText)!!.setText(symbol)
        val results = main.findViewById<RecyclerView>(R.id.rvResult)!!
        tap(waitFor { findText(results, symbol) })
        return opened(main)
    }

    /** The activity that [from] started last (null if none), built visible. */
    fun next(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** The activity that [from] started (waiting for it), of type T, built visible. */
    inline fun <reified T : Activity> opened(from: Activity): T {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().visible().get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, its clock going with the wall clock, while the app's requests (on
     * their own threads) and delayed work come back; false if [done] never holds.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun waitUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        idle()
        while (!done()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A device lays out Compose content that changed within its size when it next draws;
            // Robolectric doesn't draw, so the driver lays it out
            composeRoots.filter { it.view.isAttachedToWindow && it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
        }
        return true
    }

    /** [waitUntil] the value is there, and returns it; fails after 20 s. */
    fun <T> waitFor(value: () -> T?): T {
        var found: T? = null
        if (!waitUntil { value().also { found = it } != null }) throw AssertionError("not reached in 20 s")
        return found!!
    }

    /** The first view under [root], depth first, that [match] takes. */
    fun find(root: View, match: (View) -> Boolean): View? = when {
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    inline fun <reified T : View> find(activity: Activity, noinline match: (T) -> Boolean): T? =
        find(activity.window.decorView) { it is T && match(it) } as T?

    /** Clicks [view], or the nearest view around it that takes clicks. */
    fun tap(view: View) {
        clickable(view).performClick()
        idle()
    }

    /** The view, or the nearest parent, that takes the click. */
    fun clickable(view: View): View = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    /** The shown view that shows [text]. */
    fun findText(root: View, text: String): View? = find(root) { it.isShown && it is TextView && it.text.toString() == text }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun visibleTexts(activity: Activity) = visibleTexts(activity.window.decorView)

    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    companion object {
        /** A clock fixed on Friday 6 June 2025, the day of the stand-in's data, at [hour]:[minute] in New York. */
        fun onDataDay(hour: Int, minute: Int = 0): Clock = Clock.fixed(
            ZonedDateTime.of(2025, 6, 6, hour, minute, 0, 0, ZoneId.of("America/New_York")).toInstant(), ZoneId.of("UTC"))
    }
}
