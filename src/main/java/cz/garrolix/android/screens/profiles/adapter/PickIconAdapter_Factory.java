/*
 * Creates a new PickIconAdapter on each get call from the Context in the held Provider. create
 * wraps a provider, and newInstance builds the adapter from a context the caller already has.
 */
package cz.garrolix.android.screens.profiles.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickIconAdapter_Factory implements Factory<PickIconAdapter> {
  private final Provider<Context> appContextProvider;

  public PickIconAdapter_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PickIconAdapter get() {
    // The context is fetched from the provider anew on every call rather than cached in this
    // factory.
    return newInstance(appContextProvider.get());
  }

  public static PickIconAdapter_Factory create(Provider<Context> appContextProvider) {
    return new PickIconAdapter_Factory(appContextProvider);
  }

  public static PickIconAdapter newInstance(Context appContext) {
    return new PickIconAdapter(appContext);
  }
}
