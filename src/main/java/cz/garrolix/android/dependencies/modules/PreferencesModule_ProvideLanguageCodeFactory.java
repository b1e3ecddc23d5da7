/*
 * Supplies a language code String from PreferencesModule.provideLanguageCode, given the
 * Preferences from its provider. Each get call fetches Preferences and asks the module again, so
 * the result is not cached here.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideLanguageCodeFactory implements Factory<String> {
  private final PreferencesModule module;

  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideLanguageCodeFactory(PreferencesModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public String get() {
    return provideLanguageCode(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideLanguageCodeFactory create(PreferencesModule module,
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideLanguageCodeFactory(module, preferencesProvider);
  }

  public static String provideLanguageCode(PreferencesModule instance, Preferences preferences) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing language code fails here rather than at the place where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageCode(preferences));
  }
}
