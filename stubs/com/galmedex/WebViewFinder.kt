// Stand-in for the Galmedex ad-quality SDK's WebView finder (com.galmedex.WebViewFinder): the first
// WebView in a view tree, depth first.
package com.galmedex

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

object WebViewFinder {
    fun find(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
