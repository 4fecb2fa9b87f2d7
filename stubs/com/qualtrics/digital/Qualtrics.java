// Stand-in for the survey SDK's Qualtrics (not served here; the survey service can't be
// reached): initialisation completes with the project known but empty, so an evaluation finds no
// intercept that passes and nothing is displayed. Callbacks come on the main thread.
package com.qualtrics.digital;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public final class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private QualtricsLogLevel logLevel;

    private Qualtrics() {}

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void setLogLevel(QualtricsLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void initializeProject(String brandId, String projectId, String extRefId, Context context,
                                  IQualtricsProjectInitializationCallback callback) {
        mainHandler.post(callback::run);
    }

    public void evaluateProject(IQualtricsProjectEvaluationCallback callback) {
        mainHandler.post(() -> callback.run(Collections.emptyMap()));
    }

    /** Shows the intercept's survey; the stand-in has no intercept to show. */
    public boolean displayIntercept(Context context, String interceptId) {
        return false;
    }
}
