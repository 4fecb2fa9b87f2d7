package com.lanvodex.ibdapp.newsarticle

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Loads the quote overlay URL for the symbol once the blank page has finished loading.
 */
class RefreshQuoteOverlayWebViewClient(
    private val wv: WebView,
    private val activity: NewsArticleFragment,
    private val symbol: String
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Only the blank page triggers the load; otherwise finishing the overlay page itself would
        // load it again, in a loop.
        if ("about:blank" == url) {
            wv.loadUrl(activity.getUrl(wv, symbol))
        }
    }
}
