/*
 * Adds a tap-handling overlay with a fullscreen button on top of a JW Player view, and sets the
 * player up with one video, a pre-roll VAST ad and one caption track. setOwner gets the player,
 * adds the hidden overlay and registers listeners that hide it again when an ad completes or
 * playback starts. Outside code flips setAdsShowing and setAdsPlaying. While an ad is showing,
 * taps are sorted in onInterceptTouchEvent: the fullscreen button, the player's own ad regions, or
 * the overlay, which pauses the ad. onPause and onResume detach the view and reattach it to the
 * parent it had.
 */
package com.lanvodex.ibdapp.widgets

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner

import com.lanvodex.ibdapp.R
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.captions.Caption
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView

import java.util.ArrayList

class MyJwPlayerView : JWPlayerView, View.OnClickListener {

    /**
     * Stays null when built with the AttributeSet constructor until setOwner runs; every player
     * call below is a safe-call, so each one does nothing until then.
     */
    var jwPlayer: JWPlayer? = null
        private set
    private val logTag = javaClass.simpleName

    private var context: Context? = null

    /**
     * Only written through setAdsPlaying; its value is handed to pauseAd when the overlay is
     * tapped.
     */
    private var isAdsPlaying: Boolean = false
    fun isAdsShowing() = isAdsShowing
    /**
     * Controls the overlay's visibility and whether onInterceptTouchEvent takes over ACTION_UP
     * touches.
     */
    private var isAdsShowing: Boolean = false

    private var fullscreenBtn: ImageView? = null

    private var overlay: View? = null
    private var viewParent: ViewGroup? = null
    /**
     * Only used by addToParent while the player is fullscreen; onDestroy resets it to -1.
     */
    var indexInParent = -1

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        this.context = context
    }

    constructor(context: Context, owner: LifecycleOwner) : super(context) {
        this.context = context
        setOwner(owner)
    }

    /**
     * Must run before defaultConfigPlayer, since it supplies the player that the setup call needs.
     */
    fun setOwner(owner: LifecycleOwner) {
        jwPlayer = getPlayer(owner)
        addPlayerOverlay()
        // hide overlay
        overlay?.visibility = View.INVISIBLE
        addOverlayBtnVisibilityListener()
    }

    fun defaultConfigPlayer(
        videoUrl: String,
        thumbUrl: String,
        videoAdUrl: String,
        captionUrl: String,
        autoPlay: Boolean
    ) {
        // The "pre" offset makes this a pre-roll break. The same one-item schedule goes to both
        // the playlist item and the VAST advertising config.
        val adBreak: AdBreak = AdBreak.Builder()
            .tag(videoAdUrl)
            .offset("pre")
            .build()
        val adSchedule: MutableList<AdBreak> = ArrayList()
        adSchedule.add(adBreak)
        val captions: MutableList<Caption> = ArrayList()
        val captionTrack = Caption.Builder()
            .file(captionUrl)
            .label("English")
            .build()
        captions.add(captionTrack)
        val playlistItem = PlaylistItem.Builder()
            .file(videoUrl)
            .adSchedule(adSchedule)
            .image(thumbUrl)
            .tracks(captions)
            .build()
        val playlist: MutableList<PlaylistItem> = ArrayList()
        playlist.add(playlistItem)
        val adScheduleConfig: AdvertisingConfig = VastAdvertisingConfig.Builder()
            .schedule(adSchedule)
            .build()
        val builder = PlayerConfig.Builder()
            .playlist(playlist)
            .advertisingConfig(adScheduleConfig)
            .autostart(autoPlay)

        // Does nothing if setOwner has not yet provided a player.
        jwPlayer?.setup(builder.build())
    }

    /**
     * Both completing an ad and starting playback run handlerAd, so the overlay is hidden once
     * content plays.
     */
    private fun addOverlayBtnVisibilityListener() {
        jwPlayer?.addListener(
            EventType.AD_COMPLETE,
            AdvertisingEvents.OnAdCompleteListener { handlerAd() })

        jwPlayer?.addListener(EventType.PLAY, VideoPlayerEvents.OnPlayListener { handlerAd() })
    }

    private fun handlerAd() {
        if (fullscreenBtn?.isShown == true) {
            fullscreenBtn?.visibility = INVISIBLE
        }
        // setAdsShowing(false) hides the overlay and removes its click listener, so overlay taps
        // stop pausing ads.
        setAdsShowing(false)
        setAdsPlaying(false)
    }

    private fun addPlayerOverlay() {
        // With a null root, the layout params on the inflated layout's root are not applied.
        // addView then gives the overlay this view group's default params.
        overlay =
            LayoutInflater.from(context).inflate(R.layout.video_overlay, null /*optional for root*/)
        fullscreenBtn = overlay?.findViewById(R.id.fullscreen_button)
        setFullscreenAdsEvent(jwPlayer?.fullscreen ?: false)
        fullscreenBtn?.setOnClickListener(this)
        // Added after the player's own children, so the overlay is drawn above them.
        addView(overlay!!)
    }

    /**
     * Picks the icon for the current state: minimize while fullscreen, maximize otherwise.
     */
    fun setFullscreenAdsEvent(isFullscreen: Boolean) {
        if (isFullscreen)
            fullscreenBtn?.setImageResource(R.drawable.minimize)
        else
            fullscreenBtn?.setImageResource(R.drawable.maximize)
    }

    private var fullscreenRectF: RectF? = null

    /**
     * Only ACTION_UP while ads are showing is handled here, and each such touch is consumed. The
     * exception is touches in the learn-more or skip regions, which go to super so the player's ad
     * UI can receive them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP && isAdsShowing()) {
            // The button's x and y are relative to the overlay. The rectangle matches this view's
            // touch coordinates only while the overlay sits at this view's origin.
            val fullBtnX = fullscreenBtn?.x ?: 0F
            val fullBtnY = fullscreenBtn?.y ?: 0F

            val width = fullscreenBtn?.measuredWidth ?: 0
            val height = fullscreenBtn?.measuredHeight ?: 0

            // For example, a 96×96 button at (900, 500) gives the rectangle 900–996 by 500–596.
            fullscreenRectF = RectF(fullBtnX, fullBtnY, fullBtnX + width, fullBtnY + height)
            if (isTouchingFullscreenButton(ev)) {
                fullscreenBtn?.performClick()
            } else if (isTouchingLearnMoreButton(ev) || isTouchingSkipAd(ev)) {
                return super.onInterceptTouchEvent(ev)
            } else {
                // This reaches onClick only while setAdsShowing(true) has set the overlay's
                // listener.
                overlay?.performClick()
            }

            return true
        } else
            return super.onInterceptTouchEvent(ev)
    }

    /**
     * The flag is stored even before the overlay exists; the views are only updated once
     * addPlayerOverlay has run.
     */
    fun setAdsShowing(adsShowing: Boolean) {
        this.isAdsShowing = adsShowing
        if (overlay != null) {
            setFullscreenAdsEvent(jwPlayer?.fullscreen ?: false)
            if (adsShowing) {
                overlay?.visibility = View.VISIBLE
                fullscreenBtn?.visibility = View.VISIBLE
                overlay?.setOnClickListener(this)
                fullscreenBtn?.setOnClickListener(this)
            } else {
                // The fullscreen button is a child of the overlay, so hiding the overlay hides the
                // button too.
                overlay?.visibility = View.INVISIBLE
                overlay?.setOnClickListener(null)
                overlay?.isClickable = false
            }
        }
    }

    fun setAdsPlaying(adsPlaying: Boolean) {
        this.isAdsPlaying = adsPlaying
    }


    /**
     * Dispatches on view id. A tap on a view with id ads_overlay pauses the ad only while ads are
     * showing, and a fullscreen button tap flips the current fullscreen state.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ads_overlay -> {
                if (isAdsShowing()) {
                    jwPlayer?.pauseAd(isAdsPlaying)
                }
            }
            R.id.fullscreen_button -> {
                if (jwPlayer?.fullscreen == true) {
                    jwPlayer?.setFullscreen(false, true)
                } else {
                    jwPlayer?.setFullscreen(true, true)
                }
            }
        }
    }

    // Determine if px, py is within on-screen button
    private fun isTouchingFullscreenButton(ev: MotionEvent): Boolean {
        val px = ev.x
        val py = ev.y
        return fullscreenRectF?.contains(px, py) ?: false
    }

    // Determine if px, py is within on-screen button
    private fun isTouchingLearnMoreButton(ev: MotionEvent): Boolean {
        // Covers the right quarter of the view and its top 12.6%. For a 1080×608 view, that is x
        // 810–1080 and y 0–76.6.
        val width = measuredWidth
        val height = measuredHeight

        val windowWidth = width.toFloat()
        val factor = 1 / 4.toFloat()
        val leftIcon = windowWidth - windowWidth * factor
        val rightIcon = windowWidth
        val heightIcon = height * 0.126F
        val topIcon = 0f
        val bottomIcon = topIcon + heightIcon
        val rectLearnMore = RectF(leftIcon, topIcon, rightIcon, bottomIcon)
        return rectLearnMore.contains(ev.x, ev.y)
    }

    // Determine if the touch is within the skip-ad area just above the fullscreen button
    private fun isTouchingSkipAd(ev: MotionEvent): Boolean {
        // Covers the right 1/3.5 of the width and a band 16.6% of the height tall, ending at the
        // button's top. For 1080×608 with the button at y 500, that is x ≈771.4–1080 and y
        // ≈399.1–500.
        val width = measuredWidth
        val height = measuredHeight
        val topBtn = fullscreenBtn?.y ?: 0F

        val windowWidth = width.toFloat()
        val divisor = 3.5F
        val leftIcon = windowWidth - windowWidth / divisor
        val rightIcon = windowWidth
        val heightIcon = height * 0.166F
        val topIcon = topBtn - heightIcon
        val bottomIcon = topBtn

        val rectSkipAd = RectF(leftIcon, topIcon, rightIcon, bottomIcon)
        return rectSkipAd.contains(ev.x, ev.y)
    }

    /**
     * Returns without change if the view already has a parent. In fullscreen it inserts at
     * indexInParent, where -1 appends. The parent is remembered for the next onResume.
     */
    fun addToParent(parent: ViewGroup?) {
        if (this.parent != null) {
            Log.e(logTag, "addToParent: player view already had a parent.")
            return
        }

        parent?.let {
            if (jwPlayer?.fullscreen == true) {
                parent.addView(this, indexInParent)
            } else
                parent.addView(this)

            viewParent = parent
        } ?: run {
            Log.e(logTag, "addToParent: player view add to ${parent} failed.")
        }
    }

    /**
     * The parent is recorded before removal so that onResume can reattach the view to it.
     */
    private fun removeFromParent() {
        val parent = parent
        if (parent is ViewGroup) {
            viewParent =
                parent
            viewParent?.removeView(this)
        }
    }

    /**
     * Only detaches the view from its parent; it does not call anything on the player.
     */
    fun onPause() {
        Log.d(logTag, "onPause:")
        removeFromParent()
    }

    fun onResume() {
        Log.d(logTag, "onResume: indexInParent = ${indexInParent}")
        // After onDestroy, viewParent is null, so this logs an error instead of reattaching.
        addToParent(viewParent)
    }

    /**
     * Clears only the stored parent and index; the player and overlay are left as they are.
     */
    fun onDestroy() {
        viewParent = null
        indexInParent = -1
    }
}
