/*
 * Exposes PinCheckViewModel's registration key as a Factory<String>. create() returns one shared
 * instance, and get() and the static provide() both return the same class-name string.
 */
package cz.garrolix.android.screens.pin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PinCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result, so no null key reaches Hilt's key set.
    return Preconditions.checkNotNullFromProvides(PinCheckViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PinCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
