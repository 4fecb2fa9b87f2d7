/*
 * Callbacks through which a view receives loaded or refreshed news lists, or an error object when
 * loading fails.
 */
package com.lanvodex.ibdapp.main.news.view

import com.lanvodex.ibdapp.BaseView
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.NewsBean

@JvmSuppressWildcards
interface INewsView : BaseView {
    fun onNewsReceived(newsBeanList: List<NewsBean>?)
    fun onNewsRefreshed(newsBeanList: List<NewsBean>?)
    fun onNewsFailed(errorObject: ErrorObject?)
}
