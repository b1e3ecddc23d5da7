/*
 * Dagger factory for NetInfoDebug, which depends on a NetInfoRelease and a ConnectivityManager.
 * The constructor and create() only keep both providers. Each get() reads them in that order and
 * passes the values to newInstance, which builds a new NetInfoDebug.
 */
package cz.garrolix.android.utils.netinfo;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetInfoDebug_Factory implements Factory<NetInfoDebug> {
  private final Provider<NetInfoRelease> netInfoReleaseProvider;

  private final Provider<ConnectivityManager> cmProvider;

  public NetInfoDebug_Factory(
      Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<ConnectivityManager> cmProvider) {
    this.netInfoReleaseProvider = netInfoReleaseProvider;
    this.cmProvider = cmProvider;
  }

  @Override
  public NetInfoDebug get() {
    // If the NetInfoRelease provider is unscoped, this NetInfoDebug receives its own
    // NetInfoRelease, separate from any other one injected elsewhere.
    return newInstance(netInfoReleaseProvider.get(), cmProvider.get());
  }

  public static NetInfoDebug_Factory create(
      Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<ConnectivityManager> cmProvider) {
    return new NetInfoDebug_Factory(netInfoReleaseProvider, cmProvider);
  }

  public static NetInfoDebug newInstance(
      NetInfoRelease netInfoRelease, ConnectivityManager cm) {
    return new NetInfoDebug(netInfoRelease, cm);
  }
}
