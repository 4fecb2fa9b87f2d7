/*
 * Stores the current time as the banner's last-shown date string, which CheckBannerAvailability
 * parses back with toDate to enforce its 24-hour gap.
 */
package com.lanvodex.ibdapp.main.banner.domain.usecase

import com.lanvodex.ibdapp.main.banner.domain.repository.MarketingBannerRepository
import com.lanvodex.ibdapp.utils.extensions.toDateString
import java.util.Date
import javax.inject.Inject

class SetBannerLastDateShowed @Inject constructor(
    private val repository: MarketingBannerRepository,
) {
    suspend operator fun invoke() {
        val now = Date()
        repository.saveLastDateShowed(now.toDateString())
    }
}
