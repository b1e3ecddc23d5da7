/*
 * Builds ProfileCreateViewModel objects for Dagger from six providers covering strings, error
 * handling, the profile and user repositories, a profile manager and a restart helper. The
 * providers are captured by create or the constructor and never replaced; every get call reads
 * each provider and hands the results to newInstance, which invokes the view model constructor.
 * Nothing is cached here, so two get calls give two distinct view models, each with whatever the
 * providers returned at that moment.
 */
package cz.garrolix.android.screens.profiles;

import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.repository.profile.ProfileManager;
import cz.garrolix.android.repository.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileCreateViewModel_Factory implements Factory<ProfileCreateViewModel> {
  /**
   * Each field holds a provider, not a resolved value, so dependency lookup waits until get is
   * called.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<RestartWrapper> restartWrapperProvider;

  public ProfileCreateViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<RestartWrapper> restartWrapperProvider) {
    this.stringProvider = stringProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.restartWrapperProvider = restartWrapperProvider;
  }

  @Override
  public ProfileCreateViewModel get() {
    // Providers are queried left to right in constructor order; a failing lookup stops before the
    // remaining providers are asked.
    return newInstance(stringProvider.get(), errorManagerProvider.get(), profileRepositoryProvider.get(), userRepositoryProvider.get(), profileManagerProvider.get(), restartWrapperProvider.get());
  }

  public static ProfileCreateViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<RestartWrapper> restartWrapperProvider) {
    return new ProfileCreateViewModel_Factory(stringProvider, errorManagerProvider, profileRepositoryProvider, userRepositoryProvider, profileManagerProvider, restartWrapperProvider);
  }

  /**
   * Takes already resolved dependencies and skips the providers, constructing the view model in a
   * single step.
   */
  public static ProfileCreateViewModel newInstance(StringProvider stringProvider,
      ErrorManager errorManager, ProfileRepository profileRepository,
      UserRepository userRepository, ProfileManager profileManager,
      RestartWrapper restartWrapper) {
    return new ProfileCreateViewModel(stringProvider, errorManager, profileRepository, userRepository, profileManager, restartWrapper);
  }
}
