/*
 * Registers PvrViewModel with Hilt's view-model map through two Dagger modules. BindsModule puts
 * the instance into a map keyed by its fully qualified class name. KeyModule adds that same string
 * to the key set. Both strings must stay identical for the lookup to succeed.
 */
package cz.garrolix.android.screens.pvr;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PvrViewModel_HiltModules {
  private PvrViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap

    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.pvr.PvrViewModel")
    public abstract ViewModel binds(PvrViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.pvr.PvrViewModel";
    }
  }
}
