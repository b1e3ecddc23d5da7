/*
 * Supplies the MarketingMessagesRootViewModel key string through a single shared factory, which
 * create returns.
 */
package cz.garrolix.android.screens.marketing_messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingMessagesRootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketingMessagesRootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null when the module method yields null, so the key set never
    // holds null.
    return Preconditions.checkNotNullFromProvides(MarketingMessagesRootViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarketingMessagesRootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingMessagesRootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
