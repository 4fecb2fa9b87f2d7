/*
 * Callbacks a premium-list view implements: it gets either the list or its failure, and separately
 * either banner news items or their failure; every argument is nullable.
 */
package com.lanvodex.ibdapp.premiumlist.view

import com.lanvodex.ibdapp.BaseView
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.model.PremiumListBean

interface IPremiumListView : BaseView {
    fun onPremiumListReceived(bean: PremiumListBean?)
    fun onPremiumListFailed(error: ErrorObject?)
    fun onPremiumBannerReceived(beanList: List<NewsBean>?)
    fun onPremiumBannerFailed(error: ErrorObject?)
}
