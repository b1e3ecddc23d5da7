/*
 * Offers ForgottenPinViewModel's registration key as a Factory<String>. A single lazily created
 * instance is shared, and get() delegates to the static provide().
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
public final class ForgottenPinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgottenPinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This wraps the module method so that a null result throws instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(ForgottenPinViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ForgottenPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgottenPinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
