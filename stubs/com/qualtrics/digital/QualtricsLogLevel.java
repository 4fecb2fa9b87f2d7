// Stand-in for the survey SDK's QualtricsLogLevel (not served here).
package com.qualtrics.digital;

public enum QualtricsLogLevel {
    INFO
}
