/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. get() and the static provide() both
 * return the view model's key string, and create() returns one shared instance kept in a lazily
 * loaded holder class.
 */
package cz.garrolix.android.screens.vod.shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderCompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderCompleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails at
    // injection time rather than later.
    return Preconditions.checkNotNullFromProvides(OrderCompleteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderCompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderCompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
