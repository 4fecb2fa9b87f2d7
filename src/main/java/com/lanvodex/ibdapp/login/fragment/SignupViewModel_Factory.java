/*
 * Builds SignupViewModel instances for dependency injection. get reads the session repository and
 * login client from their providers on every call and passes them to newInstance, so each call
 * yields a new view model.
 */
package com.lanvodex.ibdapp.login.fragment;

import com.lanvodex.ibdapp.data.SessionRepository;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LoginClient> loginClientProvider;

  public SignupViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoginClient> loginClientProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.loginClientProvider = loginClientProvider;
  }

  @Override
  public SignupViewModel get() {
    // Providers are read in constructor order: repository first, then login client.
    return newInstance(sessionRepositoryProvider.get(), loginClientProvider.get());
  }

  public static SignupViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoginClient> loginClientProvider) {
    return new SignupViewModel_Factory(sessionRepositoryProvider, loginClientProvider);
  }

  // Builds the view model straight from two ready objects, without any providers.
  public static SignupViewModel newInstance(SessionRepository sessionRepository,
      LoginClient loginClient) {
    return new SignupViewModel(sessionRepository, loginClient);
  }
}
