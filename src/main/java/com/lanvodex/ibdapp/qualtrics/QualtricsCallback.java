/*
 * Receives the results of a Qualtrics project evaluation and, for each intercept whose targeting
 * passed, asks the Qualtrics SDK to show that intercept, using the context captured at
 * construction.
 */
package com.lanvodex.ibdapp.qualtrics;

import android.content.Context;

import com.qualtrics.digital.IQualtricsProjectEvaluationCallback;
import com.qualtrics.digital.Qualtrics;
import com.qualtrics.digital.TargetingResult;

import java.util.Map;

public class QualtricsCallback implements IQualtricsProjectEvaluationCallback {
    private final Context context;

    public QualtricsCallback(Context context) {
        this.context = context;
    }
    @Override
    public void run(Map<String, TargetingResult> results) {
        for (Map.Entry<String, TargetingResult> entry : results.entrySet()) {
            if (entry.getValue().passed()) {
                Qualtrics.instance().displayIntercept(context, entry.getKey());
            }
        }
    }
}
