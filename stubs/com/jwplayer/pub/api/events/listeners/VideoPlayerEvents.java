// Stand-in for the video player SDK's VideoPlayerEvents (not served here): the content playback
// listeners.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;

public interface VideoPlayerEvents {
    interface OnPlayListener extends EventListener {
        void onPlay(PlayEvent playEvent);
    }

    interface OnPauseListener extends EventListener {
        void onPause(PauseEvent pauseEvent);
    }

    interface OnCompleteListener extends EventListener {
        void onComplete(CompleteEvent completeEvent);
    }

    interface OnTimeListener extends EventListener {
        void onTime(TimeEvent timeEvent);
    }

    interface OnSeekedListener extends EventListener {
        void onSeeked(SeekedEvent seekedEvent);
    }

    interface OnMuteListener extends EventListener {
        void onMute(MuteEvent muteEvent);
    }

    interface OnFullscreenListener extends EventListener {
        void onFullscreen(FullscreenEvent fullscreenEvent);
    }
}
