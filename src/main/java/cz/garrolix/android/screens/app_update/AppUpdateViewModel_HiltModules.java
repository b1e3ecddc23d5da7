/*
 * Registers AppUpdateViewModel with Hilt's view-model lookup. BindsModule binds it into a map
 * under its fully qualified class name, and KeyModule contributes the same string to the key set.
 * Both literals must match the class name exactly, or lookup by key will not find this view model.
 */
package cz.garrolix.android.screens.app_update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppUpdateViewModel_HiltModules {
  /**
   * The private constructor prevents instantiation; the class only groups the nested modules.
   */
  private AppUpdateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.app_update.AppUpdateViewModel")
    public abstract ViewModel binds(AppUpdateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.app_update.AppUpdateViewModel";
    }
  }
}
