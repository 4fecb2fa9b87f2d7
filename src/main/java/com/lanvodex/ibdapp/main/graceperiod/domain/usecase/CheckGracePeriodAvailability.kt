package com.lanvodex.ibdapp.main.graceperiod.domain.usecase

import com.lanvodex.ibdapp.main.graceperiod.domain.model.GracePeriodModel
import com.lanvodex.ibdapp.main.graceperiod.domain.repository.GracePeriodRepository
import com.lanvodex.ibdapp.utils.extensions.checkAvailabilityByHours
import com.lanvodex.ibdapp.utils.extensions.toDate
import javax.inject.Inject

class CheckGracePeriodAvailability @Inject constructor(
    private val repository: GracePeriodRepository,
) {
    /**
     * True when some billing system allows the alert and it was not shown in the last 24 hours.
     * A blank or unparseable stored date counts as never shown.
     */
    suspend operator fun invoke(gracePeriod: GracePeriodModel): Boolean {
        if (!gracePeriod.allowWAMgracePeriod && !gracePeriod.allowC3gracePeriod &&
            !gracePeriod.allowMosaicGracePeriod
        ) {
            return false
        }
        return repository.getLastDateShowed().toDate().checkAvailabilityByHours()
    }
}
