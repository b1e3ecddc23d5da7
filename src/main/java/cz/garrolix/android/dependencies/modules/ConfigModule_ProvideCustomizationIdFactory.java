/*
 * Supplies the customization ID String from ConfigModule.provideCustomizationId, calling the
 * module again on every get() and exposing the same call statically.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideCustomizationIdFactory implements Factory<String> {
  private final ConfigModule module;

  public ConfigModule_ProvideCustomizationIdFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCustomizationId(module);
  }

  public static ConfigModule_ProvideCustomizationIdFactory create(ConfigModule module) {
    return new ConfigModule_ProvideCustomizationIdFactory(module);
  }

  public static String provideCustomizationId(ConfigModule instance) {
    // An empty string passes this check; only null is rejected, with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomizationId());
  }
}
