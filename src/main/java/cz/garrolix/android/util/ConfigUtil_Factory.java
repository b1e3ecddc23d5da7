/*
 * Dagger factory that creates a ConfigUtil from a Preferences provider, resolving the provider
 * anew on every get() so each ConfigUtil receives whatever instance the provider returns at that
 * moment.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigUtil_Factory implements Factory<ConfigUtil> {
  private final Provider<Preferences> preferencesProvider;

  public ConfigUtil_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConfigUtil get() {
    return newInstance(preferencesProvider.get());
  }

  public static ConfigUtil_Factory create(Provider<Preferences> preferencesProvider) {
    return new ConfigUtil_Factory(preferencesProvider);
  }

  public static ConfigUtil newInstance(Preferences preferences) {
    return new ConfigUtil(preferences);
  }
}
