/*
 * Supplies the left drawer view model key string as a Factory through one shared instance.
 */
package cz.garrolix.android.screens.left_drawer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeftDrawerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeftDrawerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the instance held by InstanceHolder, which is created once on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, so only a non-null key is contributed.
    return Preconditions.checkNotNullFromProvides(LeftDrawerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LeftDrawerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeftDrawerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
