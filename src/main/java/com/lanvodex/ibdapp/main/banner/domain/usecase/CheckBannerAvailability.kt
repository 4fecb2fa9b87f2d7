/*
 * Decides whether the banner may be shown by comparing the last-shown date string stored in the
 * repository with the current time.
 */
package com.lanvodex.ibdapp.main.banner.domain.usecase

import com.lanvodex.ibdapp.main.banner.domain.repository.MarketingBannerRepository
import com.lanvodex.ibdapp.utils.extensions.toDate
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CheckBannerAvailability @Inject constructor(
    private val repository: MarketingBannerRepository,
) {
    suspend operator fun invoke(): Boolean {

        val now = Date()

        val strDate = repository.getLastDateShowed()

        // A blank stored date, or one that toDate turns into null, counts as never shown, so the
        // banner is allowed.
        if (strDate.isBlank()) {
            return true
        }

        val lastDateShowed = strDate.toDate() ?: return true

        // The banner may be shown again once at least 24 hours have passed
        return TimeUnit.MILLISECONDS.toHours(now.time - lastDateShowed.time) >= 24
    }
}
