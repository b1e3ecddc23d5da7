/*
 * Builds SetChildPinViewModel from three Providers held in final fields. get resolves each one and
 * passes the results to newInstance, which calls the constructor in the order string provider,
 * error manager, profile repository. create is a static wrapper over the constructor. Each get
 * call yields a new view model.
 */
package cz.garrolix.android.screens.profiles;

import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.repository.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetChildPinViewModel_Factory implements Factory<SetChildPinViewModel> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public SetChildPinViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.stringProvider = stringProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SetChildPinViewModel get() {
    // Providers are resolved left to right on every call, so each view model may get new
    // dependency instances unless their bindings are scoped.
    return newInstance(stringProvider.get(), errorManagerProvider.get(), profileRepositoryProvider.get());
  }

  public static SetChildPinViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SetChildPinViewModel_Factory(stringProvider, errorManagerProvider, profileRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold the three objects and need no providers.
   */
  public static SetChildPinViewModel newInstance(StringProvider stringProvider,
      ErrorManager errorManager, ProfileRepository profileRepository) {
    return new SetChildPinViewModel(stringProvider, errorManager, profileRepository);
  }
}
