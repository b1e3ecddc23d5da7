/*
 * Dagger factory for NetInfoProvider that holds providers for the release object, the debug object
 * and the debug-mode flag. On each get(), it reads all three and builds a new NetInfoProvider
 * through newInstance.
 */
package cz.garrolix.android.utils.netinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetInfoProvider_Factory implements Factory<NetInfoProvider> {
  private final Provider<NetInfoRelease> netInfoReleaseProvider;

  private final Provider<NetInfoDebug> netInfoDebugProvider;

  /**
   * Yields a boxed Boolean, while newInstance takes a primitive boolean, so a null from this
   * provider throws NullPointerException when it is unboxed in get().
   */
  private final Provider<Boolean> debugModeEnabledProvider;

  public NetInfoProvider_Factory(
      Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<NetInfoDebug> netInfoDebugProvider,
      Provider<Boolean> debugModeEnabledProvider) {
    this.netInfoReleaseProvider = netInfoReleaseProvider;
    this.netInfoDebugProvider = netInfoDebugProvider;
    this.debugModeEnabledProvider = debugModeEnabledProvider;
  }

  @Override
  public NetInfoProvider get() {
    // Every call builds a new NetInfoProvider. The flag is read once here and then stays fixed in
    // that instance.
    return newInstance(netInfoReleaseProvider.get(), netInfoDebugProvider.get(), debugModeEnabledProvider.get());
  }

  public static NetInfoProvider_Factory create(
      Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<NetInfoDebug> netInfoDebugProvider,
      Provider<Boolean> debugModeEnabledProvider) {
    return new NetInfoProvider_Factory(netInfoReleaseProvider, netInfoDebugProvider, debugModeEnabledProvider);
  }

  public static NetInfoProvider newInstance(
      NetInfoRelease netInfoRelease, NetInfoDebug netInfoDebug, boolean debugModeEnabled) {
    return new NetInfoProvider(netInfoRelease, netInfoDebug, debugModeEnabled);
  }
}
