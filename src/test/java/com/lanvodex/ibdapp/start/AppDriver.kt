package com.lanvodex.ibdapp.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.evvidor.authlib.storage.FakeAndroidKeyStore
import com.google.firebase.provider.FirebaseInitProvider
import com.lanvodex.ibdapp.main.MainActivity
import java.util.Collections
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What Android and the device give the app as its process starts, and the waits that tests drive
 * the screens with. Robolectric leaves the manifest's content providers to the caller: Firebase's
 * (Crashlytics, Analytics) and androidx.startup's (WorkManager and the other initializers). The
 * device's AndroidKeyStore is the in-memory one. Any uncaught exception, on any thread, is kept
 * (Crashlytics' handler would end the process) and fails [assertNoCrash].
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

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun visibleTexts(activity: Activity) = visibleTexts(activity.window.decorView)
}
