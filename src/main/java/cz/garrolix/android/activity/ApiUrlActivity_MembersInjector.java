/*
 * Fills the two injectable fields of an ApiUrlActivity from providers stored at construction. On
 * every call, injectMembers asks each provider for a value and hands it to a static setter that
 * assigns the field directly, so both fields must be reachable from this package.
 */
package cz.garrolix.android.activity;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.repository.preferences.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiUrlActivity_MembersInjector implements MembersInjector<ApiUrlActivity> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Preferences> preferencesProvider;

  public ApiUrlActivity_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<Preferences> preferencesProvider) {
    this.stringProvider = stringProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static alternative to the constructor; it adds nothing beyond it.
   */
  public static MembersInjector<ApiUrlActivity> create(Provider<StringProvider> stringProvider,
      Provider<Preferences> preferencesProvider) {
    return new ApiUrlActivity_MembersInjector(stringProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ApiUrlActivity instance) {
    // Each call pulls new values from the providers; whether these are shared instances depends on
    // how the providers are scoped.
    injectStringProvider(instance, stringProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.ApiUrlActivity.stringProvider")
  public static void injectStringProvider(ApiUrlActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.ApiUrlActivity.preferences")
  public static void injectPreferences(ApiUrlActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
