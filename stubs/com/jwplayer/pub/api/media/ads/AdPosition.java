// Stand-in for the video player SDK's AdPosition (not served here): where an ad break plays.
package com.jwplayer.pub.api.media.ads;

public enum AdPosition {
    PRE, MID, POST
}
