/*
 * Dagger factory for MessageHandler, which takes a StringProvider and a ToastFactory. Both
 * providers are kept from construction and resolved only inside get(), so every call creates a new
 * MessageHandler from their current values.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.utils.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageHandler_Factory implements Factory<MessageHandler> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  public MessageHandler_Factory(Provider<StringProvider> stringProvider,
      Provider<ToastFactory> toastFactoryProvider) {
    this.stringProvider = stringProvider;
    this.toastFactoryProvider = toastFactoryProvider;
  }

  @Override
  public MessageHandler get() {
    return newInstance(stringProvider.get(), toastFactoryProvider.get());
  }

  public static MessageHandler_Factory create(Provider<StringProvider> stringProvider,
      Provider<ToastFactory> toastFactoryProvider) {
    return new MessageHandler_Factory(stringProvider, toastFactoryProvider);
  }

  /**
   * Static variant for callers that already hold both dependencies; calling create and then get
   * also ends up here.
   */
  public static MessageHandler newInstance(StringProvider stringProvider,
      ToastFactory toastFactory) {
    return new MessageHandler(stringProvider, toastFactory);
  }
}
