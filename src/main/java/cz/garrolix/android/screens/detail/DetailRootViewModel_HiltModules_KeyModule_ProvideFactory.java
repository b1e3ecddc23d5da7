/*
 * Wraps KeyModule.provide() as a Dagger Factory<String>; create() always returns the single
 * instance from the holder, which the JVM initializes once on first use.
 */
package cz.garrolix.android.screens.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailRootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailRootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result would make checkNotNullFromProvides throw; the literal returned by the module
    // is never null.
    return Preconditions.checkNotNullFromProvides(DetailRootViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DetailRootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailRootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
