/*
 * Supplies the disable-top-shows Boolean from ConfigModule.disableTopShows, calling it again on
 * each get().
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConfigModule_DisableTopShowsFactory implements Factory<Boolean> {
  private final ConfigModule module;

  public ConfigModule_DisableTopShowsFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return disableTopShows(module);
  }

  public static ConfigModule_DisableTopShowsFactory create(ConfigModule module) {
    return new ConfigModule_DisableTopShowsFactory(module);
  }

  /**
   * The module returns a primitive boolean, which get() boxes, so this binding can never be null.
   */
  public static boolean disableTopShows(ConfigModule instance) {
    return instance.disableTopShows();
  }
}
