/*
 * Lets Dagger create AppUpdateCheckUtil objects by fetching a Preferences value from its provider
 * on each get() call and handing it to the constructor.
 */
package cz.garrolix.android.repository.app_config;

import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateCheckUtil_Factory implements Factory<AppUpdateCheckUtil> {
  private final Provider<Preferences> preferencesProvider;

  public AppUpdateCheckUtil_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppUpdateCheckUtil get() {
    return newInstance(preferencesProvider.get());
  }

  public static AppUpdateCheckUtil_Factory create(Provider<Preferences> preferencesProvider) {
    return new AppUpdateCheckUtil_Factory(preferencesProvider);
  }

  /**
   * Static entry point that skips providers entirely, for callers that already hold a Preferences
   * instance.
   */
  public static AppUpdateCheckUtil newInstance(Preferences preferences) {
    return new AppUpdateCheckUtil(preferences);
  }
}
