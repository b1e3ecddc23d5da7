/*
 * Registers SearchViewModel with Hilt's view model lookup. KeyModule adds its class name to the
 * key set, and BindsModule maps the same string to the instance as a ViewModel.
 */
package cz.garrolix.android.screens.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.search.SearchViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay identical to the string returned by provide, since the key set and
     * map entry are matched by that name.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }
}
