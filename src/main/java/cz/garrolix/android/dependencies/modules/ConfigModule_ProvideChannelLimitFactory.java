/*
 * Supplies the channel limit Integer by calling ConfigModule.provideChannelLimit on each get().
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConfigModule_ProvideChannelLimitFactory implements Factory<Integer> {
  private final ConfigModule module;

  public ConfigModule_ProvideChannelLimitFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideChannelLimit(module);
  }

  public static ConfigModule_ProvideChannelLimitFactory create(ConfigModule module) {
    return new ConfigModule_ProvideChannelLimitFactory(module);
  }

  /**
   * The primitive int is autoboxed by get(), so no null check applies. No range is enforced here,
   * so zero or negative values pass through unchanged.
   */
  public static int provideChannelLimit(ConfigModule instance) {
    return instance.provideChannelLimit();
  }
}
