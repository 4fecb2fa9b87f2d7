/*
 * On reconnection, has the fragment's presenter, if present, reload the premium list from the
 * item's URL; without a URL it toasts that the item's title cannot load.
 */
package com.lanvodex.ibdapp.main.market

import com.lanvodex.ibdapp.model.PremiumItem
import com.lanvodex.ibdapp.utils.ConnectivityHandler

class PremiumItemConnectivityHandler(private val item: PremiumItem, private val fragment: MarketFragment, errorText: String): ConnectivityHandler(errorText) {
    override fun onConnectionResumed() {
        if (item.url != null) {
            fragment.premiumListPresenter?.getPremiumList(item.url)
        } else {
            fragment.toast("${"Sorry, we're unable to load "}${item.title}${"."}")
        }
    }


}
