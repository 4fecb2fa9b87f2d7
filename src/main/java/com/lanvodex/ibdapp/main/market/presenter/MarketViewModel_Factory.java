/*
 * Builds MarketViewModel for Dagger from three use cases: two grace-period ones and
 * GetMarketExposure. The factory stores one provider per dependency. Each get call draws a fresh
 * value from all three in constructor order, then calls newInstance, which invokes the
 * MarketViewModel constructor. Callers can build the factory through either create or the public
 * constructor; both take the same three providers.
 */
package com.lanvodex.ibdapp.main.market.presenter;

import com.lanvodex.ibdapp.main.graceperiod.domain.usecase.CheckGracePeriodAvailability;
import com.lanvodex.ibdapp.main.graceperiod.domain.usecase.GetGracePeriod;
import com.lanvodex.ibdapp.main.market.domain.usecase.GetMarketExposure;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketViewModel_Factory implements Factory<MarketViewModel> {
  private final Provider<GetGracePeriod> getGracePeriodProvider;

  private final Provider<CheckGracePeriodAvailability> checkGracePeriodAvailabilityProvider;

  private final Provider<GetMarketExposure> getMarketExposureUseCaseProvider;

  public MarketViewModel_Factory(Provider<GetGracePeriod> getGracePeriodProvider,
      Provider<CheckGracePeriodAvailability> checkGracePeriodAvailabilityProvider,
      Provider<GetMarketExposure> getMarketExposureUseCaseProvider) {
    this.getGracePeriodProvider = getGracePeriodProvider;
    this.checkGracePeriodAvailabilityProvider = checkGracePeriodAvailabilityProvider;
    this.getMarketExposureUseCaseProvider = getMarketExposureUseCaseProvider;
  }

  @Override
  public MarketViewModel get() {
    // Argument order must match the MarketViewModel constructor: grace period, then availability
    // check, then market exposure. The three types differ, so a swapped order would not compile.
    return newInstance(getGracePeriodProvider.get(), checkGracePeriodAvailabilityProvider.get(), getMarketExposureUseCaseProvider.get());
  }

  public static MarketViewModel_Factory create(
      Provider<GetGracePeriod> getGracePeriodProvider,
      Provider<CheckGracePeriodAvailability> checkGracePeriodAvailabilityProvider,
      Provider<GetMarketExposure> getMarketExposureUseCaseProvider) {
    return new MarketViewModel_Factory(getGracePeriodProvider, checkGracePeriodAvailabilityProvider, getMarketExposureUseCaseProvider);
  }

  // Despite their Provider suffix, these parameters receive resolved use-case objects, not
  // providers.
  public static MarketViewModel newInstance(GetGracePeriod getGracePeriodProvider,
      CheckGracePeriodAvailability checkGracePeriodAvailabilityProvider,
      GetMarketExposure getMarketExposureUseCaseProvider) {
    return new MarketViewModel(getGracePeriodProvider, checkGracePeriodAvailabilityProvider, getMarketExposureUseCaseProvider);
  }
}
