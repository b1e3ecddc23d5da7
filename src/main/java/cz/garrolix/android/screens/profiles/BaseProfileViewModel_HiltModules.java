/*
 * Registers BaseProfileViewModel with Hilt's view model lookup through two Dagger modules sharing
 * one class-name key. KeyModule contributes that string to the key set, and BindsModule maps the
 * same string to the view model bound as a ViewModel.
 */
package cz.garrolix.android.screens.profiles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseProfileViewModel_HiltModules {
  private BaseProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.profiles.BaseProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string KeyModule returns, otherwise the key set and the map
     * would not line up.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.profiles.BaseProfileViewModel")
    public abstract ViewModel binds(BaseProfileViewModel vm);
  }
}
