/*
 * Builds ForgottenPinInfoViewModel objects for Dagger from three dependencies: strings, error
 * handling and profile data. The providers are stored once when the factory is created. Each get()
 * resolves all three again and hands them to newInstance(), which calls the view model's
 * constructor in the same order.
 */
package cz.garrolix.android.screens.pin;

import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.repository.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ForgottenPinInfoViewModel_Factory implements Factory<ForgottenPinInfoViewModel> {
  // Named without the Provider suffix, unlike the other two fields, but it holds a Provider all
  // the same.
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ForgottenPinInfoViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.stringProvider = stringProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ForgottenPinInfoViewModel get() {
    // Providers are read left to right, starting with StringProvider. Each call returns a new view
    // model, and any sharing of the dependencies comes only from the providers' scoping.
    return newInstance(stringProvider.get(), errorManagerProvider.get(), profileRepositoryProvider.get());
  }

  public static ForgottenPinInfoViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ForgottenPinInfoViewModel_Factory(stringProvider, errorManagerProvider, profileRepositoryProvider);
  }

  // Lets callers that already hold the dependencies build the view model without providers. The
  // argument order must follow the constructor.
  public static ForgottenPinInfoViewModel newInstance(StringProvider stringProvider,
      ErrorManager errorManager, ProfileRepository profileRepository) {
    return new ForgottenPinInfoViewModel(stringProvider, errorManager, profileRepository);
  }
}
