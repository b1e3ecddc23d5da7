/*
 * Exposes BaseProfileViewModel's KeyModule string as a Dagger factory, shared through one lazily
 * created instance.
 */
package cz.garrolix.android.screens.profiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's null check throws if the module method ever returns null, so callers of provide
    // always receive a non-null key.
    return Preconditions.checkNotNullFromProvides(BaseProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BaseProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
