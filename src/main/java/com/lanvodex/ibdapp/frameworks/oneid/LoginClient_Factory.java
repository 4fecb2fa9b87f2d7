/*
 * A Dagger factory for LoginClient that needs four dependencies: the app's MyApplication, an Auth0
 * AuthenticationAPIClient, an AuthRepository and an Authenticator. Each dependency is held as a
 * provider, and get() reads all four before passing them to newInstance. create builds the factory
 * from the providers. newInstance calls the LoginClient constructor directly, so code with ready
 * values can skip the providers.
 */
package com.lanvodex.ibdapp.frameworks.oneid;

import com.auth0.android.authentication.AuthenticationAPIClient;
import com.evvidor.authlib.Authenticator;
import com.evvidor.authlib.repository.AuthRepository;
import com.lanvodex.ibdapp.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginClient_Factory implements Factory<LoginClient> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<AuthenticationAPIClient> apiClientProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public LoginClient_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<AuthenticationAPIClient> apiClientProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.apiClientProvider = apiClientProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public LoginClient get() {
    // The providers are read in the same order as the constructor's parameters, and again on every
    // call. Whether each call gets a new or a shared dependency depends on the scope bound to that
    // provider.
    return newInstance(myApplicationProvider.get(), apiClientProvider.get(), authRepositoryProvider.get(), authenticatorProvider.get());
  }

  public static LoginClient_Factory create(Provider<MyApplication> myApplicationProvider,
      Provider<AuthenticationAPIClient> apiClientProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new LoginClient_Factory(myApplicationProvider, apiClientProvider, authRepositoryProvider, authenticatorProvider);
  }

  public static LoginClient newInstance(MyApplication myApplication,
      AuthenticationAPIClient apiClient, AuthRepository authRepository, Authenticator authenticator) {
    return new LoginClient(myApplication, apiClient, authRepository, authenticator);
  }
}
