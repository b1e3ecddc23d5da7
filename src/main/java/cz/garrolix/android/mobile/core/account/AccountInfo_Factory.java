/*
 * Dagger factory that builds an AccountInfo from an AccountManager provider; get() fetches the
 * manager and passes it to newInstance, and the static create wraps a provider in a new factory.
 */
package cz.garrolix.android.mobile.core.account;

import android.accounts.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfo_Factory implements Factory<AccountInfo> {
  private final Provider<AccountManager> accountManagerProvider;

  public AccountInfo_Factory(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AccountInfo get() {
    // Asks the provider again on every call, so each get() yields a separate AccountInfo.
    return newInstance(accountManagerProvider.get());
  }

  public static AccountInfo_Factory create(Provider<AccountManager> accountManagerProvider) {
    return new AccountInfo_Factory(accountManagerProvider);
  }

  public static AccountInfo newInstance(AccountManager accountManager) {
    return new AccountInfo(accountManager);
  }
}
