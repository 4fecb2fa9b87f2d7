/*
 * Fills a SplashScreenActivity's injected fields from three providers. One login client goes to
 * BaseActivity through its injector, a second goes to the loginClient field written by
 * injectLoginClient, and the delegate is assigned directly.
 */
package com.lanvodex.ibdapp.main;

import com.lanvodex.ibdapp.BaseActivity_MembersInjector;
import com.lanvodex.ibdapp.frameworks.cmp.CmpListenerDelegate;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  /**
   * Kept separate from loginClientProvider, so the base-class field and the loginClient field each
   * get their own provider; the two may yield the same instance or different ones.
   */
  private final Provider<LoginClient> baseLoginClientProvider;

  private final Provider<LoginClient> loginClientProvider;

  private final Provider<CmpListenerDelegate> delegateProvider;

  public SplashScreenActivity_MembersInjector(Provider<LoginClient> baseLoginClientProvider,
      Provider<LoginClient> loginClientProvider, Provider<CmpListenerDelegate> delegateProvider) {
    this.baseLoginClientProvider = baseLoginClientProvider;
    this.loginClientProvider = loginClientProvider;
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<LoginClient> baseLoginClientProvider, Provider<LoginClient> loginClientProvider,
      Provider<CmpListenerDelegate> delegateProvider) {
    return new SplashScreenActivity_MembersInjector(baseLoginClientProvider, loginClientProvider, delegateProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // The base-class field is set first, then the subclass fields, and each provider's get() is
    // called once per injection.
    BaseActivity_MembersInjector.injectLoginClient(instance, baseLoginClientProvider.get());
    injectLoginClient(instance, loginClientProvider.get());
    injectDelegate(instance, delegateProvider.get());
  }

  public static void injectLoginClient(SplashScreenActivity instance, LoginClient loginClient) {
    instance.loginClient = loginClient;
  }

  public static void injectDelegate(SplashScreenActivity instance, CmpListenerDelegate delegate) {
    instance.delegate = delegate;
  }
}
