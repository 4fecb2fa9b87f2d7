/*
 * Use case that returns the repository's grace-period result unchanged, with any failure carried
 * inside the Result.
 */
package com.lanvodex.ibdapp.main.graceperiod.domain.usecase

import com.lanvodex.ibdapp.main.graceperiod.domain.model.GracePeriodModel
import com.lanvodex.ibdapp.main.graceperiod.domain.repository.GracePeriodRepository
import javax.inject.Inject

class GetGracePeriod @Inject constructor(
    private val repository: GracePeriodRepository,
) {
    suspend operator fun invoke(): Result<GracePeriodModel> = repository.getGracePeriod()
}
