/*
 * Registers PermissionViewModel with Hilt's view-model lookup in two halves. KeyModule adds the
 * class name to the key set, and BindsModule puts the view model into a ViewModel map under that
 * same name.
 */
package cz.garrolix.android.screens.permission;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PermissionViewModel_HiltModules {
  private PermissionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the @StringKey in BindsModule character for character, because both
      // entries refer to the view model by this string.
      return "cz.garrolix.android.screens.permission.PermissionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: wherever this map entry is requested, Dagger supplies the
     * PermissionViewModel binding typed as ViewModel.
     */
    @HiltViewModelMap

    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.permission.PermissionViewModel")
    public abstract ViewModel binds(PermissionViewModel vm);
  }
}
