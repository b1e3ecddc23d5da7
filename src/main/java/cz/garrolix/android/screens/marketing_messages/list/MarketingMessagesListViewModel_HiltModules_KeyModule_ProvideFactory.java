/*
 * Dagger factory that supplies the view-model key string from KeyModule.provide. The value is
 * wrapped in a non-null check. One shared factory is created lazily through the holder class, and
 * create always returns it.
 */
package cz.garrolix.android.screens.marketing_messages.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingMessagesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketingMessagesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, so a null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(MarketingMessagesListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarketingMessagesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingMessagesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
