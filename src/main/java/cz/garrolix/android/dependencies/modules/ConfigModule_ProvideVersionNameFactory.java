/*
 * Supplies the version name String through ConfigModule.provideVersionName, invoking the module
 * afresh on every get() and via the static helper.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideVersionNameFactory implements Factory<String> {
  private final ConfigModule module;

  public ConfigModule_ProvideVersionNameFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideVersionName(module);
  }

  public static ConfigModule_ProvideVersionNameFactory create(ConfigModule module) {
    return new ConfigModule_ProvideVersionNameFactory(module);
  }

  public static String provideVersionName(ConfigModule instance) {
    // A null version name fails here with NullPointerException rather than reaching injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionName());
  }
}
