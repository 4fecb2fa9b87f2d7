package com.galmedex.api

import android.content.Context
import com.galmedex.Logger2
import com.galmedex.StringSanitizer
import org.json.JSONObject

/**
 * Advertisement tag details.
 */
class GalmedexTagDetails(adUnitId: String) {

    /**
     * Default application name
     */
    companion object {
        /**
         * Shared by all instances. The first non-blank package name is kept and later contexts are
         * ignored.
         */
        private var defaultAppName = ""

        /**
         * Set defaultAppName as the context's package if it's not already set.
         */
        fun setDefaultApplicationName(context: Context) {
            if (defaultAppName.isBlank()) {
                defaultAppName = context.packageName
            }
        }
    }

    /**
     * Mandatory field: Ad unit ID
     */
    val adUnitId = StringSanitizer.sanitize(adUnitId)

    /**
     * Optional field: Advertiser ID
     */
    var advertiserId = ""
        set(value) {
            field = StringSanitizer.sanitize(value)
        }

    /**
     * Optional field: Campaign ID
     */
    var campaignId = ""
        set(value) {
            field = StringSanitizer.sanitize(value)
        }

    /**
     * Optional field: Creative ID
     */
    var creativeId = ""
        set(value) {
            field = StringSanitizer.sanitize(value)
        }

    /**
     * Optional field: Line Item ID
     */
    var lineItemId = ""
        set(value) {
            field = StringSanitizer.sanitize(value)
        }

    /**
     * Optional field: The SSP (Supply-Side Platform) refresh code
     */
    var sspRefreshCode = ""
        set(value) {
            field = StringSanitizer.sanitize(value)
        }

    /**
     * Optional field: The responseInfo returned from Ad Network.
     * If it's a valid JSON it will be parsed, otherwise will be added as JSON String.
     */
    internal var adResponseInfoJson = ""
        set(value) {
            // Try to parse passed object as JSON
            field = try {
                // Valid input is stored re-serialized rather than as the raw text passed in.
                JSONObject(value).toString()
            } catch (t: Throwable) {
                Logger2.error("Ad Response Info can't be parsed as JSON object.")
                // Add it as a JSON String
                val json = "\"" + StringSanitizer.sanitize(value)
                json + "\""
            }
        }

    /**
     *  Optional field: App Name (or package name if not specified)
     */
    var appName = ""
        get() = StringSanitizer.sanitize(if (field.isBlank()) defaultAppName else field)

}
