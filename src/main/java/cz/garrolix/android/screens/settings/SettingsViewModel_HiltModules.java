/*
 * Registers SettingsViewModel with Hilt's view model lookup. KeyModule adds its fully qualified
 * class name to the key set, and BindsModule binds the instance under that same name as a
 * ViewModel.
 */
package cz.garrolix.android.screens.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.settings.SettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string returned by provide, or the key set and the map would
     * disagree for this view model.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }
}
