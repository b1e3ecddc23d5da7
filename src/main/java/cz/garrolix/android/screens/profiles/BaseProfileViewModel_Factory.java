/*
 * Builds BaseProfileViewModel objects for Dagger from a string provider and an error manager
 * provider. Both providers are stored when the factory is built and read again on every get call,
 * so nothing is cached and each call yields a separate view model.
 */
package cz.garrolix.android.screens.profiles;

import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.translations.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseProfileViewModel_Factory implements Factory<BaseProfileViewModel> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public BaseProfileViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.stringProvider = stringProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public BaseProfileViewModel get() {
    // Providers are read left to right, so a lookup that throws stops before the error manager is
    // requested.
    return newInstance(stringProvider.get(), errorManagerProvider.get());
  }

  public static BaseProfileViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new BaseProfileViewModel_Factory(stringProvider, errorManagerProvider);
  }

  /**
   * Accepts already resolved dependencies and bypasses the providers, calling the view model
   * constructor directly.
   */
  public static BaseProfileViewModel newInstance(StringProvider stringProvider,
      ErrorManager errorManager) {
    return new BaseProfileViewModel(stringProvider, errorManager);
  }
}
