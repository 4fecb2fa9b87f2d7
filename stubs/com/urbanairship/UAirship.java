// Stand-in for the push SDK's UAirship (not served here; push is a service that isn't rebuilt):
// the shared instance with its push and privacy managers, which keep what they are told, and its
// channel, which has no id because no push service registers one here.
package com.urbanairship;

import com.urbanairship.push.PushManager;

public final class UAirship {
    private static final UAirship SHARED = new UAirship();

    private final PushManager pushManager = new PushManager();
    private final PrivacyManager privacyManager = new PrivacyManager();
    private final Channel channel = new Channel();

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

    public Channel getChannel() {
        return channel;
    }

    public static final class Channel {
        private Channel() {}

        public String getId() {
            return null;
        }
    }
}
