/*
 * Registers PvrSeriesViewModel with Hilt's view model lookup: BindsModule puts the class into the
 * view model map under its fully qualified name, and KeyModule adds that same name to the key set.
 * Both strings must stay identical for the map entry and its key to line up; the private
 * constructors keep either holder from being instantiated.
 */
package cz.garrolix.android.screens.pvr.series;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PvrSeriesViewModel_HiltModules {
  private PvrSeriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.pvr.series.PvrSeriesViewModel")
    public abstract ViewModel binds(PvrSeriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.pvr.series.PvrSeriesViewModel";
    }
  }
}
