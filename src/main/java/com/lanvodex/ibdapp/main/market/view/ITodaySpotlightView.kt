/*
 * Callback pair that hands a view either a nullable list of Spotlight items or a nullable
 * ErrorObject when loading fails.
 */
package com.lanvodex.ibdapp.main.market.view

import com.lanvodex.ibdapp.BaseView
import com.lanvodex.ibdapp.main.market.todayspotlight.Spotlight
import com.lanvodex.ibdapp.model.ErrorObject

interface ITodaySpotlightView : BaseView {

    fun onTodaySpotlightReceived(
        featuredData: List<Spotlight>?
    )

    fun onTodaySpotlightFailed(errorObject: ErrorObject?)
}
