/*
 * Banner data contract for use cases; config fetch reports failure through Result, last-shown date
 * as plain string.
 */
package com.lanvodex.ibdapp.main.banner.domain.repository

import com.lanvodex.ibdapp.main.banner.domain.model.MarketingBannerModel

interface MarketingBannerRepository {
  suspend fun getMarketingBannerConfig(): Result<MarketingBannerModel>
  suspend fun getLastDateShowed(): String
  suspend fun saveLastDateShowed(value: String)
}
