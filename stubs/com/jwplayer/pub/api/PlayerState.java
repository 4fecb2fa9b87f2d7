// Stand-in for the video player SDK's PlayerState (not served here).
package com.jwplayer.pub.api;

public enum PlayerState {
    IDLE, BUFFERING, PLAYING, PAUSED
}
