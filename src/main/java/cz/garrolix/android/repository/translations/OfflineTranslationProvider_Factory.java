/*
 * Creates OfflineTranslationProvider objects around a MoshiParser taken from an injected provider.
 */
package cz.garrolix.android.repository.translations;

import cz.garrolix.android.entities.parser.MoshiParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineTranslationProvider_Factory implements Factory<OfflineTranslationProvider> {
  private final Provider<MoshiParser> moshiParserProvider;

  public OfflineTranslationProvider_Factory(Provider<MoshiParser> moshiParserProvider) {
    this.moshiParserProvider = moshiParserProvider;
  }

  @Override
  public OfflineTranslationProvider get() {
    // The parser is requested from its provider on each call, so every new
    // OfflineTranslationProvider gets whatever instance that provider yields, shared or not.
    return newInstance(moshiParserProvider.get());
  }

  public static OfflineTranslationProvider_Factory create(
      Provider<MoshiParser> moshiParserProvider) {
    return new OfflineTranslationProvider_Factory(moshiParserProvider);
  }

  /**
   * Bypasses the provider when a parser is already at hand.
   */
  public static OfflineTranslationProvider newInstance(MoshiParser moshiParser) {
    return new OfflineTranslationProvider(moshiParser);
  }
}
