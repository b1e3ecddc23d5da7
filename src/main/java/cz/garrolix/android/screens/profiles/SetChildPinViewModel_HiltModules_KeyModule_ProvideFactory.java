/*
 * Supplies the SetChildPinViewModel key string as a Dagger Factory that holds no state. create
 * therefore returns one shared instance, which lives in a holder class that is loaded on first
 * use.
 */
package cz.garrolix.android.screens.profiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetChildPinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetChildPinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws an exception if the module method ever returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(SetChildPinViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SetChildPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetChildPinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
