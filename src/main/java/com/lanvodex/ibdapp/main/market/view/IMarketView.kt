/*
 * Declares the callbacks a market screen receives, on top of the news view's: for each of three
 * data kinds (market today, stocks on the move, indices), a success method taking a nullable bean
 * and a failure method taking a nullable ErrorObject.
 */
package com.lanvodex.ibdapp.main.market.view

import com.lanvodex.ibdapp.main.news.view.INewsView
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.IndicesDataBean
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.model.SotmBean

interface IMarketView : INewsView {

    fun onStockMarketTodayReceived(todayBean: NewsBean?)
    fun onStockMarketTodayFailed(errorObject: ErrorObject?)

    fun onStockOnTheMoveReceived(sotmBean: SotmBean?)
    fun onStockOnTheMoveFailed(errorObject: ErrorObject?)

    fun onIndicesReceived(indicesTabsBean: IndicesDataBean?)
    fun onIndicesFailed(errorObject: ErrorObject?)

    fun pageLoaded()

}
