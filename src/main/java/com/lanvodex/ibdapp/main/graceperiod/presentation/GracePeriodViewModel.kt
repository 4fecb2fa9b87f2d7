/*
 * Lets the grace-period dialog run the SetGracePeriodLastDateShowed use case when it closes; the
 * work runs in viewModelScope, so clearing the view model first cancels it.
 */
package com.lanvodex.ibdapp.main.graceperiod.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvodex.ibdapp.main.graceperiod.domain.usecase.SetGracePeriodLastDateShowed
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GracePeriodViewModel @Inject constructor(
    private val setBannerLastDateShowed: SetGracePeriodLastDateShowed
) : ViewModel() {

    fun hideGraceAlert(): Job {
        return viewModelScope.launch {
            setBannerLastDateShowed.invoke()
        }
    }
}
