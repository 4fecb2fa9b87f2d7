// Stand-in for the video player SDK's EventListener (not served here): what JWPlayer.addListener
// takes; each event's listener interface extends it.
package com.jwplayer.pub.api.events.listeners;

public interface EventListener {
}
