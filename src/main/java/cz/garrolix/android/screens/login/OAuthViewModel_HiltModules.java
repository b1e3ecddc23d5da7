/*
 * Registers OAuthViewModel for view model lookup through two modules. BindsModule puts the view
 * model into a map keyed by its full class name, and KeyModule adds that same name to a key set.
 * Both strings must stay identical.
 */
package cz.garrolix.android.screens.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OAuthViewModel_HiltModules {
  private OAuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.login.OAuthViewModel")
    public abstract ViewModel binds(OAuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.login.OAuthViewModel";
    }
  }
}
