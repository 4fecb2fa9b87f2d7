// Stand-in for Amazon's ad SDK DTBAdSize (not served here): one slot size of a bid request.
package com.amazon.device.ads;

import com.amazon.aps.ads.model.ApsSlotInfoExtra;

public class DTBAdSize {
    private final int width;
    private final int height;
    private final String slotUUID;
    private ApsSlotInfoExtra slotInfoExtra;

    public DTBAdSize(int width, int height, String slotUUID) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
    }

    public void setSlotInfoExtra(ApsSlotInfoExtra slotInfoExtra) {
        this.slotInfoExtra = slotInfoExtra;
    }
}
