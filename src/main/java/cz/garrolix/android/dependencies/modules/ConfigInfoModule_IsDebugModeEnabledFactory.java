/*
 * Supplies a Boolean debug-mode flag by passing the current Preferences to
 * ConfigInfoModule.isDebugModeEnabled. Each get() resolves Preferences from its Provider and
 * recomputes the flag, so no earlier answer is reused.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigInfoModule_IsDebugModeEnabledFactory implements Factory<Boolean> {
  private final ConfigInfoModule module;

  private final Provider<Preferences> preferencesProvider;

  public ConfigInfoModule_IsDebugModeEnabledFactory(ConfigInfoModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Boolean get() {
    return isDebugModeEnabled(module, preferencesProvider.get());
  }

  public static ConfigInfoModule_IsDebugModeEnabledFactory create(ConfigInfoModule module,
      Provider<Preferences> preferencesProvider) {
    return new ConfigInfoModule_IsDebugModeEnabledFactory(module, preferencesProvider);
  }

  /**
   * Returns a primitive, so no null check is needed; get() autoboxes it into Boolean.
   */
  public static boolean isDebugModeEnabled(ConfigInfoModule instance, Preferences preferences) {
    return instance.isDebugModeEnabled(preferences);
  }
}
