/*
 * Produces a Boolean by passing the Preferences instance from its provider to
 * PreferencesModule.provideHasCustomApiUrl. The Preferences are fetched anew on each get call.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_ProvideHasCustomApiUrlFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  /**
   * Resolved in get rather than in the constructor, so Preferences need not be available when the
   * factory is built.
   */
  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideHasCustomApiUrlFactory(PreferencesModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Boolean get() {
    return provideHasCustomApiUrl(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideHasCustomApiUrlFactory create(PreferencesModule module,
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideHasCustomApiUrlFactory(module, preferencesProvider);
  }

  /**
   * Can be called directly with Preferences in hand. get boxes its primitive boolean result, so
   * get never returns null.
   */
  public static boolean provideHasCustomApiUrl(PreferencesModule instance, Preferences preferences) {
    return instance.provideHasCustomApiUrl(preferences);
  }
}
