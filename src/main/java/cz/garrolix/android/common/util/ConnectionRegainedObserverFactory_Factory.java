/*
 * Creates ConnectionRegainedObserverFactory objects by calling its constructor with a
 * ConnectivityManager from the injected provider. No module is involved. get() resolves the
 * manager, and the static newInstance allows construction when a ConnectivityManager is already at
 * hand.
 */
package cz.garrolix.android.common.util;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionRegainedObserverFactory_Factory implements Factory<ConnectionRegainedObserverFactory> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectionRegainedObserverFactory_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ConnectionRegainedObserverFactory get() {
    // A new ConnectionRegainedObserverFactory is built on every call.
    return newInstance(connectivityManagerProvider.get());
  }

  public static ConnectionRegainedObserverFactory_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ConnectionRegainedObserverFactory_Factory(connectivityManagerProvider);
  }

  public static ConnectionRegainedObserverFactory newInstance(
      ConnectivityManager connectivityManager) {
    // Plain constructor call: no null check is applied to the argument or the result.
    return new ConnectionRegainedObserverFactory(connectivityManager);
  }
}
