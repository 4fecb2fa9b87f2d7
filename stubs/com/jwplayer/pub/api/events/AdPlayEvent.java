// Stand-in for the video player SDK's AdPlayEvent (not served here).
package com.jwplayer.pub.api.events;

public class AdPlayEvent {
}
