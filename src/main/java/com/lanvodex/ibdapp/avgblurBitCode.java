package com.lanvodex.ibdapp;

/**
 * Holder of the avgblur script's bitcode, which ScriptC_avgblur hands to the RenderScript runtime.
 * The Android build makes this class from avgblur.rs with the RenderScript compiler; that source
 * is not in the tree and no such compiler is used here, so this class holds NO bitcode: both
 * arrays are empty, and creating the script fails. (Under Robolectric on SDK 35 the platform's
 * ScriptC refuses to create any script before it reads the bitcode.) Only the old
 * utils/BlurBuilder, used by the unreferenced GigyaFragment, creates this script.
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
