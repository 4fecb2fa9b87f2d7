/*
 * Builds ad requests for the app. Three composables place a fixed-height ad slot, either a banner
 * or a medium rectangle. Each one passes the screen's window size class, the user's vxid and
 * whether the user is a subscriber. A suspend function builds a query string of video targeting
 * parameters and asks the video ad converter for a pre-roll ad tag URI. It reads saved profile
 * values only when the user is logged in.
 */
package com.lanvodex.ibdapp.frameworks.uac

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.RuntimeBuildConfig
import com.evvidor.advertisement.data.model.DJAdType
import com.evvidor.advertisement.di.UACModule
import com.evvidor.advertisement.ui.component.DJArticleAdComponent
import com.evvidor.advertisement.ui.component.DJSectionAdComponent
import com.evvidor.advertisement.ui.component.fixedAdHeight
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.utils.LoginUtils
import com.lanvodex.ibdapp.utils.extensions.environmentTargeting
import java.util.Locale
import javax.inject.Inject

/**
 * The opt-in is required because WindowSizeClass.calculateFromSize, used by every composable here,
 * is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
class UacAds @Inject constructor() {

    /**
     * Shows a banner-only ad in the "list" container; the library's skeleton keeps its place while it loads.
     */
    @Composable
    fun BuildBannerAdRequest(adUnitId: String, listName: String) {
        // The screen width and height in dp come from the current configuration, so a rotation or
        // resize produces a new size class.
        val screenSize = DpSize(
            LocalConfiguration.current.screenWidthDp.dp,
            LocalConfiguration.current.screenHeightDp.dp
        )
        DJSectionAdComponent(
            modifier = Modifier.fixedAdHeight(),
            adZone = "list",
            adUnitId = adUnitId,
            windowSizeClass = WindowSizeClass.calculateFromSize(screenSize),
            vxId = UserProfile.vxidManager().vxid,
            isSubscriber = UserProfile.hasIBDEntitlement(),
            articleSection = listName,
            adType = setOf(DJAdType.BANNER),
        )
    }

    /**
     * Medium-rectangle ad slot for a section page. The section string serves as both the article
     * id and the article section, and position tells the component which slot this is.
     */
    @Composable
    fun BuildSectionAdRequest(adUnitId: String, section: String, adZone: String, position: Int) {
        val screenSize = DpSize(
            LocalConfiguration.current.screenWidthDp.dp,
            LocalConfiguration.current.screenHeightDp.dp
        )
        DJArticleAdComponent(
            modifier = Modifier.fixedAdHeight(),
            adZone = adZone,
            adUnitId = adUnitId,
            windowSizeClass = WindowSizeClass.calculateFromSize(screenSize),
            adLocation = position,
            vxId = UserProfile.vxidManager().vxid,
            isSubscriber = UserProfile.hasIBDEntitlement(),
            articleId = section,
            articleSection = section,
            adType = setOf(DJAdType.MEDIUM_RECTANGLE)
        )
    }

    /**
     * Medium-rectangle ad slot inside an article in the "news" zone. It targets by the article's
     * numeric id as a string, its section, its ticker symbols as keywords, and its URL.
     */
    @Composable
    fun BuildArticleAdRequest(article: NewsBean, adUnitId: String, position: Int) {
        val screenSize = DpSize(
            LocalConfiguration.current.screenWidthDp.dp,
            LocalConfiguration.current.screenHeightDp.dp
        )

        DJArticleAdComponent(
            modifier = Modifier.fixedAdHeight(),
            adZone = "news",
            adUnitId = adUnitId,
            windowSizeClass = WindowSizeClass.calculateFromSize(screenSize),
            adLocation = position,
            vxId = UserProfile.vxidManager().vxid,
            isSubscriber = UserProfile.hasIBDEntitlement(),
            articleId = article.id.toString(),
            articleSection = article.section,
            keywords = article.symbols,
            url = article.url,
            adType = setOf(DJAdType.MEDIUM_RECTANGLE)
        )
    }

    /**
     * Returns the string form of the ad tag URI that the converter produces for a pre-roll video
     * ad.
     */
    suspend fun buildVideoAdUrl(
        context: Context,
        newsBean: NewsBean,
        videoId: String,
    ): String {
        // Only spaces become hyphens, for example "Stock Market" becomes "stock-market". Other
        // characters are left as they are.
        var s1 = newsBean.section.lowercase(Locale.getDefault()).replace(" ", "-")
        var s2 = newsBean.column.lowercase(Locale.getDefault()).replace(" ", "-")
        val pid = newsBean.id
        val environment = context.environmentTargeting()
        // The test flag starts as off and can be switched further down, so the literal text
        // "test=off" has to stay in this string.
        var params = "cue=pre&pos=video&test=off&environment=${environment}&s1=${s1}&s2=${s2}&pid=${pid}&vid=${videoId}"

        if (LoginUtils.isLogin()) {
            val userProfileSharedPreference: SharedPreferences = context.getSharedPreferences(
                context.getString(R.string.user_profile),
                Context.MODE_PRIVATE
            )
            // A missing key yields an empty string, so the query then carries "sub=" or "age="
            // with no value.
            var subscription: String? = userProfileSharedPreference.getString(context.getString(R.string.sub), "")
            var userAge: String? = userProfileSharedPreference.getString(context.getString(R.string.age), "")
            // Stored roles are comma-separated pairs, and turning commas into ampersands makes
            // each one its own parameter. For example, "a=1,b=2" becomes "a=1&b=2". An empty value
            // leaves a trailing "&".
            var adRoles = userProfileSharedPreference.getString(context.getString(R.string.user_ad_roles), "")?.replace(",", "&") ?: ""

            val PPID = UserProfile.vxidManager().ppidForAds
            params = "$params&ppid=$PPID&sub=$subscription&age=$userAge&$adRoles"
        }

        // Non-production builds request test ads
        if (RuntimeBuildConfig.FLAVOR != "prod") {
            // Any flavor other than "prod" requests test ads.
            params = params.replace("test=off", "test=on")
        }
        var vxid = UserProfile.vxidManager().vxid
        // The ad category is empty and the format is "standard". The article URL is passed as the
        // ad description, and the ad is marked as unmuted.
        return UACModule.videoAdConverter.retrieveAdTagUri(
            adCat = "",
            videoFormat = "standard",
            customParams = params,
            adTagUnitId = "/2/ibd-androidapp/",
            vxId = vxid,
            adUrlSource = "https://www.lanvodex.com/",
            adUrlDescription = newsBean.getUrl(),
            isMuted = false
        ).toString()
    }
}
