/*
 * Supplies the disable-recommendations Boolean from ConfigModule.provideDisableRecommendations,
 * evaluated again on each get() with nothing cached in the factory.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConfigModule_ProvideDisableRecommendationsFactory implements Factory<Boolean> {
  private final ConfigModule module;

  public ConfigModule_ProvideDisableRecommendationsFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideDisableRecommendations(module);
  }

  public static ConfigModule_ProvideDisableRecommendationsFactory create(ConfigModule module) {
    return new ConfigModule_ProvideDisableRecommendationsFactory(module);
  }

  /**
   * The result is a primitive boolean, boxed by get(), so there is no null case to guard.
   */
  public static boolean provideDisableRecommendations(ConfigModule instance) {
    return instance.provideDisableRecommendations();
  }
}
