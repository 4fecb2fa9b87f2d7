/*
 * Callback reporting a delete click for a stock; either argument may be null.
 */
package com.lanvodex.ibdapp.listdetail

import android.view.View
import com.lanvodex.ibdapp.model.SotmBean

interface SwipeItemListener {
    fun onStockDeleteClicked(view: View?, stocksBean: SotmBean.StocksBean?)
}
