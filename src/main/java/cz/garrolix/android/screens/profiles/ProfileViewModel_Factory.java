/*
 * Builds ProfileViewModel objects for Dagger from seven providers covering strings, error
 * handling, the profile repository, a profile manager, a restart helper, preferences and a main
 * event bus. create or the constructor stores the providers, which are never reassigned. Each get
 * call reads all seven providers and hands the values to newInstance, which calls the view model
 * constructor, so every call produces a separate instance. The static newInstance can also be
 * called directly when the dependencies are already resolved.
 */
package cz.garrolix.android.screens.profiles;

import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.repository.profile.ProfileManager;
import cz.garrolix.android.repository.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Each field keeps a provider rather than a resolved value, so lookups happen only when get
   * runs.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<RestartWrapper> restartWrapperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  public ProfileViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<RestartWrapper> restartWrapperProvider, Provider<Preferences> preferencesProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    this.stringProvider = stringProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.restartWrapperProvider = restartWrapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.mainRxBusProvider = mainRxBusProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are queried left to right in constructor order; if one throws, the later providers
    // are never asked and no view model is built.
    return newInstance(stringProvider.get(), errorManagerProvider.get(), profileRepositoryProvider.get(), profileManagerProvider.get(), restartWrapperProvider.get(), preferencesProvider.get(), mainRxBusProvider.get());
  }

  /**
   * Static creation point for this factory; it does no work beyond storing the seven providers in
   * a new factory.
   */
  public static ProfileViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<RestartWrapper> restartWrapperProvider, Provider<Preferences> preferencesProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    return new ProfileViewModel_Factory(stringProvider, errorManagerProvider, profileRepositoryProvider, profileManagerProvider, restartWrapperProvider, preferencesProvider, mainRxBusProvider);
  }

  /**
   * Takes the seven resolved dependencies and bypasses all providers, constructing the view model
   * in one step.
   */
  public static ProfileViewModel newInstance(StringProvider stringProvider,
      ErrorManager errorManager, ProfileRepository profileRepository,
      ProfileManager profileManager, RestartWrapper restartWrapper, Preferences preferences,
      MainRxBus mainRxBus) {
    return new ProfileViewModel(stringProvider, errorManager, profileRepository, profileManager, restartWrapper, preferences, mainRxBus);
  }
}
