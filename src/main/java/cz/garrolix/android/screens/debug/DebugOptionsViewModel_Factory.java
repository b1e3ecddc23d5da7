/*
 * Builds DebugOptionsViewModel for Dagger from nine dependency providers held in final fields. The
 * constructor or create() only stores the providers; get() then resolves every provider, in
 * parameter order, and hands the values to newInstance(), which calls the view model's
 * constructor. Nothing is cached here, so each get() produces a new view model.
 */
package cz.garrolix.android.screens.debug;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class DebugOptionsViewModel_Factory implements Factory<DebugOptionsViewModel> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<RestartWrapper> restartWrapperProvider;

  /**
   * cacheDir and httpCacheDir share the type Provider<File>, so only their position in the
   * constructor and in create() tells them apart; swapping the two arguments still compiles but
   * gives each directory to the wrong parameter.
   */
  private final Provider<File> cacheDirProvider;

  private final Provider<File> httpCacheDirProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<NetInfoProvider> netInfoProvider;

  private final Provider<SimpleRepeatedTimer> mobileDataTimerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  public DebugOptionsViewModel_Factory(Provider<Preferences> preferencesProvider,
      Provider<RestartWrapper> restartWrapperProvider, Provider<File> cacheDirProvider,
      Provider<File> httpCacheDirProvider, Provider<StringProvider> stringProvider,
      Provider<NetInfoProvider> netInfoProvider,
      Provider<SimpleRepeatedTimer> mobileDataTimerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<MainRxBus> mainRxBusProvider) {
    this.preferencesProvider = preferencesProvider;
    this.restartWrapperProvider = restartWrapperProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.httpCacheDirProvider = httpCacheDirProvider;
    this.stringProvider = stringProvider;
    this.netInfoProvider = netInfoProvider;
    this.mobileDataTimerProvider = mobileDataTimerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mainRxBusProvider = mainRxBusProvider;
  }

  @Override
  public DebugOptionsViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order; an
    // exception from any provider aborts the call before the view model is constructed and leaves
    // later providers unasked.
    return newInstance(preferencesProvider.get(), restartWrapperProvider.get(), cacheDirProvider.get(), httpCacheDirProvider.get(), stringProvider.get(), netInfoProvider.get(), mobileDataTimerProvider.get(), userRepositoryProvider.get(), mainRxBusProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static DebugOptionsViewModel_Factory create(Provider<Preferences> preferencesProvider,
      Provider<RestartWrapper> restartWrapperProvider, Provider<File> cacheDirProvider,
      Provider<File> httpCacheDirProvider, Provider<StringProvider> stringProvider,
      Provider<NetInfoProvider> netInfoProvider,
      Provider<SimpleRepeatedTimer> mobileDataTimerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<MainRxBus> mainRxBusProvider) {
    return new DebugOptionsViewModel_Factory(preferencesProvider, restartWrapperProvider, cacheDirProvider, httpCacheDirProvider, stringProvider, netInfoProvider, mobileDataTimerProvider, userRepositoryProvider, mainRxBusProvider);
  }

  /**
   * Builds the view model from already resolved values without touching any provider; the argument
   * order matches the view model's constructor, including the two File directories that differ
   * only by position.
   */
  public static DebugOptionsViewModel newInstance(Preferences preferences,
      RestartWrapper restartWrapper, File cacheDir, File httpCacheDir,
      StringProvider stringProvider, NetInfoProvider netInfoProvider,
      SimpleRepeatedTimer mobileDataTimer, UserRepository userRepository, MainRxBus mainRxBus) {
    return new DebugOptionsViewModel(preferences, restartWrapper, cacheDir, httpCacheDir, stringProvider, netInfoProvider, mobileDataTimer, userRepository, mainRxBus);
  }
}
