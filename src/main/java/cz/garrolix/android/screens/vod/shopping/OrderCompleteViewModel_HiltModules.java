/*
 * Registers OrderCompleteViewModel in Hilt's view model map. BindsModule maps a key string to the
 * view model binding, and KeyModule adds the same string to the key set, so the two strings must
 * stay identical.
 */
package cz.garrolix.android.screens.vod.shopping;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderCompleteViewModel_HiltModules {
  private OrderCompleteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's fully qualified class name and must equal the string
     * returned by KeyModule.provide().
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.vod.shopping.OrderCompleteViewModel")
    public abstract ViewModel binds(OrderCompleteViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.vod.shopping.OrderCompleteViewModel";
    }
  }
}
