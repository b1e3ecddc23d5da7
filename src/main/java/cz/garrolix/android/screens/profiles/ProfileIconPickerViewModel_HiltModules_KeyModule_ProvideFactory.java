/*
 * Exposes ProfileIconPickerViewModel's KeyModule string as a Dagger factory shared through one
 * lazily created instance.
 */
package cz.garrolix.android.screens.profiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileIconPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileIconPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's null check throws if the module method returns null, so provide always yields a
    // non-null key.
    return Preconditions.checkNotNullFromProvides(ProfileIconPickerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfileIconPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileIconPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
