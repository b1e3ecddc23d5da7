/*
 * Exposes the flag from PreferencesModule.provideDebugEnableAlertsFeature as a Factory of Boolean.
 * It needs no dependency besides the module itself.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class PreferencesModule_ProvideDebugEnableAlertsFeatureFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideDebugEnableAlertsFeatureFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideDebugEnableAlertsFeature(module);
  }

  public static PreferencesModule_ProvideDebugEnableAlertsFeatureFactory create(
      PreferencesModule module) {
    return new PreferencesModule_ProvideDebugEnableAlertsFeatureFactory(module);
  }

  /**
   * Returns a primitive boolean that get boxes to satisfy Factory<Boolean>, so this factory never
   * yields null.
   */
  public static boolean provideDebugEnableAlertsFeature(PreferencesModule instance) {
    return instance.provideDebugEnableAlertsFeature();
  }
}
