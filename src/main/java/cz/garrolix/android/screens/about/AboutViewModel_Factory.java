/*
 * Builds AboutViewModel instances from seven dependencies: application context, strings, account
 * info, a restart wrapper, a toast factory, preferences and the main Rx bus. get() resolves every
 * provider at once and passes the resulting objects, so each call yields a new view model with
 * whatever the providers return at that moment. create() wraps the providers in a new factory.
 * newInstance() takes already-resolved values for callers that have them.
 */
package cz.garrolix.android.screens.about;

import android.content.Context;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.utils.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<RestartWrapper> restartWrapperProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get() is called.
   */
  public AboutViewModel_Factory(Provider<Context> appContextProvider,
      Provider<StringProvider> stringProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<RestartWrapper> restartWrapperProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<Preferences> preferencesProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    this.appContextProvider = appContextProvider;
    this.stringProvider = stringProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.restartWrapperProvider = restartWrapperProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.mainRxBusProvider = mainRxBusProvider;
  }

  @Override
  public AboutViewModel get() {
    // Providers are resolved left to right in constructor parameter order, and if one throws, no
    // view model is built.
    return newInstance(appContextProvider.get(), stringProvider.get(), accountInfoProvider.get(), restartWrapperProvider.get(), toastFactoryProvider.get(), preferencesProvider.get(), mainRxBusProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<StringProvider> stringProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<RestartWrapper> restartWrapperProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<Preferences> preferencesProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    return new AboutViewModel_Factory(appContextProvider, stringProvider, accountInfoProvider, restartWrapperProvider, toastFactoryProvider, preferencesProvider, mainRxBusProvider);
  }

  /**
   * Passes the values straight through with no null checks, so a null dependency reaches the
   * AboutViewModel constructor as is.
   */
  public static AboutViewModel newInstance(Context appContext, StringProvider stringProvider,
      AccountInfo accountInfo, RestartWrapper restartWrapper, ToastFactory toastFactory,
      Preferences preferences, MainRxBus mainRxBus) {
    return new AboutViewModel(appContext, stringProvider, accountInfo, restartWrapper, toastFactory, preferences, mainRxBus);
  }
}
