/*
 * Supplies the Boolean for using only the Play Store intent by delegating to
 * ConfigModule.provideUsePlayStoreIntentOnly on each get() call, and offers the same lookup as a
 * static method.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConfigModule_ProvideUsePlayStoreIntentOnlyFactory implements Factory<Boolean> {
  private final ConfigModule module;

  public ConfigModule_ProvideUsePlayStoreIntentOnlyFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideUsePlayStoreIntentOnly(module);
  }

  public static ConfigModule_ProvideUsePlayStoreIntentOnlyFactory create(ConfigModule module) {
    return new ConfigModule_ProvideUsePlayStoreIntentOnlyFactory(module);
  }

  /**
   * Returns a primitive boolean that get() autoboxes, so no null check is done.
   */
  public static boolean provideUsePlayStoreIntentOnly(ConfigModule instance) {
    return instance.provideUsePlayStoreIntentOnly();
  }
}
