/*
 * Callbacks for taps inside an expanded stock row, on top of the inherited stock-added callback;
 * view and stock may be null.
 */
package com.lanvodex.ibdapp.listdetail

import android.view.View
import com.lanvodex.ibdapp.model.SotmBean

interface ExpandLayoutItemListener : StockAddedListener {
    fun onQuoteClicked(view: View?, bean: SotmBean.StocksBean?)
    fun onLeaderBoardClicked(view: View?, bean: SotmBean.StocksBean?)
    fun onMarketSurgeClicked(view: View?, bean: SotmBean.StocksBean?)
}
