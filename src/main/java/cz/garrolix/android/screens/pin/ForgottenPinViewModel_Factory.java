/*
 * Creates ForgottenPinViewModel objects for Dagger. Three providers are held from construction. On
 * each get() they are resolved in order and passed to newInstance(), which forwards them to the
 * view model's constructor.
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
public final class ForgottenPinViewModel_Factory implements Factory<ForgottenPinViewModel> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  // Like the other providers, it is read on every get() call, never cached by the factory.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ForgottenPinViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.stringProvider = stringProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ForgottenPinViewModel get() {
    // A fresh view model is built per call. Whether repositories or managers are shared depends on
    // the bindings' scopes, not on this factory.
    return newInstance(stringProvider.get(), errorManagerProvider.get(), profileRepositoryProvider.get());
  }

  public static ForgottenPinViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ForgottenPinViewModel_Factory(stringProvider, errorManagerProvider, profileRepositoryProvider);
  }

  // The static path for building the view model when the dependencies are already at hand. The
  // parameter order mirrors the constructor.
  public static ForgottenPinViewModel newInstance(StringProvider stringProvider,
      ErrorManager errorManager, ProfileRepository profileRepository) {
    return new ForgottenPinViewModel(stringProvider, errorManager, profileRepository);
  }
}
