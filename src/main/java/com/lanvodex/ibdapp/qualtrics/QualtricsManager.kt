/*
 * Singleton wrapper around the Qualtrics SDK that tracks two flags. initialize() starts the
 * project and sets initialized only when the SDK's completion callback runs.
 * startQualtricsEvaluation() sets evaluationCalled before it evaluates. prepareForEvaluation
 * combines the two flags, so it is true only after initialization completes and before the first
 * evaluation request.
 */
package com.lanvodex.ibdapp.qualtrics

import android.content.Context
import com.RuntimeBuildConfig
import com.lanvodex.ibdapp.MyApplication
import com.lanvodex.ibdapp.utils.LoginUtils
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.QualtricsLogLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

object QualtricsManager {
    private val evaluationCalled = MutableStateFlow(false)

    private val initialized = MutableStateFlow(false)

    // Emits true once the SDK is initialized and no evaluation has been started yet
    val prepareForEvaluation: Flow<Boolean> = combine(evaluationCalled, initialized) { evaluated, initialized ->
        !evaluated && initialized
    }

    fun initialize() {
        val context = MyApplication.getContext()
        Qualtrics.instance().setLogLevel(QualtricsLogLevel.INFO)
        // A UID is passed only if the user is logged in and the stored UID differs from
        // LoginUtils.DEFAULT_UID.
        val uid = if (LoginUtils.isLogin() && LoginUtils.getUID() != LoginUtils.DEFAULT_UID) {
            LoginUtils.getUID()
        } else {
            null//uid(optional) in case the user no logged-in we should pass null
        }


        Qualtrics.instance().initializeProject(
            RuntimeBuildConfig.QUALTRICS_BRAND_ID,
            RuntimeBuildConfig.QUALTRICS_PROJECT_ID,
            uid,
            context
        ) {
            initialized.value = true
        }
    }

    fun startQualtricsEvaluation(context: Context) {
        // Nothing resets this flag, so prepareForEvaluation stays false from here on.
        evaluationCalled.value = true
        Qualtrics.instance().evaluateProject(QualtricsCallback(context))
    }
}
