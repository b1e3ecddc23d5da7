/*
 * Registers MarketingMessagesDetailViewModel for view model lookup. BindsModule maps the full
 * class name to the view model, and KeyModule adds that same name to the key set. Neither module
 * can be instantiated, because their constructors are private.
 */
package cz.garrolix.android.screens.marketing_messages.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarketingMessagesDetailViewModel_HiltModules {
  private MarketingMessagesDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string returned by KeyModule.provide below, or the key set and the
     * map will not line up.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.marketing_messages.detail.MarketingMessagesDetailViewModel")
    public abstract ViewModel binds(MarketingMessagesDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.garrolix.android.screens.marketing_messages.detail.MarketingMessagesDetailViewModel";
    }
  }
}
