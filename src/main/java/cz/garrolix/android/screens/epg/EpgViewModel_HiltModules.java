/*
 * Registers EpgViewModel with Hilt's view-model lookup. BindsModule places the instance into a map
 * keyed by its class name, and KeyModule adds the same name to a key set.
 */
package cz.garrolix.android.screens.epg;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EpgViewModel_HiltModules {
  private EpgViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.epg.EpgViewModel")
    public abstract ViewModel binds(EpgViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the key set and the map will disagree.
      return "cz.garrolix.android.screens.epg.EpgViewModel";
    }
  }
}
