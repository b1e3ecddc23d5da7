/*
 * Registers VideoViewModel with Hilt's view model lookup under its fully qualified class name.
 * KeyModule adds that name to the key set, and BindsModule maps the same string key to the
 * VideoViewModel binding, so both strings must stay identical.
 */
package cz.garrolix.android.screens.video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoViewModel_HiltModules {
  private VideoViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.video.VideoViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete VideoViewModel as a ViewModel entry in the map, keyed by the same string
     * KeyModule contributes.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.video.VideoViewModel")
    public abstract ViewModel binds(VideoViewModel vm);
  }
}
