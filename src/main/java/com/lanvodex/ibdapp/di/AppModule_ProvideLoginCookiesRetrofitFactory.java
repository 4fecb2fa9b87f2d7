/*
 * Supplies the ILoginService dependency by calling AppModule.provideLoginCookiesRetrofit on the
 * module held since construction. No instance is kept here, so every get() runs the module method
 * again.
 */
package com.lanvodex.ibdapp.di;

import com.lanvodex.ibdapp.api.ILoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLoginCookiesRetrofitFactory implements Factory<ILoginService> {
  private final AppModule module;

  public AppModule_ProvideLoginCookiesRetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ILoginService get() {
    return provideLoginCookiesRetrofit(module);
  }

  public static AppModule_ProvideLoginCookiesRetrofitFactory create(AppModule module) {
    return new AppModule_ProvideLoginCookiesRetrofitFactory(module);
  }

  public static ILoginService provideLoginCookiesRetrofit(AppModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginCookiesRetrofit());
  }
}
