/*
 * Registers EntryViewModel with Hilt's ViewModel lookup. BindsModule puts the instance into a map
 * of ViewModels keyed by its fully qualified class name, and KeyModule adds the same name to the
 * key set.
 */
package cz.garrolix.android.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EntryViewModel_HiltModules {
  private EntryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.activity.EntryViewModel")
    public abstract ViewModel binds(EntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds, otherwise the key set and the map hold different names.
      return "cz.garrolix.android.activity.EntryViewModel";
    }
  }
}
