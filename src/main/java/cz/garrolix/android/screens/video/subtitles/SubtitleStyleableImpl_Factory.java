/*
 * Creates SubtitleStyleableImpl objects from an application Context provider and a Preferences
 * provider. get draws one value from each, context first, and passes them to newInstance, which
 * calls the constructor directly; create only wraps the constructor.
 */
package cz.garrolix.android.screens.video.subtitles;

import android.content.Context;

import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitleStyleableImpl_Factory implements Factory<SubtitleStyleableImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<Preferences> preferencesProvider;

  public SubtitleStyleableImpl_Factory(Provider<Context> appContextProvider,
      Provider<Preferences> preferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SubtitleStyleableImpl get() {
    return newInstance(appContextProvider.get(), preferencesProvider.get());
  }

  public static SubtitleStyleableImpl_Factory create(
      Provider<Context> appContextProvider, Provider<Preferences> preferencesProvider) {
    return new SubtitleStyleableImpl_Factory(appContextProvider, preferencesProvider);
  }

  /**
   * Lets callers that already hold a Context and Preferences build the instance without providers;
   * the argument order matches the SubtitleStyleableImpl constructor.
   */
  public static SubtitleStyleableImpl newInstance(Context appContext, Preferences preferences) {
    return new SubtitleStyleableImpl(appContext, preferences);
  }
}
