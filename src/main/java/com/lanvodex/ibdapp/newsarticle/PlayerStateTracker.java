package com.lanvodex.ibdapp.newsarticle;

import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.MyApplication;
import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.utils.TimeFormatter;
import com.lanvodex.ibdapp.widgets.MyJwPlayerView;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.HashMap;

/**
 * This class implements JW Player event callbacks, it listens to the player state and send signal to respective
 * frameworks, such as UAC, Adobe Analytics DTM.
 * <p/>
 * In the onTime event handler, milestones 0, 25, 50, 75, 100 are tracked by calling uac and adobe.
 */

public class PlayerStateTracker implements VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnPlayListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdClickListener, VideoPlayerEvents.OnFullscreenListener, AdvertisingEvents.OnAdCompleteListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnTimeListener {

    /**
     * These are the only keys that embedded-video data may override. Any other key in that map is
     * ignored by trackVideoDTM.
     */
    public static final String[] VIDEO_DTM_TAG_NAMES = {"videoName", "videoLength", "videoCategory", "videoProducer", "videoPublishDate"};

    /**
     * _digitalData is only set if it's Embedded video, need to override digital data other than the normal ones
     */
    private HashMap<String, String> _digitalData;

    private MyJwPlayerView playerView;

    private boolean hasTrackedStart = false;
    private boolean hasTracked25 = false;
    private boolean hasTracked50 = false;
    private boolean hasTracked75 = false;
    private boolean hasTrackedEnd = false;

    private UACAnalytics uacAnalytics;

    /**
     * The constructor writes video fields into the app-wide digital data, replacing whatever an
     * earlier tracker set.
     */
    public PlayerStateTracker(MyJwPlayerView playerView, NewsBean newsBean, UACAnalytics analyticsController) {
        this.playerView = playerView;
        this.uacAnalytics = analyticsController;

        initializeDTM(newsBean, playerView.getJwPlayer().getDuration());
    }

    private void initializeDTM(NewsBean newsBean, double playerDuration) {
        MyApplication.getGlobalMyApp().setDigitalData("videoName", newsBean.getTitle());
        // Duration is divided by 1000, so 90000 gives 90.0. Zero or negative gives 0.
        MyApplication.getGlobalMyApp().setDigitalData("videoLength", Double.valueOf(playerDuration > 0 ? playerDuration / 1000 : 0));
        // if the category is empty, use a default one
        MyApplication.getGlobalMyApp().setDigitalData("videoCategory", newsBean.getColumn().isEmpty() ? "IBD Videos" : newsBean.getColumn());
        String author = newsBean.getAuthor();
        MyApplication.getGlobalMyApp().setDigitalData("videoProducer", author);
        MyApplication.getGlobalMyApp().setDigitalData("videoPublishDate", TimeFormatter.convertEastern2PacificTime(newsBean.getPublishDate()));
    }

    /**
     * set embedded video dtm tracking data
     * @param dtmData - video dtm tracking data
     */
    public void setEmbeddedVideoDTMTrackingData(HashMap<String, String> dtmData) {
        _digitalData = dtmData;
    }

    /**
     * video dtm tracking
     * @param eventName - track event name
     */
    public void trackVideoDTM(String eventName) {
        // If embedded video, set digitalData from embedded video dtm tracking data
        if (_digitalData != null)
            for (String tag: VIDEO_DTM_TAG_NAMES)
                if (_digitalData.containsKey(tag))
                    MyApplication.getGlobalMyApp().setDigitalData(tag, _digitalData.get(tag));

        // Embedded overrides are written into the shared digital data and stay there after this
        // call, so later events from any tracker carry them too. A null map keeps the constructor
        // values.
        ADBManager.trackAction(eventName, MyApplication.getGlobalMyApp().getDigitalData());
    }

    /**
     * When ad is done playing
     *
     * @param adCompleteEvent vast@jwp com.jwplayer.pub.api.events.AdCompleteEvent object
     */
    @Override
    public void onAdComplete(AdCompleteEvent adCompleteEvent) {
        // Ad completion clears adsShowing, whereas onAdPause clears only adsPlaying.
        trackVideoDTM("videoPreRollEnd");
        uacAnalytics.onVideoPlayerAdvertisementComplete();

        playerView.setAdsShowing(false);
    }

    /**
     * When the ad is paused by the user
     *
     * @param adPauseEvent vast@jwp com.jwplayer.pub.api.events.AdPauseEvent object
     */
    @Override
    public void onAdPause(AdPauseEvent adPauseEvent) {
        // Pausing an ad leaves adsShowing true, so fullscreen changes still go to
        // setFullscreenAdsEvent.
        if (playerView != null)
            playerView.setAdsPlaying(false);
    }

    /**
     * When the ad begins playing
     *
     * @param adPlayEvent vast@jwp com.jwplayer.pub.api.events.AdPlayEvent object
     */
    @Override
    public void onAdPlay(AdPlayEvent adPlayEvent) {
        playerView.setAdsShowing(true);
        playerView.setAdsPlaying(true);
        trackVideoDTM("videoAdPreRoll");
    }

    /**
     * When the player has reached the end of media
     *
     * @param completeEvent vast@jwp com.jwplayer.pub.api.events.CompleteEvent object
     */
    @Override
    public void onComplete(CompleteEvent completeEvent) {
        trackVideoDTM("videoComplete");
        uacAnalytics.onVideoPlaybackComplete();
    }


    /**
     * UAC track.
     *
     * @param adClickEvent vast@jwp com.jwplayer.pub.api.events.AdClickEvent object
     */
    @Override
    public void onAdClick(AdClickEvent adClickEvent) {
        uacAnalytics.onVideoPlayerAdvertisementClick();
    }

    /**
     * UAC track.
     *
     * @param adImpressionEvent vast@jwp com.jwplayer.pub.api.events.AdImpressionEvent object
     */
    @Override
    public void onAdImpression(AdImpressionEvent adImpressionEvent) {
        uacAnalytics.onVideoPlayerAdvertisementStart(adImpressionEvent);
    }

    /**
     * After the playhead has moved
     *
     * @param seekedEvent vast@jwp com.jwplayer.pub.api.events.SeekedEvent object
     */
    @Override
    public void onSeeked(SeekedEvent seekedEvent) {
        // The position is truncated rather than rounded: 12.9 becomes 12.
        uacAnalytics.onVideoPlayerSeekCompleted((long) seekedEvent.getPosition());
    }

    /**
     * When the player has entered or exited fullscreen mode
     *
     * @param fullscreenEvent vast@jwp com.jwplayer.pub.api.events.FullscreenEvent object
     */
    @Override
    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        boolean isFullscreen = fullscreenEvent.getFullscreen();
        // Fullscreen changes are forwarded only while an ad is showing.
        if (playerView != null && playerView.isAdsShowing())
            playerView.setFullscreenAdsEvent(isFullscreen);
    }

    /**
     * When the player has been muted or un-muted
     *
     * @param muteEvent vast@jwp com.jwplayer.pub.api.events.MuteEvent object
     */
    @Override
    public void onMute(MuteEvent muteEvent) {
        // Only muting is tracked; unmuting sends nothing.
        if (muteEvent.getMute()) {
            trackVideoDTM("videoMute");
        }
    }

    /**
     * When the player has paused playback
     *
     * @param pauseEvent vast@jwp com.jwplayer.pub.api.events.PauseEvent object
     */
    @Override
    public void onPause(PauseEvent pauseEvent) {
        // Only pauses out of PLAYING are counted. A pause from any other state sends nothing.
        if (pauseEvent.getOldState().equals(PlayerState.PLAYING)) {
            trackVideoDTM("videoPause");
            uacAnalytics.onVideoPlayerPaused();
        }
    }

    /**
     * Adobe / UAC track.
     *
     * @param playEvent vast@jwp com.jwplayer.pub.api.events.PlayEvent object
     */
    @Override
    public void onPlay(PlayEvent playEvent) {
        // Only a return from PAUSED counts as a resume. The first play is not tracked here; onTime
        // reports the start.
        if (playEvent.getOldState().equals(PlayerState.PAUSED)) {
            trackVideoDTM("videoResume");
            uacAnalytics.onVideoPlayerPlay();
        }
    }

    /**
     * Periodically while playing
     *
     * @param timeEvent vast@jwp com.jwplayer.pub.api.events.TimeEvent object
     */
    @Override
    public void onTime(TimeEvent timeEvent) {
        // Each milestone fires at most once per tracker. The flags are never reset, so a replay
        // sends nothing.
        double totalDuration = timeEvent.getDuration();
        double position = timeEvent.getPosition();
        // Example: position 60 of duration 200 gives 0.3, which is the 25% milestone. The bounds
        // are strict, so exactly 0.25 still counts as the start.
        double percentage = position / totalDuration;
        // 100% needs the position to equal the duration exactly and sends no DTM event;
        // videoComplete comes from onComplete.
        if (percentage == 1.0d) {
            if (!hasTrackedEnd) {
                uacAnalytics.onVideoPlaybackCheckpointReached(100);
                hasTrackedEnd = true;
            }
        } else if (percentage > 0.75d) {
            if (!hasTracked75) {
                trackVideoDTM("video75");
                uacAnalytics.onVideoPlaybackCheckpointReached(75);
                hasTracked75 = true;
            }
        } else if (percentage > 0.50d) {
            if (!hasTracked50) {
                trackVideoDTM("video50");
                uacAnalytics.onVideoPlaybackCheckpointReached(50);
                hasTracked50 = true;
            }
        } else if (percentage > 0.25d) {
            if (!hasTracked25) {
                trackVideoDTM("video25");
                uacAnalytics.onVideoPlaybackCheckpointReached(25);
                hasTracked25 = true;
            }
        } else {
            // A zero duration at position 0 gives NaN, which fails every comparison above and
            // lands here.
            if (!hasTrackedStart) {
                hasTrackedStart = true;
                trackVideoDTM("videoStart");
                uacAnalytics.onVideoPlaybackCheckpointReached(0);
            }
        }
    }

    public MyJwPlayerView getPlayerView() {
        return playerView;
    }
}
