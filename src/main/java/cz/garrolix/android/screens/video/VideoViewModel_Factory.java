/*
 * Builds VideoViewModel objects from twenty-two javax.inject Provider instances, one for each
 * constructor argument of the view model. The constructor, or the static create method that only
 * wraps it, stores the providers without calling them, so no dependency is created until get runs.
 * Each get call pulls one value from every provider in a fixed order and passes them to
 * newInstance, which calls the VideoViewModel constructor directly. Whether two get calls share
 * dependency objects depends on how each provider is scoped, not on this class. newInstance can
 * also be called alone with ready objects, bypassing the providers.
 */
package cz.garrolix.android.screens.video;

import android.content.Context;

import cz.garrolix.android.ChromecastHandler;
import cz.garrolix.android.chromecast.player.ChromecastPlayer;
import cz.garrolix.android.collector.reporter.SourcePlayReporter;
import cz.garrolix.android.common.media.DrmPlayerDecorator;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.media.loader.PlaybackLoader;
import cz.garrolix.android.common.media.queue.PlaybackQueue;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.TimeShiftRepository;
import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.repository.service.PinLockManager;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.vast.VastFreeSeek;
import cz.garrolix.android.vast.VastManager;
import cz.garrolix.android.vast.VastPreRoll;
import cz.garrolix.android.vast.nielsen.NielsenCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the final provider fields, so one factory can serve any number of get
 * calls and each call yields a separate VideoViewModel.
 */
public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PlaybackLoader> playbackLoaderProvider;

  private final Provider<TimeShiftRepository> timeShiftRepositoryProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<ChromecastPlayer> chromecastPlayerProvider;

  /**
   * Supplies a DrmPlayerDecorator.Factory rather than a decorator, so the view model receives
   * something that builds decorators instead of one finished instance.
   */
  private final Provider<DrmPlayerDecorator.Factory> drmPlayerDecoratorFactoryProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<DeviceTypeUtil> deviceTypeUtilProvider;

  private final Provider<ChromecastHandler> chromecastHandlerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  /**
   * Declared as Provider of the boxed Boolean while newInstance takes a primitive boolean, so the
   * value is unboxed inside get; a provider that returned null would throw a NullPointerException
   * there before any view model is built.
   */
  private final Provider<Boolean> usesTsOverrunProvider;

  private final Provider<PlaybackQueue> playbackQueueProvider;

  private final Provider<VastManager> vastManagerProvider;

  private final Provider<SourcePlayReporter> sourcePlayReporterProvider;

  private final Provider<VastFreeSeek> vastFreeSeekProvider;

  private final Provider<VastPreRoll> vastPreRollProvider;

  private final Provider<NielsenCollector> nielsenCollectorProvider;

  /**
   * Only assigns the fields. Every parameter has a distinct type, so passing two providers in
   * swapped positions fails to compile instead of wiring the wrong dependency.
   */
  public VideoViewModel_Factory(Provider<Context> appContextProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<Preferences> preferencesProvider,
      Provider<PlaybackLoader> playbackLoaderProvider,
      Provider<TimeShiftRepository> timeShiftRepositoryProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<DrmPlayerDecorator.Factory> drmPlayerDecoratorFactoryProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<NetInfo> netInfoProvider,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider,
      Provider<ChromecastHandler> chromecastHandlerProvider,
      Provider<PinLockManager> pinLockManagerProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<Boolean> usesTsOverrunProvider, Provider<PlaybackQueue> playbackQueueProvider,
      Provider<VastManager> vastManagerProvider,
      Provider<SourcePlayReporter> sourcePlayReporterProvider,
      Provider<VastFreeSeek> vastFreeSeekProvider, Provider<VastPreRoll> vastPreRollProvider,
      Provider<NielsenCollector> nielsenCollectorProvider) {
    this.appContextProvider = appContextProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.preferencesProvider = preferencesProvider;
    this.playbackLoaderProvider = playbackLoaderProvider;
    this.timeShiftRepositoryProvider = timeShiftRepositoryProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.chromecastPlayerProvider = chromecastPlayerProvider;
    this.drmPlayerDecoratorFactoryProvider = drmPlayerDecoratorFactoryProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.netInfoProvider = netInfoProvider;
    this.deviceTypeUtilProvider = deviceTypeUtilProvider;
    this.chromecastHandlerProvider = chromecastHandlerProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.usesTsOverrunProvider = usesTsOverrunProvider;
    this.playbackQueueProvider = playbackQueueProvider;
    this.vastManagerProvider = vastManagerProvider;
    this.sourcePlayReporterProvider = sourcePlayReporterProvider;
    this.vastFreeSeekProvider = vastFreeSeekProvider;
    this.vastPreRollProvider = vastPreRollProvider;
    this.nielsenCollectorProvider = nielsenCollectorProvider;
  }

  @Override
  public VideoViewModel get() {
    // Java evaluates arguments left to right, so the providers are called from appContextProvider
    // to nielsenCollectorProvider; if one throws, the later ones are never called and no view
    // model is returned. The argument order must match the newInstance parameter list exactly.
    return newInstance(appContextProvider.get(), mainRxBusProvider.get(), preferencesProvider.get(), playbackLoaderProvider.get(), timeShiftRepositoryProvider.get(), mediaControllerProvider.get(), chromecastPlayerProvider.get(), drmPlayerDecoratorFactoryProvider.get(), playableFactoryProvider.get(), userRepositoryProvider.get(), netInfoProvider.get(), deviceTypeUtilProvider.get(), chromecastHandlerProvider.get(), pinLockManagerProvider.get(), timeInfoProvider.get(), usesTsOverrunProvider.get(), playbackQueueProvider.get(), vastManagerProvider.get(), sourcePlayReporterProvider.get(), vastFreeSeekProvider.get(), vastPreRollProvider.get(), nielsenCollectorProvider.get());
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same arguments in
   * the same order.
   */
  public static VideoViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<Preferences> preferencesProvider,
      Provider<PlaybackLoader> playbackLoaderProvider,
      Provider<TimeShiftRepository> timeShiftRepositoryProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<DrmPlayerDecorator.Factory> drmPlayerDecoratorFactoryProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<NetInfo> netInfoProvider,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider,
      Provider<ChromecastHandler> chromecastHandlerProvider,
      Provider<PinLockManager> pinLockManagerProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<Boolean> usesTsOverrunProvider, Provider<PlaybackQueue> playbackQueueProvider,
      Provider<VastManager> vastManagerProvider,
      Provider<SourcePlayReporter> sourcePlayReporterProvider,
      Provider<VastFreeSeek> vastFreeSeekProvider, Provider<VastPreRoll> vastPreRollProvider,
      Provider<NielsenCollector> nielsenCollectorProvider) {
    return new VideoViewModel_Factory(appContextProvider, mainRxBusProvider, preferencesProvider, playbackLoaderProvider, timeShiftRepositoryProvider, mediaControllerProvider, chromecastPlayerProvider, drmPlayerDecoratorFactoryProvider, playableFactoryProvider, userRepositoryProvider, netInfoProvider, deviceTypeUtilProvider, chromecastHandlerProvider, pinLockManagerProvider, timeInfoProvider, usesTsOverrunProvider, playbackQueueProvider, vastManagerProvider, sourcePlayReporterProvider, vastFreeSeekProvider, vastPreRollProvider, nielsenCollectorProvider);
  }

  /**
   * Takes already built dependencies, with usesTsOverrun as a plain boolean, so callers that hold
   * the objects can build a view model without any Provider.
   */
  public static VideoViewModel newInstance(Context appContext, MainRxBus mainRxBus,
      Preferences preferences, PlaybackLoader playbackLoader,
      TimeShiftRepository timeShiftRepository, MediaController mediaController,
      ChromecastPlayer chromecastPlayer, DrmPlayerDecorator.Factory drmPlayerDecoratorFactory,
      PlayableFactory playableFactory, UserRepository userRepository, NetInfo netInfo,
      DeviceTypeUtil deviceTypeUtil, ChromecastHandler chromecastHandler,
      PinLockManager pinLockManager, TimeInfo timeInfo, boolean usesTsOverrun,
      PlaybackQueue playbackQueue, VastManager vastManager, SourcePlayReporter sourcePlayReporter,
      VastFreeSeek vastFreeSeek, VastPreRoll vastPreRoll, NielsenCollector nielsenCollector) {
    // Forwards every argument unchanged and in the same order to the VideoViewModel constructor; a
    // change to that constructor's parameter list needs the same change here, in get and in the
    // fields.
    return new VideoViewModel(appContext, mainRxBus, preferences, playbackLoader, timeShiftRepository, mediaController, chromecastPlayer, drmPlayerDecoratorFactory, playableFactory, userRepository, netInfo, deviceTypeUtil, chromecastHandler, pinLockManager, timeInfo, usesTsOverrun, playbackQueue, vastManager, sourcePlayReporter, vastFreeSeek, vastPreRoll, nielsenCollector);
  }
}
