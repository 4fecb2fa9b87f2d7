// Stand-in for the video player SDK's EventType (not served here): the events a listener is
// added for.
package com.jwplayer.pub.api.events;

public enum EventType {
    PLAY, PAUSE, COMPLETE, TIME, SEEKED, MUTE, FULLSCREEN,
    AD_PLAY, AD_PAUSE, AD_COMPLETE, AD_CLICK, AD_IMPRESSION
}
