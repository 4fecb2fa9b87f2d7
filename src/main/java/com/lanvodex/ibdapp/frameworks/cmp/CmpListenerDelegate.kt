/*
 * Applies consent-platform results to the app's analytics, crash reporting, push and advertising
 * SDKs. Each handler reads per-vendor decisions, switches ADBManager, Crashlytics collection and
 * Airship directly, and passes a two-entry map of vendor flags to IBDEventLoggingManager. It also
 * publishes a three-entry map of ad-provider flags into the shared adsProviders state flow for
 * other components to observe. Under GDPR a missing vendor counts as refused, and under US
 * national rules it counts as allowed. When no regime applies, or no US vendor data arrives, every
 * SDK is turned on.
 */
package com.lanvodex.ibdapp.frameworks.cmp

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.analytics.IBDEventLoggingManager
import com.lanvodex.ibdapp.main.gdpr.Cmp
import com.lanvodex.ibdapp.qualtrics.QualtricsManager
import com.sourcepoint.cmplibrary.model.exposed.Consentable
import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants
import com.urbanairship.UAirship
import com.urbanairship.push.PushManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Delegate class that handles the callbacks from the [Cmp.CmpRegionListener]
 */
class CmpListenerDelegate @Inject constructor(private val context: Context,
                                              private val adsProviders: MutableStateFlow<Map<String, Boolean>>) : Cmp.CmpRegionListener {

    /**
     * Null or empty grants leave every SDK and the ads map untouched, so whatever was set earlier
     * stays in force.
     */
    override fun handlerGdpr(grants: Map<String, GDPRPurposeGrants>?) {

        if (!grants.isNullOrEmpty()) {
            // Each lookup is null when that vendor id is absent; the "== true" checks below turn a
            // missing grant into false, so unlisted vendors stay off.
            val firebase = grants["5ed7a9a9e0e22001da9d52ad"]
            val google = grants["5e68f9f669e7a93e0b25906d"]
            val urbanAirshipDtb = grants["6061aec5b5389c56c59ea31d"]

            val uacGaContentful = grants["5f1b2fbeb8e05c30686fd745"]
            val uacMoatfactory = grants["5f6123d6c35b51195c3e17be"]

            val welredor = grants["5eff0d77969bfa03746427eb"]
            val amazon = grants["5e37fc3e56a5e66147767237"]
            val comscore = grants["5efefe25b8e05c06542b2a77"]

            ADBManager.setEnabled(firebase?.granted == true)
            FirebaseCrashlytics.getInstance()
                .setCrashlyticsCollectionEnabled(google?.granted == true)
            enableAirship(urbanAirshipDtb?.granted == true)

            // The vendor ids double as map keys, so IBDEventLoggingManager receives each id with
            // its grant flag, e.g. one id mapped to true and the other to false.
            with(HashMap<String, Boolean>()) {
                put("5f1b2fbeb8e05c30686fd745", uacGaContentful?.granted == true)
                put("5f6123d6c35b51195c3e17be", uacMoatfactory?.granted == true)
                IBDEventLoggingManager.enable(context, this)
            }

            // Assigning a new map replaces all three flags at once; MutableStateFlow notifies
            // collectors only when the new map is not equal to the current one.
            adsProviders.value = mapOf(
                "welredorProvider" to (welredor?.granted == true),
                "amazonProvider" to (amazon?.granted == true),
                "comscoreProvider" to (comscore?.granted == true)
            )
        }
    }

    /**
     * Unlike GDPR, a vendor missing from the list counts as consented because every lookup
     * defaults to true; e.g. a list holding only the Amazon id with consented false yields
     * amazonProvider false and the other two true.
     */
    override fun handlerUSNat(vendors: List<Consentable>?, isCAorVA: Boolean) {

        if (!vendors.isNullOrEmpty()) {
            val vendorGoogle = vendors.consentOrDefault("5ed7a9a9e0e22001da9d52ad", true)
            val vendorFirebase = vendors.consentOrDefault("5e68f9f669e7a93e0b25906d", true)
            val vendorUAC_GAContentful = vendors.consentOrDefault("5f1b2fbeb8e05c30686fd745", true)
            val vendorUAC_Moatfactory = vendors.consentOrDefault("5f6123d6c35b51195c3e17be", true)

            val vendorWelredor = vendors.consentOrDefault("5f369a02b8e05c0ee351e350", true)
            val vendorAmazon = vendors.consentOrDefault("5e37fc3e56a5e66147767237", true)
            val vendorComscore = vendors.consentOrDefault("5efefe25b8e05c06542b2a77", true)

            // Airship is switched on here regardless of any vendor entry.
            enableAirship(true)

            ADBManager.setEnabled(vendorGoogle)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(vendorFirebase)

            with(HashMap<String, Boolean>()) {
                put("5f1b2fbeb8e05c30686fd745", vendorUAC_GAContentful)
                put("5f6123d6c35b51195c3e17be", vendorUAC_Moatfactory)
                IBDEventLoggingManager.enable(context, this)
            }

            adsProviders.value = mapOf(
                "welredorProvider" to vendorWelredor,
                "amazonProvider" to vendorAmazon,
                "comscoreProvider" to vendorComscore
            )
        } else {
            // A null or empty vendor list is handled the same as no regime applying.
            initAllVendors()
        }

    }

    override fun onNeitherGdprOrUSNatApplies() {
        initAllVendors()
    }

    override fun onFinishCMP() {
        QualtricsManager.initialize()
    }

    /**
     * Enables all the SDK vendors when no consent data applies
     */
    private fun initAllVendors() {
        // Mirrors the consented branches with every flag true and the same map keys, so observers
        // still receive a complete three-entry ads map.
        ADBManager.setEnabled(true)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        enableAirship(true)

        with(HashMap<String, Boolean>()) {
            put("5f1b2fbeb8e05c30686fd745", true)
            put("5f6123d6c35b51195c3e17be", true)
            IBDEventLoggingManager.enable(context, this)
        }


        adsProviders.value = mapOf(
            "welredorProvider" to true,
            "amazonProvider" to true,
            "comscoreProvider" to true
        )

    }

    /**
     * Push notifications and the Airship privacy features go on or off together; the same two
     * feature values are passed to enable and disable, so one call undoes the other.
     */
    private fun enableAirship(enable: Boolean) {
        val manager: PushManager = UAirship.shared().pushManager
        manager.setUserNotificationsEnabled(enable)

        // Toggle the privacy manager features along with user notifications
        val privacyManager = UAirship.shared().privacyManager
        if (enable) {
            privacyManager.enable(4, 16)
        } else {
            privacyManager.disable(4, 16)
        }
    }
}
