// Stand-in for the consent library's ConfigOption (not served here): campaign options; the
// stand-in keeps them on the campaign and has no legacy US privacy string to write.
package com.sourcepoint.cmplibrary.creation;

public enum ConfigOption {
    SUPPORT_LEGACY_USPSTRING
}
