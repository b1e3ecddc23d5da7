/*
 * Constructs ConnectivityLiveDataInternalApi21 instances directly from a ConnectivityManager
 * supplied by the injected provider, with no module in between. create stores the provider. get()
 * resolves it and goes through the static newInstance, which callers with their own
 * ConnectivityManager may also use.
 */
package cz.garrolix.android.common.util;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityLiveDataInternalApi21_Factory implements Factory<ConnectivityLiveDataInternalApi21> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectivityLiveDataInternalApi21_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ConnectivityLiveDataInternalApi21 get() {
    // Each call resolves the manager and builds a new ConnectivityLiveDataInternalApi21.
    return newInstance(connectivityManagerProvider.get());
  }

  public static ConnectivityLiveDataInternalApi21_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ConnectivityLiveDataInternalApi21_Factory(connectivityManagerProvider);
  }

  public static ConnectivityLiveDataInternalApi21 newInstance(
      ConnectivityManager connectivityManager) {
    // The constructor is invoked as is; this factory applies no null check.
    return new ConnectivityLiveDataInternalApi21(connectivityManager);
  }
}
