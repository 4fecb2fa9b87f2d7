/*
 * Callbacks that news rows invoke when a news item or its video is tapped.
 */
package com.lanvodex.ibdapp.main.news.presenter

import android.view.View

import com.lanvodex.ibdapp.model.NewsBean

interface OnNewsClicked {
    fun onNewsClicked(view: View?, bean: NewsBean?)

    fun onVideoClicked(view: View?, bean: NewsBean?)
}
