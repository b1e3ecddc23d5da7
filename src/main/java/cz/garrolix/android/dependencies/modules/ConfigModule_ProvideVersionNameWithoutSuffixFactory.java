/*
 * Supplies the version name without suffix as a String, delegating to
 * ConfigModule.provideVersionNameWithoutSuffix on each get(). This binding is kept apart from the
 * plain version name factory, and the two values are not combined in this class.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideVersionNameWithoutSuffixFactory implements Factory<String> {
  private final ConfigModule module;

  public ConfigModule_ProvideVersionNameWithoutSuffixFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideVersionNameWithoutSuffix(module);
  }

  public static ConfigModule_ProvideVersionNameWithoutSuffixFactory create(ConfigModule module) {
    return new ConfigModule_ProvideVersionNameWithoutSuffixFactory(module);
  }

  public static String provideVersionNameWithoutSuffix(ConfigModule instance) {
    // A null value from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionNameWithoutSuffix());
  }
}
