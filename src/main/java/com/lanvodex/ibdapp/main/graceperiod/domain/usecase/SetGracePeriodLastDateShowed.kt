/*
 * Use case that records the current time, formatted by toDateString, as the grace-period alert's
 * last-shown date.
 */
package com.lanvodex.ibdapp.main.graceperiod.domain.usecase

import com.lanvodex.ibdapp.main.graceperiod.domain.repository.GracePeriodRepository
import com.lanvodex.ibdapp.utils.extensions.toDateString
import java.util.Date
import javax.inject.Inject

class SetGracePeriodLastDateShowed @Inject constructor(
    private val repository: GracePeriodRepository,
) {
    /**
     * Starts the 24-hour wait checked in CheckGracePeriodAvailability.
     */
    suspend operator fun invoke() {
        // Date() reads the device clock, so a wrong clock shifts the stored date.
        repository.saveLastDateShowed(Date().toDateString())
    }
}
