/*
 * Checks that RuntimeBuildConfig.init loads its values from a flavor file chosen through default
 * shared preferences. With no "currentFlavor" entry it yields the production FLAVOR, HOST and
 * BASE_PRIVACY_API. Once the entry names the staging file, a second init switches FLAVOR and
 * CHECKUP to the staging values.
 */
package com

import android.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The settings come from the flavor file chosen in the tester menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RuntimeBuildConfigTest {

    @Test
    fun loadsProductionFlavorThenTheOneSwitchedTo() {
        val context = RuntimeEnvironment.getApplication()
        RuntimeBuildConfig.init(context)
        assertEquals("prod", RuntimeBuildConfig.FLAVOR)
        assertEquals("http://localhost:18080", RuntimeBuildConfig.HOST)
        assertEquals("http://localhost:18080/", RuntimeBuildConfig.BASE_PRIVACY_API)

        // What SelectFlavorDialog stores when "Staging" is picked
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("currentFlavor", "stage.json").apply()
        // apply() updates the in-memory preferences at once, so the path reads back without
        // waiting for the disk write.
        assertEquals("stage.json", RuntimeBuildConfig.getCurrentFlavorpath(context))
        RuntimeBuildConfig.init(context)
        assertEquals("stage", RuntimeBuildConfig.FLAVOR)
        assertEquals("http://localhost:18080/checkup/", RuntimeBuildConfig.CHECKUP)
    }
}
