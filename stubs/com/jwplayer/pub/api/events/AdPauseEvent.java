// Stand-in for the video player SDK's AdPauseEvent (not served here).
package com.jwplayer.pub.api.events;

public class AdPauseEvent {
}
