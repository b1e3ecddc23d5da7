/*
 * Builds OAuthViewModel instances from four providers: network info, the OAuth repository, account
 * preferences and the account manager utility. The constructor and create only store the
 * providers, so nothing is resolved until get is called. get then takes one value from each
 * provider and hands them to newInstance, which calls the view model constructor.
 */
package cz.garrolix.android.screens.login;

import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.repository.OAuthRepository;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthViewModel_Factory implements Factory<OAuthViewModel> {
  private final Provider<NetInfo> netInfoProvider;

  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  private final Provider<AccountPreferences> accountPreferencesProvider;

  private final Provider<AccountManagerUtil> accountManagerUtilProvider;

  public OAuthViewModel_Factory(Provider<NetInfo> netInfoProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<AccountManagerUtil> accountManagerUtilProvider) {
    this.netInfoProvider = netInfoProvider;
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.accountManagerUtilProvider = accountManagerUtilProvider;
  }

  /**
   * Each call builds a new view model and asks every provider again. The argument order must match
   * the OAuthViewModel constructor.
   */
  @Override
  public OAuthViewModel get() {
    return newInstance(netInfoProvider.get(), oAuthRepositoryProvider.get(), accountPreferencesProvider.get(), accountManagerUtilProvider.get());
  }

  public static OAuthViewModel_Factory create(Provider<NetInfo> netInfoProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<AccountManagerUtil> accountManagerUtilProvider) {
    return new OAuthViewModel_Factory(netInfoProvider, oAuthRepositoryProvider, accountPreferencesProvider, accountManagerUtilProvider);
  }

  /**
   * Builds a view model from values already in hand, with no providers involved.
   */
  public static OAuthViewModel newInstance(NetInfo netInfo, OAuthRepository oAuthRepository,
      AccountPreferences accountPreferences, AccountManagerUtil accountManagerUtil) {
    return new OAuthViewModel(netInfo, oAuthRepository, accountPreferences, accountManagerUtil);
  }
}
