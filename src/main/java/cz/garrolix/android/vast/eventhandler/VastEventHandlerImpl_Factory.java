/*
 * Builds VastEventHandlerImpl objects, each wrapping a VastNetworkManager fetched from the stored
 * provider when get() runs. The network manager is therefore resolved per handler, not when the
 * factory is made.
 */
package cz.garrolix.android.vast.eventhandler;

import cz.garrolix.android.vast.network.VastNetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VastEventHandlerImpl_Factory implements Factory<VastEventHandlerImpl> {
  private final Provider<VastNetworkManager> vastNetworkManagerProvider;

  public VastEventHandlerImpl_Factory(Provider<VastNetworkManager> vastNetworkManagerProvider) {
    this.vastNetworkManagerProvider = vastNetworkManagerProvider;
  }

  @Override
  public VastEventHandlerImpl get() {
    return newInstance(vastNetworkManagerProvider.get());
  }

  public static VastEventHandlerImpl_Factory create(
      Provider<VastNetworkManager> vastNetworkManagerProvider) {
    return new VastEventHandlerImpl_Factory(vastNetworkManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold a VastNetworkManager.
   */
  public static VastEventHandlerImpl newInstance(VastNetworkManager vastNetworkManager) {
    return new VastEventHandlerImpl(vastNetworkManager);
  }
}
