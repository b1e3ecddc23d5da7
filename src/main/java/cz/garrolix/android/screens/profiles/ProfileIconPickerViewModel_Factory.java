/*
 * Builds ProfileIconPickerViewModel objects for Dagger from three providers: strings, error
 * handling and the profile repository. Each get call reads all three providers and passes the
 * values to newInstance, so every call produces a new view model and nothing is cached.
 */
package cz.garrolix.android.screens.profiles;

import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.repository.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileIconPickerViewModel_Factory implements Factory<ProfileIconPickerViewModel> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileIconPickerViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.stringProvider = stringProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileIconPickerViewModel get() {
    // Providers are read left to right; a lookup that throws stops before the later ones are
    // queried.
    return newInstance(stringProvider.get(), errorManagerProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfileIconPickerViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileIconPickerViewModel_Factory(stringProvider, errorManagerProvider, profileRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies and constructs the view model directly, without any
   * providers.
   */
  public static ProfileIconPickerViewModel newInstance(StringProvider stringProvider,
      ErrorManager errorManager, ProfileRepository profileRepository) {
    return new ProfileIconPickerViewModel(stringProvider, errorManager, profileRepository);
  }
}
