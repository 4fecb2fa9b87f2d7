/*
 * Callback carrying per-column sort directions for a manual stock sort.
 */
package com.lanvodex.ibdapp.main

interface StockManualSortCallback {
    fun onStockSort(tickerUp: Boolean?, priceUp: Boolean?, priceChangeUp: Boolean?, pricePercentChangeUp: Boolean?, volChgUp: Boolean?)
}
