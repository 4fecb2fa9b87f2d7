// Stand-in for the video player SDK's FullscreenEvent (not served here).
package com.jwplayer.pub.api.events;

public class FullscreenEvent {
    private final boolean fullscreen;

    public FullscreenEvent(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean getFullscreen() {
        return fullscreen;
    }
}
