// Stand-in for the support-desk SDK v1's StringUtils (not served here).
package com.zendesk.util;

public final class StringUtils {
    private StringUtils() {}

    /** True for null or a string of only whitespace. */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
