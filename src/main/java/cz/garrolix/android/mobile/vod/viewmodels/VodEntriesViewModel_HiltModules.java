/*
 * Registers VodEntriesViewModel with Hilt's view-model lookup. BindsModule puts the instance into
 * a string-keyed map of ViewModel bindings, and KeyModule adds a string to the matching key set.
 */
package cz.garrolix.android.mobile.vod.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VodEntriesViewModel_HiltModules {
  private VodEntriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.mobile.vod.viewmodels.VodEntriesViewModel")
    public abstract ViewModel binds(VodEntriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey on BindsModule.binds exactly; both are the view model's fully
      // qualified class name.
      return "cz.garrolix.android.mobile.vod.viewmodels.VodEntriesViewModel";
    }
  }
}
