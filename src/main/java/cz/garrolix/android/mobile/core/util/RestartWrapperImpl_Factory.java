/*
 * Dagger factory for RestartWrapperImpl that holds providers for an application Context and a
 * CollectorApi. Each get() reads both providers and builds a new instance through newInstance, and
 * create wraps the two providers in a new factory.
 */
package cz.garrolix.android.mobile.core.util;

import android.content.Context;

import cz.garrolix.android.collector.CollectorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestartWrapperImpl_Factory implements Factory<RestartWrapperImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<CollectorApi> collectorApiProvider;

  public RestartWrapperImpl_Factory(Provider<Context> appContextProvider,
      Provider<CollectorApi> collectorApiProvider) {
    this.appContextProvider = appContextProvider;
    this.collectorApiProvider = collectorApiProvider;
  }

  @Override
  public RestartWrapperImpl get() {
    // The context is fetched before the collector API, matching the parameter order of
    // newInstance.
    return newInstance(appContextProvider.get(), collectorApiProvider.get());
  }

  public static RestartWrapperImpl_Factory create(Provider<Context> appContextProvider,
      Provider<CollectorApi> collectorApiProvider) {
    return new RestartWrapperImpl_Factory(appContextProvider, collectorApiProvider);
  }

  public static RestartWrapperImpl newInstance(Context appContext,
      CollectorApi collectorApi) {
    return new RestartWrapperImpl(appContext, collectorApi);
  }
}
