/*
 * Exposes ProfileCreateViewModel's KeyModule string as a Dagger factory through one lazily created
 * shared instance.
 */
package cz.garrolix.android.screens.profiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's null check throws if the module method returns null, so provide never hands out a
    // null key.
    return Preconditions.checkNotNullFromProvides(ProfileCreateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfileCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
