/*
 * Builds and runs the JavaScript that loads the blocking scripts into an ad WebView and polls
 * their state. The page keeps window.mobileSdkHeartBeatFlag, which is undefined before injection,
 * 101 while the two remote scripts load and 102 after initScripts has called blocker.
 * injectScripts2 evaluates the build script. checkAdBlocked reads the flag on each poll and hands
 * the result to AdBlockMonitor, which decides when to reinject or report a block.
 */
package com.galmedex

import android.webkit.WebView
import com.galmedex.api.AdViewConfiguration
import com.galmedex.api.GalmedexConfiguration

/**
 * Config values go into single-quoted literals through escapeJs, and blank ones become placeholder
 * macros. The response info defaults to the text null, which JSON.parse turns into null.
 * initScripts runs only after both onload handlers fire, so the flag stays 101 if either script
 * never loads. run() returns 100 when it injects and otherwise the current flag; reInjectAnyway
 * forces injection even when the flag is set.
 */
internal fun buildInjectionScript(
    viewConfig: AdViewConfiguration,
    sdkConfig: GalmedexConfiguration,
    reInjectAnyway: Boolean = false
): String =
    """
            function initScripts() {
                // Set encoded url 
                var urlEncodedUrl = encodeURI(window.location.href);
                
                // Create tag details
                function createTagDetails(appName){
                    var tagDetails = {};
                    if (appName && appName.length > 0) {
                        tagDetails.topDomain = appName;
                    }
                    tagDetails.w = '${viewConfig.width}';
                    tagDetails.h = '${viewConfig.height}';
                    tagDetails.adServerDetails = {
                        advertiserId: '${escapeJs(valueOrDefault(viewConfig.tagDetails?.advertiserId, "%%ADVERTISER_ID%%"))}', 
                        campaignId: '${escapeJs(valueOrDefault(viewConfig.tagDetails?.campaignId, "%%CAMPAIGN_ID%%"))}', 
                        creativeId: '${escapeJs(valueOrDefault(viewConfig.tagDetails?.creativeId,"%%CREATIVE_ID%%"))}', 
                        lineitemId: '${escapeJs(valueOrDefault(viewConfig.tagDetails?.lineItemId, "%%LINEITEM_ID%%"))}', 
                        adServer: '${sdkConfig.adNetwork.adNetworkName.ifBlank { "%%AD_SERVER%%" }}'
                    };
                    tagDetails.adResponseInfo = JSON.parse('${escapeJs(valueOrDefault(viewConfig.tagDetails?.adResponseInfoJson, "null"))}');
                    tagDetails.au = '${escapeJs(viewConfig.adUnitId.ifBlank { "%%AD_UNIT_ID%%" })}';
                    tagDetails.markupInDom = true;
                    tagDetails.refreshMessage = '${escapeJs(valueOrDefault(viewConfig.tagDetails?.sspRefreshCode, "%%SSP_REFRESH_CODE%%"))}';
                    var timeBase36 = Date.now().toString(36);
                    var random = Math.random().toString(36).substring(2).split('')
                                .map(function (c) {
                                    return (Math.random() < 0.5 ? c.toUpperCase() : c); 
                                }).join('');
                    tagDetails.currentTagId="adltag_" + timeBase36 + "_" + random;
                    return tagDetails;
                }
                
                var random = "" + Math.round(Math.random() * 1e8);
                var clientId = "${sdkConfig.clientId}";
                var site_id = random + "_" + clientId;
                window[site_id]={};
                window[site_id].tagDetails=createTagDetails('${escapeJs(valueOrDefault(viewConfig.tagDetails?.appName, ""))}');
            
                const adMarkup = document.documentElement.innerHTML;
                blocker(site_id, adMarkup, false, window); // {bw: true}
                window.mobileSdkHeartBeatFlag = 102;
            }
        
            function injectScripts() {
                window.mobileSdkHeartBeatFlag = 101;
                
                // Inject blocker and blacklist
                var blocklistName = 'https://tags.vendor.example/${sdkConfig.clientId}/blocking_script_app.js';
                var blacklistName = 'https://tags.vendor.example/${sdkConfig.clientId}/blacklist_script.js';
                
                var counter = 0;
                var onLoaded = function() {
                    counter++;
                    if (counter === 2) {
                        initScripts();
                    }
                };
                
                var script = document.createElement('script');
                script.onload = onLoaded;
                script.type = 'text/javascript';
                script.defer = '';
                script.src = blocklistName;
                document.head.insertBefore(script, document.head.childNodes[0])
                
                var secondScript = document.createElement('script');
                secondScript.onload = onLoaded;
                secondScript.type = 'text/javascript';
                secondScript.defer = '';
                secondScript.src = blacklistName;
                document.head.insertBefore(secondScript, document.head.childNodes[1])
            }
            
            function run() {
                if (typeof window.mobileSdkHeartBeatFlag === 'undefined' || ${if (reInjectAnyway) true else false}) {
                    injectScripts();
                    return 100;
                } else {
                    return window.mobileSdkHeartBeatFlag;
                }
            }
            run();
        """

/**
 * Null and blank both give the default, so a value of two spaces becomes the default.
 */
private fun valueOrDefault(value: String?, defaultValue: String): String {
    return value?.ifBlank { defaultValue } ?: defaultValue
}

// Escapes a value placed inside a quoted JavaScript string literal.
private fun escapeJs(value: String): String =
    value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")

/**
 * Skips the poll when the WebView has no URL. A non-numeric result becomes null and is ignored
 * without a log.
 */
internal fun WebView.checkAdBlocked(reference: AdBlockMonitor, doIfAdBlocked: () -> Unit) {
    if (!getThisIsJavascriptReady()) return
    // Flag 102 means the scripts are initialised; the result then comes from mobileSdkGalmedexFlag,
    // or 0 while it is unset.
    val script =
        """
            function findFlag() {
                if (typeof mobileSdkGalmedexFlag === 'undefined') {
                    return 0;
                } else {
                    return mobileSdkGalmedexFlag;
                }
            };
            
            function run() {
                if (typeof window.mobileSdkHeartBeatFlag === 'undefined') {
                    return 100;
                } else if (window.mobileSdkHeartBeatFlag === 101) {
                    return 101;
                } else if (window.mobileSdkHeartBeatFlag === 102) {
                    return findFlag();
                } else {
                    return window.mobileSdkHeartBeatFlag;
                }
            }
            run();
        """
    // evaluateJavascript delivers the result as a string, so it is parsed with toIntOrNull.
    evaluateJavascript(script) { jsResult ->
        // -1: ad blocked, 100: scripts not injected, 101: injection in progress, 0: scripts running
        when (val code = jsResult?.toIntOrNull()) {
            -1 -> {
                // Injection timing ends before the block is reported.
                reference.markInjectionCompleted()
                doIfAdBlocked()
            }

            100 -> {
                // The page has no scripts; the monitor decides whether this poll triggers a normal
                // reinjection.
                reference.checkInjectionProblem {
                    Logger2.warning("Full reinject: Injection problem")
                    reference.resetInjectionTimes()
                    injectScripts2(reference)
                }
            }

            101 -> {
                // A stalled 101 needs reInjectAnyway, since the built script would otherwise just
                // return 101 without injecting.
                reference.checkLongInjection {
                    Logger2.warning("Full reinject: Too long injection")
                    reference.resetInjectionTimes()
                    injectScripts2(reference, true)
                }
            }

            // Scripts are running and no block has been seen yet; this also ends the injection
            // timing.
            0 -> {
                reference.markInjectionCompleted()
            }

            else -> {
                if (code != null) {
                    Logger2.info("Unsupported code $code!")
                }
            }
        }
    }
}

/**
 * The start time is marked before evaluation. doAfterInjection runs only when the script actually
 * injected (result 100), not when an injection is already in progress or done.
 */
internal fun WebView.injectScripts2(reference: AdBlockMonitor, reInjectAnyway: Boolean = false, doAfterInjection: (() -> Unit)? = null) {
    if (!getThisIsJavascriptReady()) return
    reference.markInjectionStarted()
    val script = buildInjectionScript(
        viewConfig = reference.adViewConfiguration,
        sdkConfig = reference.galmedexConfiguration,
        reInjectAnyway = reInjectAnyway
    )
    evaluateJavascript(script) { when (it?.toIntOrNull()) {
            100 -> {
                Logger2.info("Injecting scripts.")
                doAfterInjection?.invoke()
            }

            101 -> Logger2.info("Injection in progress.")
            102 -> Logger2.info("Scripts already injected.")
            else -> {}
        }
    }
}

private fun WebView.getThisIsJavascriptReady(): Boolean {
    // Disabled JavaScript is only logged; only a null URL stops evaluation.
    if (!settings.javaScriptEnabled) {
        Logger2.warning("JS disabled!")
    }
    if (this.url == null) {
        Logger2.warning("Url is null!")
        return false
    }
    return true
}
