/*
 * Shows one video article as a page of a swiping news host and plays it in an embedded player once
 * the page is resumed and visible. The article and page positions come from the fragment arguments
 * in onCreate. onViewCreated binds the layout, attaches a PlayerStateTracker to the player's
 * events and observes passedNewsBeanLiveData. Visibility callbacks and onResume call lazyLoad,
 * which posts the article to that LiveData. Its observer calls setFeaturedVideo, which configures
 * the player only while no playlist is loaded. Analytics state and actions are sent only when this
 * page's index equals currentViewPagerIndex.
 */
package com.lanvodex.ibdapp.video

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lanvodex.ibdapp.ADBManager
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.BaseLazyFragment
import com.lanvodex.ibdapp.databinding.ActivityVideoBinding
import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics
import com.lanvodex.ibdapp.frameworks.uac.UacAds
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.newsarticle.ISwipingArticleLazyFragment
import com.lanvodex.ibdapp.newsarticle.NewsArticleViewModel
import com.lanvodex.ibdapp.newsarticle.PlayerStateTracker
import com.lanvodex.ibdapp.newsarticle.SwipingNewsActivity
import com.lanvodex.ibdapp.newsarticle.VideoFragmentFullscreenHandler
import com.lanvodex.ibdapp.utils.extensions.displayDateString
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.FullscreenEvent
import com.orhanobut.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoFragment : Hilt_VideoFragment(), ISwipingArticleLazyFragment {

    @Inject
    lateinit var uacAnalytics: UACAnalytics
    @Inject
    lateinit var uacAds: UacAds

    /**
     * Read from the "NewsBean" argument in onCreate; stays null when there are no arguments, which
     * makes onViewCreated show the data-error toast and stop.
     */
    private var newsBean: NewsBean? = null
    /**
     * This page's position. It is compared with currentViewPagerIndex to decide whether analytics
     * fire. Both default to 0 when arguments lack them, so a fragment with no arguments counts as
     * the current page.
     */
    private var index = 0
    private var hostActivity: SwipingNewsActivity? = null
    private var _binding: ActivityVideoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var viewModel: NewsArticleViewModel? = null
    private var currentViewPagerIndex = 0
    /**
     * Created in onViewCreated; until then, calls made through ?. on it do nothing.
     */
    private var playerStateTracker: PlayerStateTracker? = null

    /**
     * Pauses only when resumed, so a hidden page that was never resumed leaves the player alone.
     */
    override fun onInvisibleToUser() {
        if (isResumed) onPausePlayerView()
    }

    override fun onVisibleToUser() {
        if (isResumed) {
            lazyLoad(newsBean!!)
            onResumePlayerView()
        }
    }

    /**
     * Carries the article from lazyLoad to setFeaturedVideo. postValue delivers on the main
     * thread, and several posts made before dispatch collapse into one delivery of the last value.
     */
    private val passedNewsBeanLiveData = MutableLiveData<NewsBean>()

    override fun lazyLoad(newsBean: NewsBean?) {
        if (isResumed && newsBean != null) {
            passedNewsBeanLiveData.postValue(newsBean)
        }
    }

    override fun unSubscribeRequests() {}

    /**
     * Builds a fresh map for the article, stores it in myApp.digitalData and sends that stored map
     * with the title, only for the page that is current.
     */
    protected fun trackState() {
        val bean = newsBean
        if (bean != null) {
            if (index == currentViewPagerIndex) {
                val digitalData: HashMap<String, Any?> = HashMap()
                digitalData["channel"] = "News"
                digitalData["siteSection1"] = "News"
                digitalData["siteSection2"] = bean.column
                digitalData["contentType"] = "Article"
                digitalData["articleCategory"] = bean.column
                digitalData["articleAuthor"] = bean.author
                myApp.digitalData = digitalData
                ADBManager.trackState(bean.title, myApp.digitalData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            newsBean = it.getParcelable("NewsBean")
            index = it.getInt("index")
            currentViewPagerIndex = it.getInt("currentViewPagerIndex")
        }
        // The cast requires the host to be a SwipingNewsActivity; any other host makes onCreate
        // throw.
        hostActivity = getHostActivity() as SwipingNewsActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_video,
            container,
            false
        ) as ActivityVideoBinding?

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.popupClose.setOnClickListener {
            hostActivity!!.onBackPressed()
        }

        binding.shareImageView.setOnClickListener { onShareClicked() }

        // Returning here skips the player listeners and both observers, so later lazyLoad posts
        // reach no observer.
        val bean = newsBean ?: run {
            toast("Sorry, we're unable to load the video. Data error.")
            return
        }

        // Strips paragraph tags, newlines and a few entities, then trims spaces and control
        // characters; "<p>A &amp; B</p>\n" becomes "A & B". A null abstract becomes "".
        bean.abstract = bean.abstract?.run {
            replace("<p>", "")
                .replace("</p>", "")
                .replace("\n", "")
                .replace("&amp;", "&")
                .replace("&nbsp;", " ")
                .replace("&#038;", "&")
        }?.trim { it <= ' ' } ?: ""

        binding.setNews(newsBean)
        uacAnalytics.newsBean = newsBean
        binding.dateTextView.text = newsBean?.modifiedDate.displayDateString()
        binding.playerView.setOwner(viewLifecycleOwner)

        // Extends the tracker so that entering fullscreen turns host swiping off and leaving
        // fullscreen turns it back on.
        playerStateTracker = object : PlayerStateTracker(binding.playerView, bean, uacAnalytics) {
            override fun onFullscreen(fullscreenEvent: FullscreenEvent) {
                super.onFullscreen(fullscreenEvent)
                val fullscreen = fullscreenEvent.fullscreen
                hostActivity?.setViewSwippable(!fullscreen)
            }
        }
        // Must run after playerStateTracker is assigned; called earlier, the tracking data would
        // be dropped by the ?. call.
        setupDigitalData()
        
        val fullscreenHandler = VideoFragmentFullscreenHandler(
            hostActivity,
            view as ViewGroup?,
            binding.playerView
        )

        // If jwPlayer is null, no listener and no fullscreen handler is registered. The same
        // tracker receives all twelve event types, for content and ads alike.
        binding.playerView.jwPlayer?.run {
            addListener(EventType.COMPLETE, playerStateTracker!!)
            addListener(EventType.PLAY, playerStateTracker!!)
            addListener(EventType.TIME, playerStateTracker!!)
            addListener(EventType.FULLSCREEN, playerStateTracker!!)
            addListener(EventType.MUTE, playerStateTracker!!)
            addListener(EventType.PAUSE, playerStateTracker!!)
            addListener(EventType.SEEKED, playerStateTracker!!)
            addListener(EventType.AD_IMPRESSION, playerStateTracker!!)
            addListener(EventType.AD_PLAY, playerStateTracker!!)
            addListener(EventType.AD_PAUSE, playerStateTracker!!)
            addListener(EventType.AD_CLICK, playerStateTracker!!)
            addListener(EventType.AD_COMPLETE, playerStateTracker!!)
            setFullscreenHandler(fullscreenHandler)
        }

        passedNewsBeanLiveData.observe(viewLifecycleOwner) {
            it?.run { setFeaturedVideo(it) }
        }
        // The ViewModel is scoped to the activity, so every page shares it; a swipe reported
        // through it pauses this page's player.
        viewModel = ViewModelProvider(requireActivity()).get(NewsArticleViewModel::class.java)
        viewModel?.newsArtUi?.observe(viewLifecycleOwner) {
            if (it.wasSwipe) onInvisibleToUser()
        }
        // Sent once per view creation, and only for the page that was current when it was created.
        if (index == currentViewPagerIndex) {
            val adobeContextData = hashMapOf<String, Any?>()
            adobeContextData["articleName"] = bean.title
            adobeContextData["articleCategory"] = bean.column
            adobeContextData["authorName"] = bean.author
            ADBManager.trackAction("viewVideoArticle", adobeContextData)
        }
    }

    /**
     * Setup the strings that will be populated as dTM tags each time a Video actions take place (e.g, play, complete)
     */
    private fun setupDigitalData() {
        // Only the first video counts; its five fields are kept in this order for positional
        // pairing below.
        val currentVideo = newsBean?.videoInfos?.let {
            if (it.isNotEmpty()) {
                val video = it[0]
                arrayOf(video.videoName, video.videoLength, video.videoCategory, video.videoProducer, video.videoPublishDate)
            } else null
        }

        if (currentVideo != null) {
            val stringBuilderData = hashMapOf<String?, String?>().apply {
                // Pairs tag names with fields by position: name 0 gets videoName, name 1 gets
                // videoLength, and so on. The names list must not be longer than five, or
                // currentVideo[index] throws.
                PlayerStateTracker.VIDEO_DTM_TAG_NAMES.forEachIndexed { index, key ->
                    put(key, currentVideo[index])
                }
            }

            playerStateTracker?.setEmbeddedVideoDTMTrackingData(stringBuilderData)
        }
    }

    private fun onShareClicked() {
        // Records the tap before the chooser opens.
        playerStateTracker?.trackVideoDTM("shareVideoTaps")
        val share = newsBean!!.run {
            Intent(
                Intent.ACTION_SEND
            ).apply {
                type = "text/plain"
                // The text is the title directly followed by the url; trimIndent removes leading
                // indentation from this single line.
                val msgText = """$title$url""".trimIndent()
                putExtra(Intent.EXTRA_TEXT, msgText)
                putExtra(Intent.EXTRA_SUBJECT, this@run.title)
            }
        }
        startActivity(
            Intent.createChooser(share, "Share video to...")
        )
    }

    /**
     * trackState runs first. lazyLoad may then post twice, here and in onVisibleToUser, but the
     * posts collapse. setFeaturedVideo also returns early once a playlist is loaded.
     */
    override fun onResume() {
        super.onResume()
        trackState()
        if (isVisible && index == currentViewPagerIndex) {
            lazyLoad(newsBean!!)
        }
        onVisibleToUser()
    }

    override fun onDestroyView() {
        // The player is destroyed before _binding is cleared, because onDestroyPlayerView reaches
        // the player through binding.
        super.onDestroyView()
        onDestroyPlayerView()
        _binding = null
    }

    private fun onResumePlayerView() {
        binding.playerView.onResume()
        // Resumes the view and then starts playback.
        binding.playerView.jwPlayer!!.play()
    }

    private fun onPausePlayerView() {
        // The state is read once. BUFFERING stops playback. PLAYING pauses it and, when no ad is
        // showing, pauses the view too. Any other state leaves the player untouched.
        when {
            binding.playerView != null -> {
                val state = binding.playerView.jwPlayer!!.state
                if (state === PlayerState.BUFFERING) {
                    binding.playerView.jwPlayer!!.stop()
                }
                if (state === PlayerState.PLAYING) {
                    binding.playerView.jwPlayer!!.pause()
                }
                if (state === PlayerState.PLAYING &&
                    !binding.playerView.isAdsShowing()
                ) {
                    binding.playerView.onPause()
                }
            }
        }
    }

    private fun onDestroyPlayerView() {
        // The _binding check makes a call after the binding is cleared do nothing.
        if (_binding != null && binding.playerView != null) {
            binding.playerView.onDestroy()
        }
    }

    fun onBackPressed(): Boolean {
        // Returns true when back was used to leave fullscreen, telling the caller not to navigate.
        // Returns false otherwise.
        return if (binding.playerView.jwPlayer != null && binding.playerView.jwPlayer!!.fullscreen) {
            binding.playerView.jwPlayer!!.setFullscreen(false, false)
            true
        } else {
            false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Landscape turns fullscreen on and any other orientation turns it off; without a player
        // nothing changes.
        binding.playerView.jwPlayer?.run { setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE, false) }
        super.onConfigurationChanged(newConfig)
    }

    private fun setFeaturedVideo(videoBean: NewsBean) {
        // A null or empty playlist means the player still needs configuring.
        val isNotSetup = binding.playerView.jwPlayer?.playlist == null || binding.playerView.jwPlayer?.playlist?.isEmpty() == true
        // The player already has a playlist loaded
        if (!isNotSetup) return
        // A null url, or one containing "uplynk", is not played and only shows a toast.
        if (videoBean.videoUrl != null && !videoBean.videoUrl!!.contains("uplynk")) {
            try {
                // Runs in the view lifecycle scope, so the work is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Uses the first video's id; with no videos it falls back to the article id as
                    // text.
                    val videoId = newsBean?.videoInfos?.firstOrNull()?.videoId
                        ?: videoBean.id.toString()
                    val adUrl = uacAds.buildVideoAdUrl(requireContext(), newsBean!!, videoId)
                    // The ad url is stored for analytics before the player is configured with it.
                    uacAnalytics.adTag = adUrl
                    binding.playerView.defaultConfigPlayer(
                        videoBean.videoUrl,
                        videoBean.imageUrl,
                        adUrl,
                        videoBean.videoCaptionsUrl,
                        true
                    )
                }
                // Called as soon as launch returns; the player configuration may still be pending
                // if the coroutine suspended.
                binding.playerView.onResume()
            } catch (e: IllegalArgumentException) {
                Logger.w("date format errors.")
            }
        } else {
            toast("Current video cannot be loaded.")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): VideoFragment {
            val videoFragment = VideoFragment()
            if (bundle != null) {
                videoFragment.arguments = bundle
            }
            return videoFragment
        }
    }
}
