/*
 * Registers LeftDrawerViewModel with Hilt's view model lookup. KeyModule adds the class name to
 * the key set, and BindsModule maps the same name to the view model type. The two strings must
 * match exactly for the lookup to find the binding.
 */
package cz.garrolix.android.screens.left_drawer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeftDrawerViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the modules.
   */
  private LeftDrawerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this view model's name to the key set used for lookup.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.left_drawer.LeftDrawerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel under the matching string key.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.left_drawer.LeftDrawerViewModel")
    public abstract ViewModel binds(LeftDrawerViewModel vm);
  }
}
