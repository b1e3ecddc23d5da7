/*
 * Dagger factory for AccountManagerUtil that keeps one provider per constructor argument. On each
 * get() it pulls a value from every provider and passes the values to newInstance, which calls the
 * package-visible constructor. The static create method builds the factory from the four
 * providers.
 */
package cz.garrolix.android.mobile.core.account;

import android.accounts.AccountManager;

import cz.garrolix.android.utils.AndroidVersionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerUtil_Factory implements Factory<AccountManagerUtil> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AccountRetriever> accountRetrieverProvider;

  private final Provider<AndroidVersionUtil> androidVersionUtilProvider;

  private final Provider<String> accountTypeProvider;

  public AccountManagerUtil_Factory(
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountRetriever> accountRetrieverProvider,
      Provider<AndroidVersionUtil> androidVersionUtilProvider,
      Provider<String> accountTypeProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.accountRetrieverProvider = accountRetrieverProvider;
    this.androidVersionUtilProvider = androidVersionUtilProvider;
    this.accountTypeProvider = accountTypeProvider;
  }

  @Override
  public AccountManagerUtil get() {
    // Providers are read in constructor-argument order so the values line up with the parameters
    // of newInstance, and each call builds a new AccountManagerUtil.
    return newInstance(
        accountManagerProvider.get(),
        accountRetrieverProvider.get(),
        androidVersionUtilProvider.get(),
        accountTypeProvider.get());
  }

  public static AccountManagerUtil_Factory create(
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountRetriever> accountRetrieverProvider,
      Provider<AndroidVersionUtil> androidVersionUtilProvider,
      Provider<String> accountTypeProvider) {
    return new AccountManagerUtil_Factory(
        accountManagerProvider,
        accountRetrieverProvider,
        androidVersionUtilProvider,
        accountTypeProvider);
  }

  /**
   * Static, so an AccountManagerUtil can be built straight from ready values without any
   * providers.
   */
  public static AccountManagerUtil newInstance(
      AccountManager accountManager,
      AccountRetriever accountRetriever,
      AndroidVersionUtil versionUtil,
      String accountType) {
    return new AccountManagerUtil(accountManager, accountRetriever, versionUtil, accountType);
  }
}
