/*
 * Supplies MarketingBannerViewModel instances to Dagger from three providers, one for each use
 * case the view model takes: the config lookup, the availability check and the last-shown-date
 * setter. get resolves all three providers on every call and passes the results to newInstance,
 * which calls the constructor. create only stores the providers, so no use case is built until get
 * runs.
 */
package com.lanvodex.ibdapp.main.banner.presentation;

import com.lanvodex.ibdapp.main.banner.domain.usecase.CheckBannerAvailability;
import com.lanvodex.ibdapp.main.banner.domain.usecase.GetMarketingBannerConfig;
import com.lanvodex.ibdapp.main.banner.domain.usecase.SetBannerLastDateShowed;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarketingBannerViewModel_Factory implements Factory<MarketingBannerViewModel> {
  private final Provider<GetMarketingBannerConfig> getBannerConfigProvider;

  private final Provider<CheckBannerAvailability> checkBannerAvailabilityProvider;

  private final Provider<SetBannerLastDateShowed> setBannerLastDateShowedProvider;

  public MarketingBannerViewModel_Factory(
      Provider<GetMarketingBannerConfig> getBannerConfigProvider,
      Provider<CheckBannerAvailability> checkBannerAvailabilityProvider,
      Provider<SetBannerLastDateShowed> setBannerLastDateShowedProvider) {
    this.getBannerConfigProvider = getBannerConfigProvider;
    this.checkBannerAvailabilityProvider = checkBannerAvailabilityProvider;
    this.setBannerLastDateShowedProvider = setBannerLastDateShowedProvider;
  }

  @Override
  public MarketingBannerViewModel get() {
    // The providers are resolved in the constructor's parameter order. All three types differ, so
    // putting them in the wrong order fails to compile rather than mixing up the use cases.
    return newInstance(getBannerConfigProvider.get(), checkBannerAvailabilityProvider.get(), setBannerLastDateShowedProvider.get());
  }

  public static MarketingBannerViewModel_Factory create(
      Provider<GetMarketingBannerConfig> getBannerConfigProvider,
      Provider<CheckBannerAvailability> checkBannerAvailabilityProvider,
      Provider<SetBannerLastDateShowed> setBannerLastDateShowedProvider) {
    return new MarketingBannerViewModel_Factory(getBannerConfigProvider, checkBannerAvailabilityProvider, setBannerLastDateShowedProvider);
  }

  public static MarketingBannerViewModel newInstance(GetMarketingBannerConfig getBannerConfig,
      CheckBannerAvailability checkBannerAvailability,
      SetBannerLastDateShowed setBannerLastDateShowed) {
    return new MarketingBannerViewModel(getBannerConfig, checkBannerAvailability, setBannerLastDateShowed);
  }
}
