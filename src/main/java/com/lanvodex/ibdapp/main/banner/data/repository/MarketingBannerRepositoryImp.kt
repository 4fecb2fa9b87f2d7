/*
 * Fetches the banner config from the remote source and maps it to the domain model, and reads or
 * stores the last-shown date through the local source. A remote failure is passed on as a failed
 * Result, and a mapping error is caught into one.
 */
package com.lanvodex.ibdapp.main.banner.data.repository

import com.lanvodex.ibdapp.main.banner.data.datasource.MarketingBannerLocalDataSource
import com.lanvodex.ibdapp.main.banner.data.datasource.MarketingBannerRemoteDataSource
import com.lanvodex.ibdapp.main.banner.domain.model.MarketingBannerModel
import com.lanvodex.ibdapp.main.banner.domain.repository.MarketingBannerRepository

import javax.inject.Inject

class MarketingBannerRepositoryImp @Inject constructor(
  private val remoteDataSource: MarketingBannerRemoteDataSource,
  private val localDataSource: MarketingBannerLocalDataSource
) : MarketingBannerRepository {

  override suspend fun getMarketingBannerConfig(): Result<MarketingBannerModel> {
    val result = remoteDataSource.getMarketingBannerConfig()
    return if (result.isSuccess) {
      // Mapping failures are reported as a failed result instead of being thrown
      runCatching { result.getOrThrow().configuration.marketingBanner.toModel() }
    } else {
      // A failed Result always carries an exception, so the !! only unwraps it; it is rewrapped
      // because the success type differs.
      Result.failure(result.exceptionOrNull()!!)
    }
  }

  override suspend fun getLastDateShowed(): String {
    // A missing stored date comes back as an empty string rather than null.
    return localDataSource.getLastDateShowed() ?: ""
  }

  override suspend fun saveLastDateShowed(value: String) {
    localDataSource.saveLastDateShowed(value)
  }
}
