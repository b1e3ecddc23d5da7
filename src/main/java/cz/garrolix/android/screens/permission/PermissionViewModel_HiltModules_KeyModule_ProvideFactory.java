/*
 * Serves as Dagger's Factory for the String key from
 * PermissionViewModel_HiltModules.KeyModule.provide(). Both get() and the static provide() end in
 * that call, and create() always returns the same lazily created instance.
 */
package cz.garrolix.android.screens.permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so a single shared instance serves every request for the key.
 */
public final class PermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PermissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module returns null, so no null key reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(PermissionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays building the instance until create() is first called.
   */
  private static final class InstanceHolder {
    private static final PermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
