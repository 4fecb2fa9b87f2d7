// Stand-in for the consent library's PMTab (not served here): the privacy manager tab to open.
package com.sourcepoint.cmplibrary.model;

public enum PMTab {
    DEFAULT
}
