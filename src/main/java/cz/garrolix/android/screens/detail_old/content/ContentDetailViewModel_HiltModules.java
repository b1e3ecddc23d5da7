/*
 * Registers ContentDetailViewModel for Hilt's view-model lookup. BindsModule puts the instance
 * into a map keyed by the class's fully qualified name. KeyModule adds the same name to a key set.
 */
package cz.garrolix.android.screens.detail_old.content;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContentDetailViewModel_HiltModules {
  private ContentDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule.provide returns spell the same class name. They must
     * be kept identical if the class is renamed or moved.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.detail_old.content.ContentDetailViewModel")
    public abstract ViewModel binds(ContentDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.detail_old.content.ContentDetailViewModel";
    }
  }
}
