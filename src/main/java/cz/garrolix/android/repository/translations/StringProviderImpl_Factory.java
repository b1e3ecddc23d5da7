/*
 * Creates StringProviderImpl objects from the application Context, resolving it from the provider
 * at get() time.
 */
package cz.garrolix.android.repository.translations;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringProviderImpl_Factory implements Factory<StringProviderImpl> {
  private final Provider<Context> appContextProvider;

  public StringProviderImpl_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public StringProviderImpl get() {
    // A new StringProviderImpl is built per call; the factory keeps no instance of its own.
    return newInstance(appContextProvider.get());
  }

  public static StringProviderImpl_Factory create(Provider<Context> appContextProvider) {
    return new StringProviderImpl_Factory(appContextProvider);
  }

  /**
   * Static path for callers that already have a Context.
   */
  public static StringProviderImpl newInstance(Context appContext) {
    return new StringProviderImpl(appContext);
  }
}
