/*
 * Registers ProfileIconPickerViewModel with Hilt's view model lookup via two Dagger modules
 * sharing one class-name key. KeyModule contributes the string to the key set, and BindsModule
 * maps the same string to the view model bound as a ViewModel.
 */
package cz.garrolix.android.screens.profiles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileIconPickerViewModel_HiltModules {
  private ProfileIconPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.profiles.ProfileIconPickerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey has to equal KeyModule's returned string, or the key set and the map would
     * not correspond.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.profiles.ProfileIconPickerViewModel")
    public abstract ViewModel binds(ProfileIconPickerViewModel vm);
  }
}
