// Stand-in for the Galmedex ad-quality SDK's ad view configuration (com.galmedex.api.AdViewConfiguration):
// the size and unit of a monitored ad, and the tag details read from its ad response.
package com.galmedex.api

class AdViewConfiguration(val width: Int, val height: Int, val adUnitId: String) {
    var tagDetails: GalmedexTagDetails? = null
}
