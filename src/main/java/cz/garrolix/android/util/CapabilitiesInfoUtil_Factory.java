/*
 * Builds CapabilitiesInfoUtil objects for Dagger from three providers: device PlayerCapabilities,
 * Chromecast PlayerCapabilities and Preferences. The providers are only stored at construction.
 * get() resolves all three at call time and passes them to newInstance, so every call yields a new
 * object built from whatever the providers return then.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.mobile.core.player.PlayerCapabilities;
import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CapabilitiesInfoUtil_Factory implements Factory<CapabilitiesInfoUtil> {
  private final Provider<PlayerCapabilities> devicePlayerCapabilitiesProvider;

  private final Provider<PlayerCapabilities> chromecastPlayerCapabilitiesProvider;

  private final Provider<Preferences> preferencesProvider;

  public CapabilitiesInfoUtil_Factory(
      Provider<PlayerCapabilities> devicePlayerCapabilitiesProvider,
      Provider<PlayerCapabilities> chromecastPlayerCapabilitiesProvider,
      Provider<Preferences> preferencesProvider) {
    this.devicePlayerCapabilitiesProvider = devicePlayerCapabilitiesProvider;
    this.chromecastPlayerCapabilitiesProvider = chromecastPlayerCapabilitiesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CapabilitiesInfoUtil get() {
    // Order matters here: both capability providers have the same type, so swapping them would
    // still compile but would mix up device and Chromecast capabilities.
    return newInstance(devicePlayerCapabilitiesProvider.get(), chromecastPlayerCapabilitiesProvider.get(), preferencesProvider.get());
  }

  public static CapabilitiesInfoUtil_Factory create(
      Provider<PlayerCapabilities> devicePlayerCapabilitiesProvider,
      Provider<PlayerCapabilities> chromecastPlayerCapabilitiesProvider,
      Provider<Preferences> preferencesProvider) {
    // A new factory is made on each call because it carries its providers, unlike the
    // no-dependency factories that share one instance.
    return new CapabilitiesInfoUtil_Factory(devicePlayerCapabilitiesProvider, chromecastPlayerCapabilitiesProvider, preferencesProvider);
  }

  public static CapabilitiesInfoUtil newInstance(
      PlayerCapabilities devicePlayerCapabilities,
      PlayerCapabilities chromecastPlayerCapabilities, Preferences preferences) {
    return new CapabilitiesInfoUtil(devicePlayerCapabilities, chromecastPlayerCapabilities, preferences);
  }
}
