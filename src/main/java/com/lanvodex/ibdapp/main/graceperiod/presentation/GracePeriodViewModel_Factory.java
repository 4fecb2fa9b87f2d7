/*
 * Builds GracePeriodViewModel instances for Dagger. get() takes a SetGracePeriodLastDateShowed use
 * case from the stored provider and passes it to newInstance, which calls the view model's
 * constructor. create wraps a provider in a new factory.
 */
package com.lanvodex.ibdapp.main.graceperiod.presentation;

import com.lanvodex.ibdapp.main.graceperiod.domain.usecase.SetGracePeriodLastDateShowed;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GracePeriodViewModel_Factory implements Factory<GracePeriodViewModel> {
  // Despite the "Banner" in its name, this provider yields the SetGracePeriodLastDateShowed use
  // case, the view model's only constructor argument.
  private final Provider<SetGracePeriodLastDateShowed> setBannerLastDateShowedProvider;

  public GracePeriodViewModel_Factory(
      Provider<SetGracePeriodLastDateShowed> setBannerLastDateShowedProvider) {
    this.setBannerLastDateShowedProvider = setBannerLastDateShowedProvider;
  }

  @Override
  public GracePeriodViewModel get() {
    // Each call builds a new view model, so lifetime and reuse are up to whatever holds the
    // result.
    return newInstance(setBannerLastDateShowedProvider.get());
  }

  public static GracePeriodViewModel_Factory create(
      Provider<SetGracePeriodLastDateShowed> setBannerLastDateShowedProvider) {
    return new GracePeriodViewModel_Factory(setBannerLastDateShowedProvider);
  }

  public static GracePeriodViewModel newInstance(SetGracePeriodLastDateShowed setBannerLastDateShowed) {
    return new GracePeriodViewModel(setBannerLastDateShowed);
  }
}
