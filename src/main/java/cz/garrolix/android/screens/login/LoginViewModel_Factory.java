/*
 * Creates LoginViewModel instances for Dagger from seven providers, one per constructor argument.
 * It takes the same OAuthRepository, AccountPreferences and NetInfo dependencies as
 * BaseLoginViewModel_Factory, plus a Context, a LoginRepository, an AppUpdateCheckUtil and
 * Preferences. create only wraps the providers. get resolves them left to right and passes the
 * results to newInstance, which calls the constructor, so each get returns a new view model.
 */
package cz.garrolix.android.screens.login;

import android.content.Context;

import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.repository.OAuthRepository;
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil;
import cz.garrolix.android.repository.preferences.Preferences;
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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  private final Provider<AccountPreferences> accountPreferencesProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider;

  private final Provider<Preferences> preferencesProvider;

  // All seven parameter types differ. If this order disagrees with LoginViewModel's constructor,
  // the code fails to compile instead of swapping values.
  public LoginViewModel_Factory(Provider<Context> appContextProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<AccountPreferences> accountPreferencesProvider, Provider<NetInfo> netInfoProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider,
      Provider<Preferences> preferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.netInfoProvider = netInfoProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.appUpdateCheckUtilProvider = appUpdateCheckUtilProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginViewModel get() {
    // If any provider throws, the later providers are not called and no view model is returned.
    return newInstance(appContextProvider.get(), oAuthRepositoryProvider.get(), accountPreferencesProvider.get(), netInfoProvider.get(), loginRepositoryProvider.get(), appUpdateCheckUtilProvider.get(), preferencesProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<AccountPreferences> accountPreferencesProvider, Provider<NetInfo> netInfoProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider,
      Provider<Preferences> preferencesProvider) {
    return new LoginViewModel_Factory(appContextProvider, oAuthRepositoryProvider, accountPreferencesProvider, netInfoProvider, loginRepositoryProvider, appUpdateCheckUtilProvider, preferencesProvider);
  }

  // Builds the view model directly from finished dependencies, bypassing providers.
  public static LoginViewModel newInstance(Context appContext, OAuthRepository oAuthRepository,
      AccountPreferences accountPreferences, NetInfo netInfo, LoginRepository loginRepository,
      AppUpdateCheckUtil appUpdateCheckUtil, Preferences preferences) {
    return new LoginViewModel(appContext, oAuthRepository, accountPreferences, netInfo, loginRepository, appUpdateCheckUtil, preferences);
  }
}
