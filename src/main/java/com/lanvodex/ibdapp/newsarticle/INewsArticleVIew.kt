/*
 * Callbacks a presenter uses to deliver an article, its quote overlay and its dynamic chart data,
 * each as a received and failed pair, plus symbol updates and clicks; the start, completion and
 * network-failure hooks come from BaseView.
 */
package com.lanvodex.ibdapp.newsarticle

import android.view.View

import com.lanvodex.ibdapp.BaseView
import com.lanvodex.ibdapp.model.CheckupBean
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.NewsBean

interface INewsArticleVIew : BaseView {
    fun onNewsArticleReceived(bean: NewsBean?)
    fun onNewsArticleFailed(errorObject: ErrorObject?)
    fun onQuoteOverlayReceived(bean: CheckupBean?)
    fun onQuoteOverlayFailed(errorObject: ErrorObject?)
    fun onDynamicChartReceived(bean: CheckupBean?)
    fun onDynamicChartFailed(errorObject: ErrorObject?)
    fun onUpdateSymbols(checkUpBeans: List<CheckupBean?>?)
    fun onMoreInfoClicked(view: View?, bean: CheckupBean?)
    fun onClickSymbol(symbol: String?)
}
