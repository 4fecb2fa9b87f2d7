/*
 * Callback for a tapped PremiumItem, passing along the view that was tapped.
 */
package com.lanvodex.ibdapp.main.mylist

import android.view.View

import com.lanvodex.ibdapp.model.PremiumItem

interface OnPremiumClickListener {
    fun onPremiumItemClicked(view: View, item:PremiumItem)
}
