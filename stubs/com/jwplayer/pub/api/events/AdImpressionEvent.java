// Stand-in for the video player SDK's AdImpressionEvent (not served here): the ad that made an
// impression. The stand-in player plays no ads (their tags can't be fetched here), so it never
// sends one.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdPosition;

public class AdImpressionEvent {
    private final JWPlayer player;
    private final String adId;
    private final AdPosition adPosition;
    private final String adTitle;
    private final String tag;
    private final Double skipOffset;
    private final String creativeId;
    private final String adSystem;

    public AdImpressionEvent(JWPlayer player, String adId, AdPosition adPosition, String adTitle, String tag,
                             Double skipOffset, String creativeId, String adSystem) {
        this.player = player;
        this.adId = adId;
        this.adPosition = adPosition;
        this.adTitle = adTitle;
        this.tag = tag;
        this.skipOffset = skipOffset;
        this.creativeId = creativeId;
        this.adSystem = adSystem;
    }

    public JWPlayer getPlayer() {
        return player;
    }

    public String getAdId() {
        return adId;
    }

    public AdPosition getAdPosition() {
        return adPosition;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getTag() {
        return tag;
    }

    public Double getSkipOffset() {
        return skipOffset;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getAdSystem() {
        return adSystem;
    }
}
