/*
 * Dagger factory for NetInfoRelease that keeps the ConnectivityManager provider passed to create()
 * or the constructor. Each get() reads that provider and builds a new, uncached NetInfoRelease
 * through newInstance.
 */
package cz.garrolix.android.utils.netinfo;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetInfoRelease_Factory implements Factory<NetInfoRelease> {
  private final Provider<ConnectivityManager> cmProvider;

  public NetInfoRelease_Factory(Provider<ConnectivityManager> cmProvider) {
    this.cmProvider = cmProvider;
  }

  @Override
  public NetInfoRelease get() {
    return newInstance(cmProvider.get());
  }

  public static NetInfoRelease_Factory create(Provider<ConnectivityManager> cmProvider) {
    return new NetInfoRelease_Factory(cmProvider);
  }

  public static NetInfoRelease newInstance(ConnectivityManager cm) {
    return new NetInfoRelease(cm);
  }
}
