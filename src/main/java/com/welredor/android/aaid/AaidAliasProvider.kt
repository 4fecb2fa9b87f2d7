/*
 * Reads the device advertising ID once, when the provider is built, and publishes it through the
 * AliasProvider base as the "aaid" alias. If the user has limited ad tracking, the alias is
 * cleared instead.
 */
package com.welredor.android.aaid

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.welredor.android.identity.AliasProvider

import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.IOException

class AaidAliasProvider(private val context: Context) : AliasProvider("aaid") {

    companion object {
        private const val TAG = "aaid"
    }

    init {
        // The lookup is blocking, so it runs on the io scheduler. The result arrives on that
        // scheduler, not on the constructing thread.
        Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    if (it !is IOException &&
                        it !is GooglePlayServicesNotAvailableException &&
                        it !is GooglePlayServicesRepairableException
                    ) {
                        // IO failures and missing or repairable Play services are expected, so
                        // they are dropped quietly. Only other errors are reported.
                        reportError(it)
                    }
                },
                onSuccess = { adInfo ->
                    if (adInfo.isLimitAdTrackingEnabled) {
                        // Limited ad tracking clears any alias stored before.
                        clearAlias()
                    } else {
                        setAlias(adInfo.id)
                    }
                }
            )
    }
}
