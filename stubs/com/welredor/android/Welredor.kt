// Stand-in for the public API of the Welredor audience-targeting SDK (com.welredor.android.Welredor):
// the targeting service is not rebuilt. Page, video and video-ad views get trackers that send
// nothing; with no segmentation service the user belongs to no cohorts.
package com.welredor.android

import android.content.Context
import android.net.Uri

class Welredor(context: Context, apiKey: String, workspaceId: String, projectId: String) {

    /** Cohorts the user belongs to: none, as no segmentation service answers. */
    val cohorts: List<String> = emptyList()

    fun setIdentity(aliases: List<Alias>) = Unit

    fun trackPage(properties: EventProperties?, title: String?, url: Uri?, referrer: Uri?): PageTracker =
        PageTracker()

    fun trackVideoView(
        lengthMs: Long,
        videoProperties: MediaTracker.VideoProperties?,
        pageProperties: MediaTracker.PageProperties?,
        customEventProperties: EventProperties?,
    ): MediaTracker = MediaTracker()

    fun trackVideoAdView(
        lengthMs: Long,
        adProperties: AdTracker.AdProperties?,
        pageProperties: MediaTracker.PageProperties?,
        customEventProperties: EventProperties?,
    ): AdTracker = AdTracker()
}
