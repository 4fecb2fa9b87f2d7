/*
 * Exposes the platform HardwareRenderer and RenderNode constructors as two static methods, and
 * each call returns a new instance.
 */
package com.lanvodex.ibdapp.utils;

import android.graphics.HardwareRenderer;
import android.graphics.RenderNode;

// Factory methods for the hardware rendering classes
public final class ApiModelHelper {
    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

    public static RenderNode createRenderNode(String name) {
        return new RenderNode(name);
    }
}
