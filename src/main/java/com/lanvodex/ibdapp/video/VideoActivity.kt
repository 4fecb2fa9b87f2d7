package com.lanvodex.ibdapp.video

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.databinding.ActivityVideoBinding
import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics
import com.lanvodex.ibdapp.frameworks.uac.UacAds
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.newsarticle.PlayerStateTracker
import com.lanvodex.ibdapp.utils.extensions.displayDateString
import com.jwplayer.pub.api.events.EventType
import com.orhanobut.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Full-screen player for a single news video passed in through the launching intent. Sets up the
 * JW Player view, analytics listeners, sharing and the ad tag, and forwards lifecycle and
 * orientation changes to the player.
 */
@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity() {
    private var binding: ActivityVideoBinding? = null
    private var newsBean: NewsBean? = null
    /**
     * Created in onCreate only when both the bean and the player view exist. Every later use goes
     * through a safe call, so tracking quietly does nothing if it was never created.
     */
    private var playerStateTracker: PlayerStateTracker? = null
    /**
     * Cleared after the first setFeaturedVideo call. Its negation is passed to
     * defaultConfigPlayer, so only the first load is marked as a first showing.
     */
    private var isFirstShowing = true

    @Inject
    lateinit var uacAds: UacAds

    @Inject
    lateinit var uacAnalytics: UACAnalytics

    /**
     * Does nothing while newsBean is null, which is the case when onCreate returned early on bad
     * intent data. Otherwise it stores the page map on myApp and then sends the same map with the
     * article title as the state name.
     */
    override fun trackState() {
        newsBean?.let {
            val digitalData: MutableMap<String, Any?> = HashMap()
            digitalData["channel"] = "News"
            digitalData["siteSection1"] = "News"
            // Column fills both siteSection2 and articleCategory.
            digitalData["siteSection2"] =
                it.column
            digitalData["contentType"] =
                "Article"
            digitalData["articleCategory"] =
                it.column
            digitalData["articleAuthor"] = it.author
            myApp.digitalData = digitalData
            ADBManager.trackState(
                it.title,
                myApp.digitalData
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Change the layout to video layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video)

        // Set click on the CLOSE button
        binding?.popupClose?.setOnClickListener { onBackPressed() }

        // The bean is read from the "NewsBean" parcelable extra. A missing extras bundle and a
        // missing key both end in the same toast-and-return path below.
        var videoBean: NewsBean? = null
        if (intent.extras != null) {
            videoBean = intent.extras!!.getParcelable("NewsBean")
        }
        if (videoBean == null) {
            toast("Sorry, we're unable to load the video. Data error.")
            // Returning here leaves the layout without data and the player unconfigured, and no
            // view action is tracked.
            return
        }

        newsBean = videoBean

        // Strips paragraph tags and newlines, decodes the three listed entities, then trims, so
        // "<p>A &amp; B</p>\n" becomes "A & B". A null abstract becomes "".
        val abstractContent = videoBean.abstract?.replace("<p>", "")?.replace("</p>", "")
            ?.replace("\n", "")?.replace("&amp;", "&")
            ?.replace("&nbsp;", " ")?.replace("&#038;", "&")?.trim { it <= ' ' } ?: ""

        // The cleaned text is written back into the bean before it is bound, so the layout shows
        // it rather than the raw HTML.
        videoBean.abstract = abstractContent

        binding!!.news = videoBean

        binding?.dateTextView?.text = videoBean.modifiedDate.displayDateString()

        // The tracker must exist before setupDigitalData runs, because that method hands its map
        // to the tracker through a safe call and the data would otherwise be lost.
        if (newsBean != null && binding?.playerView != null) {
            playerStateTracker =
                PlayerStateTracker(
                    binding?.playerView!!,
                    newsBean!!,
                    uacAnalytics
                )
            setupDigitalData()

            // Set up my jw player
            binding?.playerView?.setOwner(this)

            // The single tracker instance receives all nine player and ad event types.
            binding?.playerView?.jwPlayer?.run {
                addListener(EventType.COMPLETE, playerStateTracker!!)
                addListener(EventType.PLAY, playerStateTracker!!)
                addListener(EventType.TIME, playerStateTracker!!)
                addListener(EventType.AD_PLAY, playerStateTracker!!)
                addListener(EventType.AD_PAUSE, playerStateTracker!!)
                addListener(EventType.FULLSCREEN, playerStateTracker!!)
                addListener(EventType.AD_COMPLETE, playerStateTracker!!)
                addListener(EventType.MUTE, playerStateTracker!!)
                addListener(EventType.PAUSE, playerStateTracker!!)
            }
        }

        // A val copy gives the click lambda a non-null reference to the bean.
        val videoBeanFinal = videoBean
        // Click on shareImageView to share the video
        binding?.shareImageView?.setOnClickListener {
            playerStateTracker?.trackVideoDTM(
                "shareVideoTaps"
            )
            val sharingIntent = Intent()
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.type = "text/plain"
            // Shared text is the title, a newline, then the URL; the title alone is the subject.
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                videoBeanFinal.title + "\n" + videoBeanFinal.url
            )
            sharingIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                videoBeanFinal.title
            )
            startActivity(Intent.createChooser(sharingIntent, "Share video to..."))
        }

        // Load the featured video
        setFeaturedVideo(videoBean)

        // track ADB
        val map: MutableMap<String, Any?> = HashMap()
        // Sent once per onCreate that gets past the data check, as the viewVideoArticle action.
        map["articleName"] = videoBean.title
        map["articleCategory"] = videoBean.column
        map["authorName"] = videoBean.author
        ADBManager.trackAction(
            "viewVideoArticle",
            map
        )
    }

    /* Setup the embedded video DTM tracking data */
    private fun setupDigitalData() {
        // Only the first entry of videoInfos is used; a null or empty list skips the tracking
        // data.
        if (newsBean != null && !newsBean?.videoInfos.isNullOrEmpty()) {
            val videoInfo: NewsBean.VideoInfoBean = newsBean!!.videoInfos[0]
            val videoInfoArray = arrayOf<String>(
                videoInfo.videoName,
                videoInfo.videoLength,
                videoInfo.videoCategory,
                videoInfo.videoProducer,
                videoInfo.videoPublishDate
            )
            val videoDtmTrackingDataMap = HashMap<String, String>()
            // Tag names are paired with the five values by index, so VIDEO_DTM_TAG_NAMES must have
            // at most five entries or this loop throws.
            for (i in PlayerStateTracker.VIDEO_DTM_TAG_NAMES.indices) {
                videoDtmTrackingDataMap[PlayerStateTracker.VIDEO_DTM_TAG_NAMES[i]] =
                    videoInfoArray[i]
            }
            playerStateTracker?.setEmbeddedVideoDTMTrackingData(videoDtmTrackingDataMap)
        }
    }

    /**
     * This screen starts no requests, so there is nothing to cancel.
     */
    override fun unSubscribeRequests() {
        // no request
    }

    override fun onResume() {
        super.onResume()
        binding?.playerView?.onResume()
    }

    override fun onPause() {
        // Let's pause on pause
        binding?.playerView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Let's destroy
        binding?.playerView?.onDestroy()
        binding?.unbind()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Rotating to landscape turns fullscreen on; any other orientation turns it off.
        binding?.playerView?.jwPlayer?.setFullscreen(
            newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE,
            true
        )
        super.onConfigurationChanged(newConfig)
    }

    // Load the image and first video
    private fun setFeaturedVideo(videoBean: NewsBean) {
        try {
            lifecycleScope.launch {
                // Uses the first video entry's id, else the bean's id as text. For example, no
                // video entries and id 42 give "42".
                val videoId = newsBean?.videoInfos?.firstOrNull()?.videoId ?: videoBean.id.toString()
                // Builds the ad tag inside the coroutine, then passes it with the video, poster
                // image and captions URLs to the player.
                val videoAdTag = uacAds.buildVideoAdUrl(this@VideoActivity, newsBean!!, videoId)
                binding?.playerView?.defaultConfigPlayer(
                    videoBean.videoUrl,
                    videoBean.imageUrl,
                    videoAdTag,
                    videoBean.videoCaptionsUrl,
                    !isFirstShowing
                )
            }
            if (isFirstShowing) isFirstShowing = false
        } catch (e: IllegalArgumentException) {
            // Logs a warning instead of failing when an IllegalArgumentException reaches this
            // catch.
            Logger.w("date format errors.")
        }
    }
}
