/*
 * Supplies the AddDeviceRootViewModel key string for the key set. get and the static provide both
 * delegate to KeyModule.provide, and checkNotNullFromProvides throws if that call returns null.
 */
package cz.garrolix.android.screens.add_device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddDeviceRootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddDeviceRootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddDeviceRootViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays building the single shared factory until create first runs, and JVM
  // class initialization makes that one-time creation thread-safe.
  private static final class InstanceHolder {
    private static final AddDeviceRootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddDeviceRootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
