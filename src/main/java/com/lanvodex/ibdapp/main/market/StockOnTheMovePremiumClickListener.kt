/*
 * Handles a tap in the list picker popup: records an analytics action with the chosen title, then
 * dismisses the window, first asking the fragment to switch lists only when the title differs from
 * currentTitle.
 */
package com.lanvodex.ibdapp.main.market

import android.view.View
import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.dialog.CustomPopWindow
import com.lanvodex.ibdapp.main.mylist.OnPremiumClickListener
import com.lanvodex.ibdapp.model.PremiumItem

class StockOnTheMovePremiumClickListener(private val currentTitle: String, private val window: CustomPopWindow, private val fragment: MarketFragment) : OnPremiumClickListener {
    override fun onPremiumItemClicked(view: View, item: PremiumItem) {
        if (item == null) return

        val title: String = item.title
        var map = HashMap<String, Any>()
        map["marketListChosen"] = title
        ADBManager.trackAction("marketPageListPickerTaps", map)

        // Picking the list already shown just closes the popup.
        if (title == currentTitle) {
            window.dismiss()
        } else {
            fragment.selectPremiumItemForSOTM(item)
            window.dismiss()
        }
    }
}
