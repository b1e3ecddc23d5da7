/*
 * Creates BaseLoginViewModel instances for Dagger from three providers: an OAuth repository,
 * account preferences and network info. create only wraps the providers. get resolves them in
 * order and passes the values to newInstance, which calls the constructor, so each get returns a
 * new view model.
 */
package cz.garrolix.android.screens.login;

import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.repository.OAuthRepository;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class BaseLoginViewModel_Factory implements Factory<BaseLoginViewModel> {
  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  private final Provider<AccountPreferences> accountPreferencesProvider;

  private final Provider<NetInfo> netInfoProvider;

  public BaseLoginViewModel_Factory(Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<AccountPreferences> accountPreferencesProvider, Provider<NetInfo> netInfoProvider) {
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.netInfoProvider = netInfoProvider;
  }

  @Override
  public BaseLoginViewModel get() {
    // Arguments are evaluated left to right. If a provider throws, the later ones are not called
    // and nothing is returned.
    return newInstance(oAuthRepositoryProvider.get(), accountPreferencesProvider.get(), netInfoProvider.get());
  }

  public static BaseLoginViewModel_Factory create(
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<AccountPreferences> accountPreferencesProvider, Provider<NetInfo> netInfoProvider) {
    return new BaseLoginViewModel_Factory(oAuthRepositoryProvider, accountPreferencesProvider, netInfoProvider);
  }

  // Builds the view model directly when its three dependencies already exist, with no providers
  // involved.
  public static BaseLoginViewModel newInstance(OAuthRepository oAuthRepository,
      AccountPreferences accountPreferences, NetInfo netInfo) {
    return new BaseLoginViewModel(oAuthRepository, accountPreferences, netInfo);
  }
}
