/*
 * Wraps KeyModule's view-model key as a Dagger Factory<String>. create() returns one shared
 * instance, and get() and the static provide() both yield the same class-name string.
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
public final class ForgottenPinInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgottenPinInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so no null key can be
    // added to the set.
    return Preconditions.checkNotNullFromProvides(ForgottenPinInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ForgottenPinInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgottenPinInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
