// Stand-in for the video player SDK's AdvertisingEvents (not served here): the ad listeners.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;

public interface AdvertisingEvents {
    interface OnAdPlayListener extends EventListener {
        void onAdPlay(AdPlayEvent adPlayEvent);
    }

    interface OnAdPauseListener extends EventListener {
        void onAdPause(AdPauseEvent adPauseEvent);
    }

    interface OnAdCompleteListener extends EventListener {
        void onAdComplete(AdCompleteEvent adCompleteEvent);
    }

    interface OnAdClickListener extends EventListener {
        void onAdClick(AdClickEvent adClickEvent);
    }

    interface OnAdImpressionListener extends EventListener {
        void onAdImpression(AdImpressionEvent adImpressionEvent);
    }
}
