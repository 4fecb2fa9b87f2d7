package com.lanvodex.ibdapp.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import com.evvidor.authlib.storage.FakeAndroidKeyStore
import com.google.firebase.provider.FirebaseInitProvider
import com.lanvodex.ibdapp.main.MainActivity
import com.lanvodex.ibdapp.main.SplashScreenActivity
import com.lanvodex.ibdapp.main.TutorialActivity
import java.util.Collections
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What Android and the device give the app as its process starts, and the waits and look-ups that
 * tests drive the screens with. Robolectric leaves the manifest's content providers to the caller:
 * Firebase's (Crashlytics, Analytics) and androidx.startup's (WorkManager and the other
 * initializers). The device's AndroidKeyStore is the in-memory one. Any uncaught exception, on any
 * thread, is kept (Crashlytics' handler would end the process) and fails [assertNoCrash].
 */
object AppDriver {
    val uncaught: MutableList<Throwable> = Collections.synchronizedList(ArrayList())

    fun startDevice() {
        FakeAndroidKeyStore.install()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanvodex.ibdapp.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lanvodex.ibdapp.androidx-startup")
        uncaught.clear()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); uncaught += e }
    }

    /** The device started as [startDevice] does, then MainActivity, shown; get() is the current one after a recreate. */
    fun startMain(): ActivityController<MainActivity> {
        startDevice()
        return Robolectric.buildActivity(MainActivity::class.java).setup().visible()
    }

    /** From the launcher, as AppStart goes: consent "Accept all", the tutorial left with Back, MainActivity. */
    fun launch(): MainActivity {
        startDevice()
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

    fun assertNoCrash() = assertEquals(emptyList<Throwable>(), uncaught.toList())

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper while the app's requests (on their own threads) come back. */
    fun waitUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        idle()
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
        return done()
    }

    /** [waitUntil] the value is there, which it returns; fails after 20 s. */
    fun <T> waitFor(value: () -> T?): T {
        var found: T? = null
        if (!waitUntil { value().also { found = it } != null }) throw AssertionError("not reached in 20 s")
        return found!!
    }

    /** The activity that `from` started last, created and shown. */
    inline fun <reified T : Activity> opened(from: Activity): T {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().visible().get()
    }

    inline fun <reified T : View> find(activity: Activity, noinline test: (T) -> Boolean): T? =
        views(activity.window.decorView).filterIsInstance<T>().firstOrNull(test)

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun texts(activity: Activity) = texts(activity.window.decorView)

    fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun visibleTexts(activity: Activity) = visibleTexts(activity.window.decorView)

    /** The view, or the nearest parent, that takes the click. */
    fun clickable(view: View): View = if (view.hasOnClickListeners()) view else clickable(view.parent as View)

    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
