// Stand-in for the Galmedex ad-quality SDK's configuration (com.galmedex.api.GalmedexConfiguration).
package com.galmedex.api

class GalmedexConfiguration(val clientId: String, val adNetwork: AdNetwork)
