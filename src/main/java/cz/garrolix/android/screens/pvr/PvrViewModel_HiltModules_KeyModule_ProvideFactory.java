/*
 * Exposes the PvrViewModel key string as a Dagger Factory that holds no state. create always
 * returns one shared instance, built the first time the holder class is used.
 */
package cz.garrolix.android.screens.pvr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PvrViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PvrViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws an exception if the module method ever returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(PvrViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PvrViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PvrViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
