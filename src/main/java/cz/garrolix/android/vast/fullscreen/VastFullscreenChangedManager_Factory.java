/*
 * Builds VastFullscreenChangedManager objects for Dagger, drawing a VastManager and a
 * NielsenCollector from their providers on each get call. The providers are held from construction
 * onward. newInstance follows the same construction path without a graph, so code that already
 * holds both objects can build a manager directly.
 */
package cz.garrolix.android.vast.fullscreen;

import cz.garrolix.android.vast.VastManager;
import cz.garrolix.android.vast.nielsen.NielsenCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VastFullscreenChangedManager_Factory implements Factory<VastFullscreenChangedManager> {
  private final Provider<VastManager> vastManagerProvider;

  private final Provider<NielsenCollector> nielsenCollectorProvider;

  public VastFullscreenChangedManager_Factory(Provider<VastManager> vastManagerProvider,
      Provider<NielsenCollector> nielsenCollectorProvider) {
    this.vastManagerProvider = vastManagerProvider;
    this.nielsenCollectorProvider = nielsenCollectorProvider;
  }

  @Override public VastFullscreenChangedManager get() {
    // Each call resolves both providers afresh and builds a new manager, so whether the two
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(vastManagerProvider.get(), nielsenCollectorProvider.get());
  }

  public static VastFullscreenChangedManager_Factory create(
      Provider<VastManager> vastManagerProvider,
      Provider<NielsenCollector> nielsenCollectorProvider) {
    return new VastFullscreenChangedManager_Factory(vastManagerProvider, nielsenCollectorProvider);
  }

  public static VastFullscreenChangedManager newInstance(VastManager vastManager,
      NielsenCollector nielsenCollector) {
    return new VastFullscreenChangedManager(vastManager, nielsenCollector);
  }
}
