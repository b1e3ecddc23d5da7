/*
 * Assembles MediaController instances for dependency injection from sixteen providers. create and
 * the constructor only store the providers. get resolves them and passes the results to
 * newInstance, which gives them by position to the MediaController constructor. The device type is
 * the only dependency passed as its Provider rather than as a resolved value. No controller is
 * cached, so each get call builds a new one.
 */
package cz.garrolix.android.common.media.controller;

import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.common.media.MediaPlayer;
import cz.garrolix.android.common.media.controller.session.MediaSessionManager;
import cz.garrolix.android.common.media.loader.PlaybackLoader;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.util.ConnectionRegainedObserverFactory;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.playable.PlayableConverter;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.vast.VastFreeSeek;
import cz.garrolix.android.vast.VastManager;
import cz.garrolix.android.vast.VastPreRoll;
import cz.garrolix.android.vast.nielsen.NielsenCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaController_Factory implements Factory<MediaController> {
  /**
   * Supplies the MediaPlayer that goes first to the controller, where newInstance names it
   * mainPlayer.
   */
  private final Provider<MediaPlayer> mainPlayerProvider;

  private final Provider<AudioFocusManager> audioFocusManagerProvider;

  private final Provider<MediaSessionManager> mediaSessionManagerProvider;

  private final Provider<PlaybackLoader> playbackLoaderProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<CollectorPlaybackUtil> collectorPlaybackUtilProvider;

  /**
   * Unlike every other field, get passes this provider through without resolving it, because
   * newInstance and the MediaController constructor take a Provider of DeviceType in this
   * position.
   */
  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<PlayableConverter> playableConverterProvider;

  private final Provider<ConnectionRegainedObserverFactory>
      connectionRegainedObserverFactoryProvider;

  private final Provider<VastManager> vastManagerProvider;

  private final Provider<VastFreeSeek> vastFreeSeekProvider;

  private final Provider<VastPreRoll> vastPreRollProvider;

  private final Provider<NielsenCollector> nielsenCollectorProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Only stores the providers and calls none of them. Building the factory therefore creates no
   * dependency, and any failure inside a provider shows up only when get runs.
   */
  public MediaController_Factory(
      Provider<MediaPlayer> mainPlayerProvider,
      Provider<AudioFocusManager> audioFocusManagerProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<PlaybackLoader> playbackLoaderProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<PinInfo> pinInfoProvider,
      Provider<NetInfo> netInfoProvider,
      Provider<CollectorPlaybackUtil> collectorPlaybackUtilProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<PlayableConverter> playableConverterProvider,
      Provider<ConnectionRegainedObserverFactory> connectionRegainedObserverFactoryProvider,
      Provider<VastManager> vastManagerProvider,
      Provider<VastFreeSeek> vastFreeSeekProvider,
      Provider<VastPreRoll> vastPreRollProvider,
      Provider<NielsenCollector> nielsenCollectorProvider,
      Provider<Preferences> preferencesProvider) {
    this.mainPlayerProvider = mainPlayerProvider;
    this.audioFocusManagerProvider = audioFocusManagerProvider;
    this.mediaSessionManagerProvider = mediaSessionManagerProvider;
    this.playbackLoaderProvider = playbackLoaderProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.netInfoProvider = netInfoProvider;
    this.collectorPlaybackUtilProvider = collectorPlaybackUtilProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.playableConverterProvider = playableConverterProvider;
    this.connectionRegainedObserverFactoryProvider = connectionRegainedObserverFactoryProvider;
    this.vastManagerProvider = vastManagerProvider;
    this.vastFreeSeekProvider = vastFreeSeekProvider;
    this.vastPreRollProvider = vastPreRollProvider;
    this.nielsenCollectorProvider = nielsenCollectorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MediaController get() {
    // Resolves fifteen providers in parameter order on every call. An exception from any of them
    // stops the process before a MediaController exists. The ninth argument is deviceTypeProvider
    // itself, without get, to match the Provider parameter of newInstance.
    return newInstance(
        mainPlayerProvider.get(),
        audioFocusManagerProvider.get(),
        mediaSessionManagerProvider.get(),
        playbackLoaderProvider.get(),
        timeInfoProvider.get(),
        pinInfoProvider.get(),
        netInfoProvider.get(),
        collectorPlaybackUtilProvider.get(),
        deviceTypeProvider,
        playableConverterProvider.get(),
        connectionRegainedObserverFactoryProvider.get(),
        vastManagerProvider.get(),
        vastFreeSeekProvider.get(),
        vastPreRollProvider.get(),
        nielsenCollectorProvider.get(),
        preferencesProvider.get());
  }

  public static MediaController_Factory create(
      Provider<MediaPlayer> mainPlayerProvider,
      Provider<AudioFocusManager> audioFocusManagerProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<PlaybackLoader> playbackLoaderProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<PinInfo> pinInfoProvider,
      Provider<NetInfo> netInfoProvider,
      Provider<CollectorPlaybackUtil> collectorPlaybackUtilProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<PlayableConverter> playableConverterProvider,
      Provider<ConnectionRegainedObserverFactory> connectionRegainedObserverFactoryProvider,
      Provider<VastManager> vastManagerProvider,
      Provider<VastFreeSeek> vastFreeSeekProvider,
      Provider<VastPreRoll> vastPreRollProvider,
      Provider<NielsenCollector> nielsenCollectorProvider,
      Provider<Preferences> preferencesProvider) {
    // The sixteen provider types all differ. A reordering mistake in this argument list fails to
    // compile instead of wiring the wrong dependency.
    return new MediaController_Factory(
        mainPlayerProvider,
        audioFocusManagerProvider,
        mediaSessionManagerProvider,
        playbackLoaderProvider,
        timeInfoProvider,
        pinInfoProvider,
        netInfoProvider,
        collectorPlaybackUtilProvider,
        deviceTypeProvider,
        playableConverterProvider,
        connectionRegainedObserverFactoryProvider,
        vastManagerProvider,
        vastFreeSeekProvider,
        vastPreRollProvider,
        nielsenCollectorProvider,
        preferencesProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a controller without going through
   * providers. The ninth parameter stays a Provider, so the controller receives the provider and
   * not a device type value.
   */
  public static MediaController newInstance(
      MediaPlayer mainPlayer,
      AudioFocusManager audioFocusManager,
      MediaSessionManager mediaSessionManager,
      PlaybackLoader playbackLoader,
      TimeInfo timeInfo,
      PinInfo pinInfo,
      NetInfo netInfo,
      CollectorPlaybackUtil collectorPlaybackUtil,
      Provider<DeviceType> deviceTypeProvider,
      PlayableConverter playableConverter,
      ConnectionRegainedObserverFactory connectionRegainedObserverFactory,
      VastManager vastManager,
      VastFreeSeek vastFreeSeek,
      VastPreRoll vastPreRoll,
      NielsenCollector nielsenCollector,
      Preferences preferences) {
    // Arguments go to the constructor by position, so this order must match the MediaController
    // parameter list.
    return new MediaController(
        mainPlayer,
        audioFocusManager,
        mediaSessionManager,
        playbackLoader,
        timeInfo,
        pinInfo,
        netInfo,
        collectorPlaybackUtil,
        deviceTypeProvider,
        playableConverter,
        connectionRegainedObserverFactory,
        vastManager,
        vastFreeSeek,
        vastPreRoll,
        nielsenCollector,
        preferences);
  }
}
