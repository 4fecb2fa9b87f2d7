// Stand-in for the video player SDK's SeekedEvent (not served here): the position reached, in
// seconds.
package com.jwplayer.pub.api.events;

public class SeekedEvent {
    private final double position;

    public SeekedEvent(double position) {
        this.position = position;
    }

    public double getPosition() {
        return position;
    }
}
