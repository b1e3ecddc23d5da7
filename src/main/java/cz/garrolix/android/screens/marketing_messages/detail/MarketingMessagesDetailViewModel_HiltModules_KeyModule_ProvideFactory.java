/*
 * Supplies the MarketingMessagesDetailViewModel key string through a single shared factory, which
 * create returns.
 */
package cz.garrolix.android.screens.marketing_messages.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingMessagesDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketingMessagesDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of passing on null when the module method yields null, so the key set never
    // holds null.
    return Preconditions.checkNotNullFromProvides(MarketingMessagesDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarketingMessagesDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingMessagesDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
