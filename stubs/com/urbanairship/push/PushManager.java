// Stand-in for the push SDK's PushManager (not served here): keeps whether the user's
// notifications are on; no push service is reached.
package com.urbanairship.push;

public final class PushManager {
    private volatile boolean userNotificationsEnabled;

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }
}
