/*
 * Supplies the PvrSeriesViewModel key string: create returns one shared factory, and get() and
 * provide() return the KeyModule string, throwing if it is null.
 */
package cz.garrolix.android.screens.pvr.series;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PvrSeriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PvrSeriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PvrSeriesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first use of create, so the JVM builds the single instance
   * lazily, once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final PvrSeriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PvrSeriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
