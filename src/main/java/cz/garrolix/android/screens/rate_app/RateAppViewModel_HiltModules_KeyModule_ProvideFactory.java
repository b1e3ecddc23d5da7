/*
 * Supplies the RateAppViewModel key string: create returns one shared factory, and get() and
 * provide() return the KeyModule string, throwing if it is null.
 */
package cz.garrolix.android.screens.rate_app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RateAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RateAppViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first use of create, so the JVM builds the single instance
   * lazily, once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final RateAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RateAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
