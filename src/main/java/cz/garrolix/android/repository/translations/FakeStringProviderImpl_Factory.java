/*
 * Creates FakeStringProviderImpl objects from the application Context, which is read from its
 * provider only when get() runs.
 */
package cz.garrolix.android.repository.translations;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FakeStringProviderImpl_Factory implements Factory<FakeStringProviderImpl> {
  private final Provider<Context> appContextProvider;

  public FakeStringProviderImpl_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FakeStringProviderImpl get() {
    // Each call builds a fresh instance around whatever Context the provider returns at that
    // moment.
    return newInstance(appContextProvider.get());
  }

  public static FakeStringProviderImpl_Factory create(Provider<Context> appContextProvider) {
    return new FakeStringProviderImpl_Factory(appContextProvider);
  }

  /**
   * Direct construction path for callers already holding a Context.
   */
  public static FakeStringProviderImpl newInstance(Context appContext) {
    return new FakeStringProviderImpl(appContext);
  }
}
