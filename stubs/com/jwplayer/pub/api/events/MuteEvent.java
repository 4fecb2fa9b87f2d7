// Stand-in for the video player SDK's MuteEvent (not served here).
package com.jwplayer.pub.api.events;

public class MuteEvent {
    private final boolean mute;

    public MuteEvent(boolean mute) {
        this.mute = mute;
    }

    public boolean getMute() {
        return mute;
    }
}
