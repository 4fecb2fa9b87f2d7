// Stand-in for the video player SDK's JWPlayer (not served here; the renderer isn't rebuilt): a
// player without rendering. It takes a playlist and reports to the registered listeners the state
// changes that play, pause and stop make (PLAY and PAUSE with the state left) and the fullscreen
// changes, which it hands to the app's FullscreenHandler. No media is decoded, so the duration is
// 0 and no time events come; ad tags can't be fetched here, so no ad plays.
package com.jwplayer.pub.api;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class JWPlayer {
    private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);
    private List<PlaylistItem> playlist;
    private PlayerState state = PlayerState.IDLE;
    private boolean fullscreen;
    private FullscreenHandler fullscreenHandler;

    public void addListener(EventType eventType, EventListener listener) {
        List<EventListener> list = listeners.get(eventType);
        if (list == null) listeners.put(eventType, list = new ArrayList<>());
        list.add(listener);
    }

    public void setup(PlayerConfig config) {
        stop();
        playlist = config.getPlaylist();
        if (config.getAutostart()) play();
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public PlayerState getState() {
        return state;
    }

    public double getDuration() {
        return 0;
    }

    public void play() {
        if (playlist == null || playlist.isEmpty() || state == PlayerState.PLAYING) return;
        PlayerState oldState = state;
        state = PlayerState.PLAYING;
        PlayEvent event = new PlayEvent(oldState);
        for (EventListener listener : listenersOf(EventType.PLAY)) {
            ((VideoPlayerEvents.OnPlayListener) listener).onPlay(event);
        }
    }

    public void pause() {
        if (state != PlayerState.PLAYING) return;
        state = PlayerState.PAUSED;
        PauseEvent event = new PauseEvent(PlayerState.PLAYING);
        for (EventListener listener : listenersOf(EventType.PAUSE)) {
            ((VideoPlayerEvents.OnPauseListener) listener).onPause(event);
        }
    }

    /** Pauses the ad that plays; no ad plays in the stand-in. */
    public void pauseAd(boolean pause) {
    }

    public void stop() {
        state = PlayerState.IDLE;
    }

    public boolean getFullscreen() {
        return fullscreen;
    }

    public void setFullscreenHandler(FullscreenHandler handler) {
        fullscreenHandler = handler;
    }

    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        if (this.fullscreen == fullscreen) return;
        this.fullscreen = fullscreen;
        if (fullscreenHandler != null) {
            fullscreenHandler.onAllowRotationChanged(allowRotation);
            if (fullscreen) {
                fullscreenHandler.onFullscreenRequested();
            } else {
                fullscreenHandler.onFullscreenExitRequested();
            }
        }
        FullscreenEvent event = new FullscreenEvent(fullscreen);
        for (EventListener listener : listenersOf(EventType.FULLSCREEN)) {
            ((VideoPlayerEvents.OnFullscreenListener) listener).onFullscreen(event);
        }
    }

    private List<EventListener> listenersOf(EventType eventType) {
        List<EventListener> list = listeners.get(eventType);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
