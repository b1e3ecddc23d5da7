/*
 * Registers ProfileCreateViewModel with Hilt's view model lookup through two Dagger modules
 * sharing one class-name key. KeyModule adds the string to the key set, while BindsModule maps
 * that same string to the view model bound as a ViewModel.
 */
package cz.garrolix.android.screens.profiles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileCreateViewModel_HiltModules {
  private ProfileCreateViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.profiles.ProfileCreateViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal KeyModule's returned string so the key set entry and map entry
     * match.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.profiles.ProfileCreateViewModel")
    public abstract ViewModel binds(ProfileCreateViewModel vm);
  }
}
