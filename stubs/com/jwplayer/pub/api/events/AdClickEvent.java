// Stand-in for the video player SDK's AdClickEvent (not served here).
package com.jwplayer.pub.api.events;

public class AdClickEvent {
}
