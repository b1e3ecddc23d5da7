/*
 * Assembles a VastManager from eight dependencies, among them a VastProvider, an event handler,
 * VastFreeSeek and VastPreRoll objects, and a boolean client-ads flag. The factory keeps one
 * Provider per constructor argument, and get() asks each of them for a value before forwarding
 * everything to newInstance, which calls the constructor. Nothing is cached here, so each get()
 * yields a new VastManager built from whatever the providers return at that moment.
 */
package cz.garrolix.android.vast;

import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.vast.eventhandler.VastEventHandler;
import cz.garrolix.android.vast.nielsen.NielsenCollector;
import cz.garrolix.android.vast.provider.BlockUtil;
import cz.garrolix.android.vast.provider.VastProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VastManager_Factory implements Factory<VastManager> {
  private final Provider<VastProvider> vastProvider;

  private final Provider<VastEventHandler> eventHandlerProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<BlockUtil> blockUtilProvider;

  private final Provider<VastFreeSeek> vastFreeSeekProvider;

  private final Provider<VastPreRoll> vastPreRollProvider;

  /**
   * Yields a boxed Boolean, while the VastManager constructor takes a primitive boolean.
   */
  private final Provider<Boolean> supportClientAdsProvider;

  private final Provider<NielsenCollector> nielsenCollectorProvider;

  public VastManager_Factory(Provider<VastProvider> vastProvider,
      Provider<VastEventHandler> eventHandlerProvider,
      Provider<PlayableFactory> playableFactoryProvider, Provider<BlockUtil> blockUtilProvider,
      Provider<VastFreeSeek> vastFreeSeekProvider, Provider<VastPreRoll> vastPreRollProvider,
      Provider<Boolean> supportClientAdsProvider,
      Provider<NielsenCollector> nielsenCollectorProvider) {
    this.vastProvider = vastProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.blockUtilProvider = blockUtilProvider;
    this.vastFreeSeekProvider = vastFreeSeekProvider;
    this.vastPreRollProvider = vastPreRollProvider;
    this.supportClientAdsProvider = supportClientAdsProvider;
    this.nielsenCollectorProvider = nielsenCollectorProvider;
  }

  @Override
  public VastManager get() {
    // Providers are queried left to right in constructor order. The Boolean from
    // supportClientAdsProvider is unboxed into newInstance's boolean parameter, so a null there
    // throws NullPointerException. By then the earlier providers have already been invoked, but no
    // VastManager has been built.
    return newInstance(vastProvider.get(), eventHandlerProvider.get(), playableFactoryProvider.get(), blockUtilProvider.get(), vastFreeSeekProvider.get(), vastPreRollProvider.get(), supportClientAdsProvider.get(), nielsenCollectorProvider.get());
  }

  public static VastManager_Factory create(Provider<VastProvider> vastProvider,
      Provider<VastEventHandler> eventHandlerProvider,
      Provider<PlayableFactory> playableFactoryProvider, Provider<BlockUtil> blockUtilProvider,
      Provider<VastFreeSeek> vastFreeSeekProvider, Provider<VastPreRoll> vastPreRollProvider,
      Provider<Boolean> supportClientAdsProvider,
      Provider<NielsenCollector> nielsenCollectorProvider) {
    // Equivalent to calling the constructor: it only stores the providers and invokes none of
    // them.
    return new VastManager_Factory(vastProvider, eventHandlerProvider, playableFactoryProvider, blockUtilProvider, vastFreeSeekProvider, vastPreRollProvider, supportClientAdsProvider, nielsenCollectorProvider);
  }

  /**
   * Lets callers that already hold every dependency build a VastManager without going through the
   * providers.
   */
  public static VastManager newInstance(VastProvider vastProvider, VastEventHandler eventHandler,
      PlayableFactory playableFactory, BlockUtil blockUtil, VastFreeSeek vastFreeSeek,
      VastPreRoll vastPreRoll, boolean supportClientAds, NielsenCollector nielsenCollector) {
    return new VastManager(vastProvider, eventHandler, playableFactory, blockUtil, vastFreeSeek, vastPreRoll, supportClientAds, nielsenCollector);
  }
}
