// Stand-in for Amazon's ad SDK ApsSlotInfoExtra (not served here): a slot's placement details.
package com.amazon.aps.ads.model;

public class ApsSlotInfoExtra {
    public enum PosOption { ABOVE_THE_FOLD }

    public enum VideoPlcmtOption { INSTREAM }

    public enum VideoStartDelayOption { PRE_ROLL }

    private PosOption pos;
    private VideoPlcmtOption videoPlcmt;
    private VideoStartDelayOption videoStartDelay;

    public void setPos(PosOption pos) {
        this.pos = pos;
    }

    public void setVideoPlcmt(VideoPlcmtOption videoPlcmt) {
        this.videoPlcmt = videoPlcmt;
    }

    public void setVideoStartDelay(VideoStartDelayOption videoStartDelay) {
        this.videoStartDelay = videoStartDelay;
    }
}
