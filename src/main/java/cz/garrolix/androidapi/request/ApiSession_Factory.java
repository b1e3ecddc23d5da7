/*
 * Dagger factory that builds an ApiSession from an AccountManager provider and an account type
 * string provider. Each get() call reads both providers and passes their values to newInstance,
 * which runs the constructor.
 */
package cz.garrolix.androidapi.request;

import android.accounts.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiSession_Factory implements Factory<ApiSession> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<String> accountTypeProvider;

  public ApiSession_Factory(
      Provider<AccountManager> accountManagerProvider, Provider<String> accountTypeProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.accountTypeProvider = accountTypeProvider;
  }

  @Override
  public ApiSession get() {
    // A new session is built on each call rather than cached here.
    return newInstance(accountManagerProvider.get(), accountTypeProvider.get());
  }

  public static ApiSession_Factory create(
      Provider<AccountManager> accountManagerProvider, Provider<String> accountTypeProvider) {
    return new ApiSession_Factory(accountManagerProvider, accountTypeProvider);
  }

  public static ApiSession newInstance(AccountManager accountManager, String accountType) {
    return new ApiSession(accountManager, accountType);
  }
}
