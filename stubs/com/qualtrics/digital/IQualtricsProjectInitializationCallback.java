// Stand-in for the survey SDK's project initialisation callback (not served here).
package com.qualtrics.digital;

public interface IQualtricsProjectInitializationCallback {
    void run();
}
