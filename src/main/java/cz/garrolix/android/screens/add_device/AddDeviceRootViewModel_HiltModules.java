/*
 * Registers AddDeviceRootViewModel with Hilt's view-model lookup. BindsModule puts the view model
 * into a map keyed by its fully qualified class name, and KeyModule adds that same name to the key
 * set. Both strings must stay equal to the class name, or the view model cannot be found by its
 * key.
 */
package cz.garrolix.android.screens.add_device;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddDeviceRootViewModel_HiltModules {
  /**
   * The private constructor keeps this holder uninstantiable; it only groups the two modules.
   */
  private AddDeviceRootViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.add_device.AddDeviceRootViewModel")
    public abstract ViewModel binds(AddDeviceRootViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.add_device.AddDeviceRootViewModel";
    }
  }
}
