// Stand-in for the video player SDK's CompleteEvent (not served here).
package com.jwplayer.pub.api.events;

public class CompleteEvent {
}
