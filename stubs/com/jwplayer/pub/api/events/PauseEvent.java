// Stand-in for the video player SDK's PauseEvent (not served here): carries the state the player left.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.PlayerState;

public class PauseEvent {
    private final PlayerState oldState;

    public PauseEvent(PlayerState oldState) {
        this.oldState = oldState;
    }

    public PlayerState getOldState() {
        return oldState;
    }
}
