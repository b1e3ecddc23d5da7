/*
 * Registers DebugOptionsViewModel with Hilt's view-model lookup through two Dagger modules:
 * BindsModule binds the view model into a ViewModel map under its fully qualified class name, and
 * KeyModule adds that same name to a key set.
 */
package cz.garrolix.android.screens.debug;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DebugOptionsViewModel_HiltModules {
  private DebugOptionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match, character for character, the string KeyModule.provide() returns,
     * since both identify the same view model.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.debug.DebugOptionsViewModel")
    public abstract ViewModel binds(DebugOptionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.debug.DebugOptionsViewModel";
    }
  }
}
