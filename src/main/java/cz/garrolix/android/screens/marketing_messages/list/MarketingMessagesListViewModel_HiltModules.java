/*
 * Registers MarketingMessagesListViewModel with Hilt's view-model map through two Dagger modules.
 * KeyModule adds the class's fully qualified name to the key set, and BindsModule binds the view
 * model into a map under that same string.
 */
package cz.garrolix.android.screens.marketing_messages.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarketingMessagesListViewModel_HiltModules {
  private MarketingMessagesListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.marketing_messages.list.MarketingMessagesListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.marketing_messages.list.MarketingMessagesListViewModel")
    public abstract ViewModel binds(MarketingMessagesListViewModel vm);
  }
}
