/*
 * Registers ProfileViewModel with Hilt's view-model map through two Dagger modules. BindsModule
 * puts the instance into a map keyed by its fully qualified class name. KeyModule adds that same
 * string to the key set. The two strings must match exactly, or a lookup by key finds no view
 * model.
 */
package cz.garrolix.android.screens.profiles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap

    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.profiles.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.profiles.ProfileViewModel";
    }
  }
}
