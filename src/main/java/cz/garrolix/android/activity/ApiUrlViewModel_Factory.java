/*
 * Builds ApiUrlViewModel instances from four providers: an application Context, a MiscRepository,
 * a RestartWrapper and Preferences. The constructor and create only store the providers, so
 * nothing is resolved until get runs. get resolves each provider in that order and passes the
 * values to newInstance, which calls the ViewModel constructor.
 */
package cz.garrolix.android.activity;

import android.content.Context;

import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.repository.MiscRepository;
import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUrlViewModel_Factory implements Factory<ApiUrlViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<MiscRepository> miscRepositoryProvider;

  private final Provider<RestartWrapper> restartWrapperProvider;

  private final Provider<Preferences> preferencesProvider;

  public ApiUrlViewModel_Factory(Provider<Context> appContextProvider,
      Provider<MiscRepository> miscRepositoryProvider,
      Provider<RestartWrapper> restartWrapperProvider,
      Provider<Preferences> preferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.restartWrapperProvider = restartWrapperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ApiUrlViewModel get() {
    // Every get builds a new ViewModel. The argument order must match the constructor, context
    // first and preferences last, and a provider that throws stops the call before later providers
    // are asked.
    return newInstance(appContextProvider.get(), miscRepositoryProvider.get(), restartWrapperProvider.get(), preferencesProvider.get());
  }

  public static ApiUrlViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<MiscRepository> miscRepositoryProvider,
      Provider<RestartWrapper> restartWrapperProvider,
      Provider<Preferences> preferencesProvider) {
    return new ApiUrlViewModel_Factory(appContextProvider, miscRepositoryProvider, restartWrapperProvider, preferencesProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the ViewModel without providers.
   */
  public static ApiUrlViewModel newInstance(Context appContext, MiscRepository miscRepository,
      RestartWrapper restartWrapper, Preferences preferences) {
    return new ApiUrlViewModel(appContext, miscRepository, restartWrapper, preferences);
  }
}
