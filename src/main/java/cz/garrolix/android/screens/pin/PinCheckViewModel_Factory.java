/*
 * Builds PinCheckViewModel objects for Dagger from four dependencies: strings, error handling,
 * profile data and an app-update check. The providers are captured once at construction. Each
 * get() resolves all four and passes them to newInstance(), which calls the view model's
 * constructor in that same order.
 */
package cz.garrolix.android.screens.pin;

import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil;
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
public final class PinCheckViewModel_Factory implements Factory<PinCheckViewModel> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  // This is the one dependency this view model has beyond those of the forgotten-PIN view models.
  private final Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider;

  public PinCheckViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider) {
    this.stringProvider = stringProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.appUpdateCheckUtilProvider = appUpdateCheckUtilProvider;
  }

  @Override
  public PinCheckViewModel get() {
    // Providers are read left to right, so StringProvider is resolved first and AppUpdateCheckUtil
    // last. Each call returns a new view model.
    return newInstance(stringProvider.get(), errorManagerProvider.get(), profileRepositoryProvider.get(), appUpdateCheckUtilProvider.get());
  }

  public static PinCheckViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider) {
    return new PinCheckViewModel_Factory(stringProvider, errorManagerProvider, profileRepositoryProvider, appUpdateCheckUtilProvider);
  }

  // Lets code that already holds all four dependencies construct the view model directly. The
  // argument order must match the constructor, or arguments of different types would not compile.
  public static PinCheckViewModel newInstance(StringProvider stringProvider,
      ErrorManager errorManager, ProfileRepository profileRepository,
      AppUpdateCheckUtil appUpdateCheckUtil) {
    return new PinCheckViewModel(stringProvider, errorManager, profileRepository, appUpdateCheckUtil);
  }
}
