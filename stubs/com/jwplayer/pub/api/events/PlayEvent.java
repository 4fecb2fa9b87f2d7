// Stand-in for the video player SDK's PlayEvent (not served here): carries the state the player left.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.PlayerState;

public class PlayEvent {
    private final PlayerState oldState;

    public PlayEvent(PlayerState oldState) {
        this.oldState = oldState;
    }

    public PlayerState getOldState() {
        return oldState;
    }
}
