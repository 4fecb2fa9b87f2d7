package com.lanvodex.ibdapp.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.Configuration
import androidx.work.WorkManager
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
import com.lanvodex.ibdapp.main.graceperiod.presentation.GracePeriodDialog
import com.lanvodex.ibdapp.newsarticle.SwipingNewsActivity
import com.lanvodex.ibdapp.newsarticle.marketpulse.MarketPulseDialogFragment
import com.lanvodex.ibdapp.newsletters.NewslettersActivity
import com.lanvodex.ibdapp.quote.IBDWebBrowser
import com.lanvodex.ibdapp.quote.SwipingQuoteActivity
import com.lanvodex.ibdapp.utils.LoginUtils
import com.lanvodex.ibdapp.widgets.MyJwPlayerView
import java.net.BindException
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The jobs that stop on the backend stand-in's answers (issue 15), each driven from the app's start
 * as AppStart does: launcher, consent "Accept all", tutorial back, MainActivity on the Market tab.
 * The stand-in's clock is Friday 6 June 2025, 17:30 in New York: the day's session has closed and
 * after-hours trading runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BackendJobsTest {
    private val backend = BackendServer(Clock.fixed(
        ZonedDateTime.of(2025, 6, 6, 17, 30, 0, 0, ZoneId.of("America/New_York")).toInstant(), ZoneId.of("UTC")))

    @Before
    fun startBackend() {
        // the port is shared with other runs on this machine: wait for it
        val deadline = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                return backend.start(BackendServer.DEFAULT_PORT)
            } catch (e: BindException) {
                backend.stop()
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(1_000)
            }
        }
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun afterTheCloseTheMarqueeShowsEtfsAndTheQuoteScreenAStreamedPrice() {
        val quote = spyQuoteFromTheMarquee(startApp())
        // SPY was followed since the marquee, so only the feed's later quotes reach this screen;
        // the quote answer carries no extended-hours price
        val extended = waitFor { find<TextView>(quote) { it.id == R.id.extended_hours_price && it.isShown && it.text.contains("596.31") } }
        assertTrue(extended.isShown)
    }

    @Test
    fun newsletterSignUpShowsTheThankYouDialog() {
        val main = startApp()
        main.findViewById<View>(R.id.news_letter_container)!!.performClick()
        val newsletters = opened<NewslettersActivity>(main)
        newsletters.findViewById<EditText>(R.id.emailEditText)!!.setText("reader@example.com")
        newsletters.findViewById<Button>(R.id.newsletters_submit_btn)!!.performClick()
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("Thank you."))
    }

    @Test
    fun theBigPictureShowsItsBodySymbolsAndMarketPulseLeaders() {
        val main = startApp()
        // the Market tab's news opens with the newest article, a "The Big Picture" column
        val title = waitFor { find<TextView>(main) { it.text.startsWith("The Big Picture:") } }
        clickable(title).performClick()
        val article = opened<SwipingNewsActivity>(main)
        waitFor { find<TextView>(article) { it.isShown && it.text.contains("Robinhood extended its run") } }
        waitFor { find<TextView>(article) { it.isShown && it.text.toString() == "HOOD" } }
        val pulse = waitFor { find<View>(article) { it.id == R.id.market_pulse_collapse_trend_imageView && it.isShown } }
        clickable(pulse).performClick()
        val dialog = waitFor { fragments(article.supportFragmentManager).filterIsInstance<MarketPulseDialogFragment>().firstOrNull() }
        val up = waitFor { dialog.view?.findViewById<ViewGroup>(R.id.market_pulse_leaders_up_container)?.takeIf { it.childCount > 0 } }
        assertEquals("CRWD", up.getChildAt(0).findViewById<TextView>(R.id.market_pulse_leaders_child_symbol_textView)!!.text.toString())
        assertTrue(texts(dialog.view!!).contains("ANET"))
    }

    @Test
    fun aQuotesVideoGivesThePlayerItsItem() {
        val quote = spyQuoteFromTheMarquee(startApp())
        val video = waitFor { find<TextView>(quote) { it.text.toString() == "Growth Versus Value ETFs In The New Uptrend" } }
        clickable(video).performClick()
        val page = opened<SwipingNewsActivity>(quote)
        val player = waitFor { find<MyJwPlayerView>(page) { it.jwPlayer?.playlist?.isNotEmpty() == true } }
        assertEquals(1, player.jwPlayer!!.playlist.size)
    }

    @Test
    fun anAccountWithABillingProblemSeesTheGracePeriodDialogAndUpdatePayment() {
        // Sign-up and sign-in screens can't run here yet (issue 13): the account is registered and
        // signed in through the app's own services. WorkManager starts as androidx.startup would.
        val app = RuntimeEnvironment.getApplication() as MyApplication
        FakeAndroidKeyStore.install()
        WorkManager.initialize(app, Configuration.Builder().build())
        runBlocking {
            RegisterRemoteDataSourceImpl(AppModule().provideLoginCookiesRetrofit())
                .register("Dana", "Reyes", "declined.card@example.com", "Pass-w0rd")
        }.getOrThrow()
        app.loginClient!!.logInWithPassword("declined.card@example.com", "Pass-w0rd")
        waitFor { LoginUtils.isLogin().takeIf { it } }

        val main = startApp()
        val grace = waitFor { fragments(main.supportFragmentManager).filterIsInstance<GracePeriodDialog>().firstOrNull()?.view }
        grace.findViewById<View>(R.id.btnUpdate)!!.performClick()
        val browser = opened<IBDWebBrowser>(main)
        assertEquals("http://localhost:18080/my-ibd/update-billing",
            shadowOf(browser.findViewById<android.webkit.WebView>(R.id.webView1)).lastLoadedUrl)
    }

    // ---------------------------------------------------------------- driving the app

    /** Launcher to MainActivity, as AppStart does. */
    private fun startApp(): MainActivity {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanvodex.ibdapp.firebaseinitprovider")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup().get()
        idle()
        find<Button>(splash) { it.text == "Accept all" }!!.performClick()
        idle()
        val tutorialStart = shadowOf(splash).nextStartedActivityForResult
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, tutorialStart.intent).setup().get()
        tutorial.onBackPressedDispatcher.onBackPressed()
        idle()
        shadowOf(splash).receiveResult(tutorialStart.intent, shadowOf(tutorial).resultCode, shadowOf(tutorial).resultIntent)
        return opened(splash)
    }

    /** After the close the marquee carries the ETFs; SPY's entry opens its quote screen. */
    private fun spyQuoteFromTheMarquee(main: MainActivity): SwipingQuoteActivity {
        val spy = waitFor { find<TextView>(main) { it.text.toString() == "SPY" } }
        assertTrue(texts(main).contains("After Hours"))
        clickable(spy).performClick()
        return opened(main)
    }

    /** The activity that `from` started last, created and shown. */
    private inline fun <reified T : Activity> opened(from: Activity): T {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().visible().get()
    }

    /** Runs the main looper while the app's requests (on their own threads) come back. */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("not reached in 20 s")
            Thread.sleep(50)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private inline fun <reified T : View> find(activity: Activity, noinline test: (T) -> Boolean): T? =
        views(activity.window.decorView).filterIsInstance<T>().firstOrNull(test)

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(activity: Activity) = texts(activity.window.decorView)

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun clickable(view: View): View = if (view.hasOnClickListeners()) view else clickable(view.parent as View)

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
