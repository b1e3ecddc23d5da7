/*
 * Supplies the String bound as the DRM type by calling ConfigInfoModule.provideDrmType on every
 * get(), with a static helper for direct use.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigInfoModule_ProvideDrmTypeFactory implements Factory<String> {
  private final ConfigInfoModule module;

  public ConfigInfoModule_ProvideDrmTypeFactory(ConfigInfoModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDrmType(module);
  }

  public static ConfigInfoModule_ProvideDrmTypeFactory create(ConfigInfoModule module) {
    return new ConfigInfoModule_ProvideDrmTypeFactory(module);
  }

  public static String provideDrmType(ConfigInfoModule instance) {
    // Rejects a null string from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDrmType());
  }
}
