/*
 * Supplies UserServiceUtil objects built from session data and preferences, reading both providers
 * only when get() is called.
 */
package cz.garrolix.android.repository.service;

import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.repository.session.SessionData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserServiceUtil_Factory implements Factory<UserServiceUtil> {
  private final Provider<SessionData> sessionDataProvider;

  private final Provider<Preferences> preferencesProvider;

  public UserServiceUtil_Factory(Provider<SessionData> sessionDataProvider,
      Provider<Preferences> preferencesProvider) {
    this.sessionDataProvider = sessionDataProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserServiceUtil get() {
    // Session data is passed first and preferences second, matching the constructor, and both
    // providers are queried anew on every call.
    return newInstance(sessionDataProvider.get(), preferencesProvider.get());
  }

  /**
   * Returns a fresh factory wrapping the given providers each time, unlike the holder-based single
   * factories used for dependency-free types.
   */
  public static UserServiceUtil_Factory create(Provider<SessionData> sessionDataProvider,
      Provider<Preferences> preferencesProvider) {
    return new UserServiceUtil_Factory(sessionDataProvider, preferencesProvider);
  }

  public static UserServiceUtil newInstance(SessionData sessionData, Preferences preferences) {
    return new UserServiceUtil(sessionData, preferences);
  }
}
