/*
 * Initializes an advertising module on a background thread and lets callers defer work until that
 * setup has finished. setUp builds the module from the application, a composable title and
 * per-provider enable flags read from the injected map flow, then settles a shared deferred with
 * the outcome. runWhenReady waits on that deferred from the main dispatcher before running its
 * action, so actions queued before or after setUp both run once setup succeeds.
 */
package com.lanvodex.ibdapp.frameworks.uac

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evvidor.advertisement.data.model.DJAdType
import com.evvidor.advertisement.di.UACModule
import com.lanvodex.ibdapp.R
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class UACClient @Inject constructor(
    private val application: Application,
    private val flow: Flow<Map<String, Boolean>>,
) {
    /**
     * Settled only by setUp, so if setUp is never called, every runWhenReady coroutine waits
     * indefinitely.
     */
    private val initJob = CompletableDeferred<Unit>()

    fun setUp() {
        CoroutineScope(Dispatchers.IO).launch {
            try {

                // Each provider toggle maps every emitted map to one key's value and defaults to
                // enabled when that key is absent, e.g. an empty map yields true.
                UACModule.Builder()
                    .withApplication(application)
                    .withAdTitle {
                        AdsTitle()
                    }
                    .withGalmedexClientId("YOUR_GALMEDEX_CLIENT_ID")
                    .withWelredor(
                        flow.map { it["welredorProvider"] ?: true },
                        "YOUR_WELREDOR_API_KEY",
                        "YOUR_WELREDOR_WORKSPACE_ID",
                        "YOUR_WELREDOR_PROJECT_ID",
                    )
                    .withAmazonConfig(
                        flow.map { it["amazonProvider"] ?: true },
                        "YOUR_AMAZON_APP_KEY",
                        "YOUR_AMAZON_SLOT_ID",
                        setOf(
                            "YOUR_AMAZON_SLOT_ID" to DJAdType.MEDIUM_RECTANGLE,
                            "YOUR_AMAZON_SLOT_ID" to DJAdType.BANNER,
                        ),
                    )
                    .withComscoreConfig(
                        flow.map { it["comscoreProvider"] ?: true },
                        "https://segment-data.zqtk.net/",
                        "YOUR_COMSCORE_CLIENT_ID",
                    )
                    .setDeveloperLoggingEnabled(false)
                    .build()
                initJob.complete(Unit)
            } catch (e: Exception) {
                e.printStackTrace()
                // Waiting runWhenReady calls then throw from await, so their actions are skipped.
                initJob.completeExceptionally(e)
            }
        }
    }

    fun runWhenReady(action: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                initJob.await()
                // Runs on the main dispatcher, so the action may touch UI.
                action()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Passed to the builder as the ad title: the ad_title string centred across the full width.
     */
    @Composable
    private fun AdsTitle() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.ad_title), textAlign = TextAlign.Center)
        }
    }
}
