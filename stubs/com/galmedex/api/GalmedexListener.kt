// Stand-in for the Galmedex ad-quality SDK's listener (com.galmedex.api.GalmedexListener): told when a
// monitored ad was blocked.
package com.galmedex.api

fun interface GalmedexListener {
    fun onAdBlocked()
}
