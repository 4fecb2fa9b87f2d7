// Stand-in for the video player SDK's AdCompleteEvent (not served here).
package com.jwplayer.pub.api.events;

public class AdCompleteEvent {
}
