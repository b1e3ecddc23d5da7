/*
 * Builds the OkHttpClientConfig by calling PreferencesModule.provideOkHttpClientConfig with a
 * boolean flag and the Preferences instance. Both are resolved from providers at get time. The
 * flag arrives as a Provider<Boolean> and is unboxed before the call, and the module's result is
 * checked for null before it is returned.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.common.di.OkHttpClientConfig;
import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideOkHttpClientConfigFactory implements Factory<OkHttpClientConfig> {
  private final PreferencesModule module;

  /**
   * Holds a Boolean provider. get unboxes its value, so a null from this provider would throw
   * NullPointerException before the module is reached.
   */
  private final Provider<Boolean> hasCustomApiUrlProvider;

  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideOkHttpClientConfigFactory(PreferencesModule module,
      Provider<Boolean> hasCustomApiUrlProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.hasCustomApiUrlProvider = hasCustomApiUrlProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OkHttpClientConfig get() {
    // Java evaluates arguments left to right, so the flag provider is queried before the
    // Preferences provider. If the first throws, the second is never asked.
    return provideOkHttpClientConfig(module, hasCustomApiUrlProvider.get(), preferencesProvider.get());
  }

  public static PreferencesModule_ProvideOkHttpClientConfigFactory create(PreferencesModule module,
      Provider<Boolean> hasCustomApiUrlProvider, Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideOkHttpClientConfigFactory(module, hasCustomApiUrlProvider, preferencesProvider);
  }

  public static OkHttpClientConfig provideOkHttpClientConfig(PreferencesModule instance,
      boolean hasCustomApiUrl, Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientConfig(hasCustomApiUrl, preferences));
  }
}
