/*
 * Registers AboutViewModel for lookup by key in Hilt's view model map. KeyModule adds the class's
 * fully qualified name to the key set, and BindsModule maps that same string to the AboutViewModel
 * binding. The two strings must stay identical, or the view model will not be found by its key.
 */
package cz.garrolix.android.screens.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.about.AboutViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap

    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.about.AboutViewModel")
    public abstract ViewModel binds(AboutViewModel vm);
  }
}
