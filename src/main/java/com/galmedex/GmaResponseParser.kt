/*
 * Reads ad-response details from Google Mobile Ads objects by reflection, looking up the ad
 * classes by name at run time. Each parser object checks whether the given object's class chain
 * contains one of its known classes. parseWithClassName then calls getResponseInfo and the loaded
 * adapter getters, turning each failed lookup into null. The resulting mutable ResponseInfo is
 * copied by ResponseInfoApplier into the view's tag details.
 */
package com.galmedex

import android.os.Bundle

sealed class GmaResponseParser {
    abstract fun parse(gmaObject: Any?): ResponseInfo?

    @Throws(ClassNotFoundException::class)
    fun parseWithClassName(className: String, gmaObject: Any): GmaResponseParser.ResponseInfo? {
        // Throws ClassNotFoundException when the class can't be loaded; both parsers catch it and
        // move on.
        val clazz = Class.forName(className)
        return if (isInstanceOfClass(clazz, gmaObject)) {
            Logger2.info("Response info parser: $className")
            val gmaResponseInfo = ResponseInfo()
            val responseInfo = try {
                // A missing method, a failed call or a null result all end parsing with null.
                clazz.getMethod("getResponseInfo").invoke(gmaObject)
            } catch (e: Throwable) { null } ?: return null
            // The object's toString text is stored; the injection script later passes it to
            // JSON.parse.
            gmaResponseInfo.adResponseInfoJson = responseInfo.toString()
            val responseInfoClass: Class<*> = responseInfo.javaClass
            gmaResponseInfo.responseId =
                try { responseInfoClass.getMethod("getResponseId").invoke(responseInfo) as String? } catch (e: Throwable) { null }
            val loadedAdapterResponseInfo =
                try { responseInfoClass.getMethod("getLoadedAdapterResponseInfo").invoke(responseInfo) } catch (e: Throwable) { null }
            if (loadedAdapterResponseInfo != null) {
                val loadedAdapterResponseInfoClass: Class<*> = loadedAdapterResponseInfo.javaClass
                gmaResponseInfo.adSourceId =
                    try { loadedAdapterResponseInfoClass.getMethod("getAdSourceId").invoke(loadedAdapterResponseInfo) as String? } catch (e: Throwable) { null }
                gmaResponseInfo.adSourceName =
                    try { loadedAdapterResponseInfoClass.getMethod("getAdSourceName").invoke(loadedAdapterResponseInfo) as String? } catch (e: Throwable) { null }
                val credentials =
                    try { loadedAdapterResponseInfoClass.getMethod("getCredentials").invoke(loadedAdapterResponseInfo) as Bundle? } catch (e: Throwable) { null }
                // Pairs are joined as key:value separated by commas, so keys a=1 and b=2 give
                // a:1,b:2; an empty or missing bundle leaves credentials null.
                if (credentials != null && credentials.size() > 0) {
                    val sb = StringBuilder()
                    var i = 0
                    for (key in credentials.keySet()) {
                        if (i != 0) sb.append(",")
                        sb.append(key).append(":").append(credentials[key])
                        i++
                    }
                    gmaResponseInfo.credentials = sb.toString()
                }
                return gmaResponseInfo
            }
            gmaResponseInfo
        } else null
    }

    /**
     * Walks the superclass chain up to Object with exact class comparison, so a subclass of the
     * needed class matches but implemented interfaces are never checked.
     */
    fun isInstanceOfClass(neededGmaClass: Class<*>, gmaObject: Any): Boolean {
        var currentClass: Class<*> = gmaObject.javaClass
        while (currentClass != Any::class.java) {
            if (currentClass == neededGmaClass) {
                return true
            }
            currentClass = currentClass.superclass
        }
        return false
    }

    object AdViewResponseInfoParser : GmaResponseParser() {
        override fun parse(gmaObject: Any?): ResponseInfo? {
            gmaObject ?: return null
            val classNames = arrayOf(
                "com.google.android.gms.ads.admanager.AdManagerAdView",
                "com.google.android.gms.ads.AdView"
            )
            // Names are tried in order and the first one that yields info wins; a name whose class
            // can't be loaded is logged and skipped.
            for (className in classNames) {
                try {
                    val responseInfo = parseWithClassName(className, gmaObject)
                    if (responseInfo != null) {
                        return responseInfo
                    }
                } catch (e: Exception) {
                    Logger2.info("Can't get response info from: $className")
                }
            }
            return null
        }
    }

    object InterstitialResponseInfoParser : GmaResponseParser() {

        override fun parse(gmaObject: Any?): ResponseInfo? {
            gmaObject ?: return null
            try {
                val responseInfo = parseWithClassName("com.google.android.gms.ads.interstitial.InterstitialAd", gmaObject)
                if (responseInfo != null) {
                    return responseInfo
                }
            } catch (e: Exception) {
                Logger2.info("Can't get response info from interstitial")
            }
            return null
        }
    }

    /**
     * Each field stays null when its getter is missing, fails or returns null.
     */
    class ResponseInfo(
        var adSourceId: String? = null,
        var adSourceName: String? = null,
        var responseId: String? = null,
        var credentials: String? = null,
        var adResponseInfoJson: String? = null
    )
}
