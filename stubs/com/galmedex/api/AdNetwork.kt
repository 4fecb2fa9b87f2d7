// Stand-in for the Galmedex ad-quality SDK's ad network choice (com.galmedex.api.AdNetwork); the name is
// the ad server named in the injected tag details.
package com.galmedex.api

enum class AdNetwork(val adNetworkName: String) {
    GOOGLE_AD_MANAGER("GAM"),
    APPLOVIN("AppLovin MAX"),
}
