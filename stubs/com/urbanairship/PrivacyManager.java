// Stand-in for the push SDK's PrivacyManager (not served here): the set of enabled features, a
// bit mask that enable and disable change.
package com.urbanairship;

public final class PrivacyManager {
    private int enabledFeatures;

    public synchronized void enable(int... features) {
        for (int feature : features) enabledFeatures |= feature;
    }

    public synchronized void disable(int... features) {
        for (int feature : features) enabledFeatures &= ~feature;
    }
}
