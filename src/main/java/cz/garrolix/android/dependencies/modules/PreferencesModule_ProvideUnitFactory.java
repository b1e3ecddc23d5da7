/*
 * Supplies a String from PreferencesModule.provideUnit, which takes the Preferences resolved from
 * its provider on each get call.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideUnitFactory implements Factory<String> {
  private final PreferencesModule module;

  /**
   * Kept as a Provider so that Preferences is resolved only when get runs, not when the factory is
   * created.
   */
  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideUnitFactory(PreferencesModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public String get() {
    return provideUnit(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideUnitFactory create(PreferencesModule module,
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideUnitFactory(module, preferencesProvider);
  }

  public static String provideUnit(PreferencesModule instance, Preferences preferences) {
    // checkNotNullFromProvides throws NullPointerException if provideUnit returns null, so the
    // Strings this factory injects are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideUnit(preferences));
  }
}
