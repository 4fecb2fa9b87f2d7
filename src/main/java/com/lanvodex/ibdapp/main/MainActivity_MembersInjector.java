/*
 * Fills a MainActivity's injected fields from two providers. The login client goes through
 * BaseActivity's own injector, while the delegate is assigned here directly. Each injectMembers
 * call invokes get() on both providers, so whether instances are shared is decided by the
 * providers.
 */
package com.lanvodex.ibdapp.main;

import com.lanvodex.ibdapp.BaseActivity_MembersInjector;
import com.lanvodex.ibdapp.frameworks.cmp.CmpListenerDelegate;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LoginClient> loginClientProvider;

  private final Provider<CmpListenerDelegate> delegateProvider;

  public MainActivity_MembersInjector(Provider<LoginClient> loginClientProvider,
      Provider<CmpListenerDelegate> delegateProvider) {
    this.loginClientProvider = loginClientProvider;
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<LoginClient> loginClientProvider,
      Provider<CmpListenerDelegate> delegateProvider) {
    return new MainActivity_MembersInjector(loginClientProvider, delegateProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class field is set first, through BaseActivity's injector, and the subclass field
    // after it.
    BaseActivity_MembersInjector.injectLoginClient(instance, loginClientProvider.get());
    injectDelegate(instance, delegateProvider.get());
  }

  public static void injectDelegate(MainActivity instance, CmpListenerDelegate delegate) {
    // The field is written directly, so it must stay visible to this package in MainActivity.
    instance.delegate = delegate;
  }
}
