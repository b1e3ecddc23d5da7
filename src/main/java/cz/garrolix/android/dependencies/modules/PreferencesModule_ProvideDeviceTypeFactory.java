/*
 * Supplies a String from PreferencesModule.provideDeviceType, with no input beyond the module.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesModule_ProvideDeviceTypeFactory implements Factory<String> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideDeviceTypeFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDeviceType(module);
  }

  public static PreferencesModule_ProvideDeviceTypeFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideDeviceTypeFactory(module);
  }

  public static String provideDeviceType(PreferencesModule instance) {
    // Unlike the custom ad definition factory, this path rejects null: checkNotNullFromProvides
    // throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceType());
  }
}
