/*
 * Returns the repository's marketing banner configuration unchanged; any failure arrives inside
 * the Result rather than being handled here.
 */
package com.lanvodex.ibdapp.main.banner.domain.usecase

import com.lanvodex.ibdapp.main.banner.domain.model.MarketingBannerModel
import com.lanvodex.ibdapp.main.banner.domain.repository.MarketingBannerRepository
import javax.inject.Inject

class GetMarketingBannerConfig @Inject constructor(
    private val repository: MarketingBannerRepository,
) {
    suspend operator fun invoke(): Result<MarketingBannerModel> {
        return repository.getMarketingBannerConfig()
    }
}
