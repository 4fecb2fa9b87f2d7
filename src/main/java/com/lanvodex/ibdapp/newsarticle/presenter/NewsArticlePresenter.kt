/*
 * Loads an article by id, then fetches quotes for the symbols it mentions, and handles checkup and
 * chart requests, passing each result to the attached view. Every request type has its own
 * callback object that reads the mutable view field, so once teardown clears it, late responses
 * are dropped. The related-quote callback keeps its own view reference, so both teardown methods
 * clear that too. Checkup results go into a cache that all presenter instances share.
 */
package com.lanvodex.ibdapp.newsarticle.presenter

import android.view.View

import com.lanvodex.ibdapp.BasePresenterImpl
import com.lanvodex.ibdapp.BaseRequestCallback
import com.lanvodex.ibdapp.api.StockAPI
import com.lanvodex.ibdapp.main.news.model.NewsModel
import com.lanvodex.ibdapp.model.CheckupBean
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.newsarticle.INewsArticleVIew
import com.lanvodex.ibdapp.newsarticle.model.NewsArticleModel

import java.util.Locale
import java.util.WeakHashMap

class NewsArticlePresenter(private var view: INewsArticleVIew?) : BasePresenterImpl() {
    private val model: NewsArticleModel = NewsArticleModel()
    /**
     * Set when an article request starts and cleared by each completion path, so
     * getNewsArticleById ignores repeat calls while one is in flight.
     */
    private var newsArticleLoading = false
    private var relatedArticleCallback: RelatedArticleCallbackImpl? = null

    fun getNewsArticleById(url: String, articleId: Int) {
        // An id of 0 fails at once with a null error, and no request is made.
        if (articleId == 0) {
            view?.onNewsArticleFailed(null)
            return
        }
        val fullUrl = "$url/$articleId"
        if (!newsArticleLoading) model.getNewsArticle(fullUrl, newsArticleCallback)
    }

    private val newsArticleCallback = object : BaseRequestCallback<NewsBean> {
        override fun onRequestStart() {
            view?.onRequestStart()
            newsArticleLoading = true
        }

        override fun onResponseComplete() {
            view?.onResponseComplete()
            newsArticleLoading = false
        }

        override fun onSuccess(bean: NewsBean?) {
            if (bean?.text != null) {
                val newsModel = NewsModel()
                // Prefer the symbols found in the body, fall back to the article's symbols
                val symbols = if (bean.symbolsInBody.isNotEmpty()) {
                    bean.symbolsInBody
                } else if (bean.symbols.isNotEmpty()) {
                    bean.symbols
                } else {
                    null
                }

                // With no symbols, no quote request is made; otherwise the fetch starts before the
                // view gets the article, and its quotes arrive later through onUpdateSymbols.
                symbols?.let {
                    val callback = RelatedArticleCallbackImpl(view, bean)
                    // Kept so teardown can detach it from the view; a later article replaces it,
                    // and only the latest one is cleared.
                    relatedArticleCallback = callback
                    newsModel.getQuote(StockAPI.STOCK_QUOTE, it, callback)
                }

                view?.onNewsArticleReceived(bean)
            } else {
                val errorObject = ErrorObject()
                errorObject.errorMessage = "News article data is empty."
                view?.onNewsArticleFailed(errorObject)
            }
            newsArticleLoading = false
        }

        override fun onFailed(error: ErrorObject) {
            view?.onNewsArticleFailed(error)
            newsArticleLoading = false
        }

        override fun onNetworkFailed() {
            view?.onNetworkConnectionFailed(null)
            newsArticleLoading = false
        }
    }

    /**
     * A nested class, not an inner one, so it holds no presenter reference; it keeps its own view
     * field, which the presenter nulls on teardown.
     */
    class RelatedArticleCallbackImpl(var relatedArticleView: INewsArticleVIew?, private val newsBean: NewsBean) : BaseRequestCallback<List<CheckupBean>> {
        override fun onRequestStart() {
            relatedArticleView?.onRequestStart()
        }

        override fun onResponseComplete() {
            relatedArticleView?.onResponseComplete()
        }

        override fun onSuccess(beans: List<CheckupBean>?) {
            // The quotes are stored on the article bean first, so the bean still carries them
            // after this view reference is cleared.
            newsBean.setRelatedCheckupBeans(beans)
            relatedArticleView?.onUpdateSymbols(beans)
        }

        override fun onFailed(error: ErrorObject) {
            relatedArticleView?.onNewsArticleFailed(error)
        }

        override fun onNetworkFailed() {
            relatedArticleView?.onNetworkConnectionFailed(null)
        }

    }

    private val getCheckupCallback = object : BaseRequestCallback<CheckupBean?> {
        override fun onRequestStart() {
            view?.onRequestStart()
        }

        override fun onResponseComplete() {
            view?.onResponseComplete()
        }

        override fun onSuccess(bean: CheckupBean?) {
            // Keyed by the upper-cased symbol, so "aapl" and "AAPL" share one entry; a null bean
            // or symbol is stored under a null key, which WeakHashMap accepts.
            _stockDataCache[bean?.symbol?.uppercase(Locale.getDefault())] = bean
            view?.onQuoteOverlayReceived(bean)
        }

        override fun onFailed(error: ErrorObject) {
            view?.onQuoteOverlayFailed(error)
        }

        override fun onNetworkFailed() {
            view?.onNetworkConnectionFailed(null)
        }

    }

    private val dynamicChartCallBack: BaseRequestCallback<CheckupBean?> = object : BaseRequestCallback<CheckupBean?> {
        override fun onRequestStart() {
            view?.onRequestStart()
        }

        override fun onResponseComplete() {
            view?.onResponseComplete()
        }

        override fun onSuccess(bean: CheckupBean?) {
            view?.onDynamicChartReceived(bean)
        }

        override fun onFailed(error: ErrorObject) {
            view?.onDynamicChartFailed(error)
        }

        override fun onNetworkFailed() {
            view?.onNetworkConnectionFailed(null)
        }

    }

    fun onMoreInfoClicked(v: View?, bean: CheckupBean?) {
        view?.onMoreInfoClicked(v, bean)
    }

    /**
     * Clears both view references and also unsubscribes the model, which detach does not do.
     */
    override fun unSubscribe() {
        relatedArticleCallback?.apply {
            relatedArticleView = null
        }

        view = null
        model.unSubscribe()
    }

    /**
     * The view is told first, then any cached quote is shown at once, and a fresh checkup is
     * always requested, so one click can call onQuoteOverlayReceived twice.
     */
    fun onClickSymbol(symbol: String) {
        view?.onClickSymbol(symbol)
        val checkupBean = _stockDataCache[symbol.uppercase(Locale.getDefault())]
        if (checkupBean != null) {
            view?.onQuoteOverlayReceived(checkupBean)
        }
        getCheckup(StockAPI.CHECKUP, symbol.uppercase(Locale.getDefault()))
    }

    fun getCheckup(url: String?, symbol: String) {
        model.getCheckup(url, symbol, getCheckupCallback)
    }

    fun getDynamicChartData(url: String?, symbol: String) {
        model.getCheckup(url, symbol, dynamicChartCallBack)
    }

    /**
     * Clears only the view references; requests still running in the model go on, and their
     * results reach no view.
     */
    fun detach() {
        view = null
        relatedArticleCallback?.apply {
            relatedArticleView = null
        }
    }

    companion object {
        /**
         * Shared by all presenter instances; WeakHashMap may drop an entry once its key string is
         * unreachable, and then only the fresh fetch updates the overlay.
         */
        private val _stockDataCache = WeakHashMap<String?, CheckupBean?>()
    }
}
