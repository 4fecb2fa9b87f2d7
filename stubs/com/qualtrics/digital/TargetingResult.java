// Stand-in for the survey SDK's TargetingResult (not served here): whether an intercept's
// targeting passed.
package com.qualtrics.digital;

public final class TargetingResult {
    private final boolean passed;

    public TargetingResult(boolean passed) {
        this.passed = passed;
    }

    public boolean passed() {
        return passed;
    }
}
