/*
 * Exposes the int from PreferencesModule.provideOnlyAccessibleVODs as a Factory of Integer, with
 * the module as its only input.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class PreferencesModule_ProvideOnlyAccessibleVODsFactory implements Factory<Integer> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideOnlyAccessibleVODsFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideOnlyAccessibleVODs(module);
  }

  public static PreferencesModule_ProvideOnlyAccessibleVODsFactory create(
      PreferencesModule module) {
    return new PreferencesModule_ProvideOnlyAccessibleVODsFactory(module);
  }

  /**
   * Returns a primitive int, which get boxes to Integer, so get never yields null.
   */
  public static int provideOnlyAccessibleVODs(PreferencesModule instance) {
    return instance.provideOnlyAccessibleVODs();
  }
}
