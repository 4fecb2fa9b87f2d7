package com.lanvodex.ibdapp;

/**
 * Holder of the avgblur script's bitcode, which ScriptC_avgblur hands to the RenderScript runtime.
 * The Android build makes this class from avgblur.rs with the RenderScript compiler; that source
 * is not in the tree and no such compiler is used here, so this class holds NO bitcode: both
 * arrays are empty. Under Robolectric, where RenderScript's native calls do nothing, the script
 * object can still be created; on a device, loading it fails with RSRuntimeException.
 */
public class avgblurBitCode {
    private static final byte[] BIT_CODE_32 = new byte[0];
    private static final byte[] BIT_CODE_64 = new byte[0];

    public static byte[] getBitCode32() {
        return BIT_CODE_32;
    }

    public static byte[] getBitCode64() {
        return BIT_CODE_64;
    }
}
