/*
 * Creates GetMarketExposure use cases by calling the constructor with a MarketRepository drawn
 * from the stored provider on each get. The static newInstance does the same construction for
 * callers that already hold a repository. Unlike the module-based factory, it does no null check
 * on the result.
 */
package com.lanvodex.ibdapp.main.market.domain.usecase;

import com.lanvodex.ibdapp.main.market.domain.repository.MarketRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMarketExposure_Factory implements Factory<GetMarketExposure> {
  private final Provider<MarketRepository> repositoryProvider;

  public GetMarketExposure_Factory(Provider<MarketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMarketExposure get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMarketExposure_Factory create(Provider<MarketRepository> repositoryProvider) {
    return new GetMarketExposure_Factory(repositoryProvider);
  }

  public static GetMarketExposure newInstance(MarketRepository repository) {
    return new GetMarketExposure(repository);
  }
}
