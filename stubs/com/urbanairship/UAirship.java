// Stand-in for the push SDK's UAirship (not served here; push is a service that isn't rebuilt):
// the shared instance with its push and privacy managers, which keep what they are told.
package com.urbanairship;

import com.urbanairship.push.PushManager;

public final class UAirship {
    private static final UAirship SHARED = new UAirship();

    private final PushManager pushManager = new PushManager();
    private final PrivacyManager privacyManager = new PrivacyManager();

    private UAirship() {}

    public static UAirship shared() {
        return SHARED;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }
}
