// Stand-in for the survey SDK's IQualtricsProjectEvaluationCallback (not served here): receives
// each intercept's targeting result by intercept id.
package com.qualtrics.digital;

import java.util.Map;

public interface IQualtricsProjectEvaluationCallback {
    void run(Map<String, TargetingResult> results);
}
