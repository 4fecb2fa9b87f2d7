/*
 * Supplies a Retrofit instance by calling AppModule.provideMyIbdRetrofit on the stored module and
 * null-checking the result. Nothing is cached, so each get() call asks the module again.
 */
package com.lanvodex.ibdapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_ProvideMyIbdRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  public AppModule_ProvideMyIbdRetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideMyIbdRetrofit(module);
  }

  public static AppModule_ProvideMyIbdRetrofitFactory create(AppModule module) {
    return new AppModule_ProvideMyIbdRetrofitFactory(module);
  }

  /**
   * Static entry point that works without a factory instance; it throws NullPointerException if
   * the module returns null.
   */
  public static Retrofit provideMyIbdRetrofit(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyIbdRetrofit());
  }
}
