// Stand-in for the video player SDK's AdvertisingConfig (not served here): the base type of the
// player's ad configurations.
package com.jwplayer.pub.api.configuration.ads;

public abstract class AdvertisingConfig {
}
