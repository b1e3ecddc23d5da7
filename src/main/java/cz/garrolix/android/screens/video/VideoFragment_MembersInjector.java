/*
 * Fills the ten dependency fields of a VideoFragment from Dagger providers, covering the event
 * bus, video and bandwidth info formatters, pin info, subtitle configuration, media controller,
 * strings, toasts, playback queue and the right-hand menu sheet manager. The constructor or create
 * keeps one provider per field. injectMembers asks every provider for a value and writes each into
 * the fragment in a fixed order. The static inject methods each perform one direct field write and
 * can be called separately, for example to set a single field.
 */
package cz.garrolix.android.screens.video;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.media.queue.PlaybackQueue;
import cz.garrolix.android.common.media.subtitles.SubtitleConfigurationManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.screens.menu.MenuSheetManager;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.videoinfo.BandwidthInfoFormatter;
import cz.garrolix.android.videoinfo.VideoInfoFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<VideoInfoFormatter> videoInfoFormatterProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider;

  private final Provider<MediaController> mediaControllerProvider;

  /**
   * Holds the Provider of StringProvider; the missing Provider suffix is only a naming difference
   * from the other fields.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<PlaybackQueue> playbackQueueProvider;

  private final Provider<BandwidthInfoFormatter> bandwidthInfoFormatterProvider;

  /**
   * Provider for the fragment's rightMenuManager field; the field's type is MenuSheetManager, so
   * the menu name comes from the field, not the type.
   */
  private final Provider<MenuSheetManager> rightMenuManagerProvider;

  /**
   * All ten parameter types differ, so mixing up their order here or in create fails to compile;
   * adding a dependency means a new field, parameter, assignment, get call and inject method.
   */
  public VideoFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<VideoInfoFormatter> videoInfoFormatterProvider, Provider<PinInfo> pinInfoProvider,
      Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider,
      Provider<MediaController> mediaControllerProvider, Provider<StringProvider> stringProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<PlaybackQueue> playbackQueueProvider,
      Provider<BandwidthInfoFormatter> bandwidthInfoFormatterProvider,
      Provider<MenuSheetManager> rightMenuManagerProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.videoInfoFormatterProvider = videoInfoFormatterProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.subtitleConfigurationManagerProvider = subtitleConfigurationManagerProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.stringProvider = stringProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.playbackQueueProvider = playbackQueueProvider;
    this.bandwidthInfoFormatterProvider = bandwidthInfoFormatterProvider;
    this.rightMenuManagerProvider = rightMenuManagerProvider;
  }

  /**
   * Returns a new injector on every call; only the ten providers are kept, nothing else is stored.
   */
  public static MembersInjector<VideoFragment> create(Provider<MainRxBus> mainRxBusProvider,
      Provider<VideoInfoFormatter> videoInfoFormatterProvider, Provider<PinInfo> pinInfoProvider,
      Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider,
      Provider<MediaController> mediaControllerProvider, Provider<StringProvider> stringProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<PlaybackQueue> playbackQueueProvider,
      Provider<BandwidthInfoFormatter> bandwidthInfoFormatterProvider,
      Provider<MenuSheetManager> rightMenuManagerProvider) {
    return new VideoFragment_MembersInjector(mainRxBusProvider, videoInfoFormatterProvider, pinInfoProvider, subtitleConfigurationManagerProvider, mediaControllerProvider, stringProvider, toastFactoryProvider, playbackQueueProvider, bandwidthInfoFormatterProvider, rightMenuManagerProvider);
  }

  /**
   * Each call queries all ten providers again, so whether two fragments share an object depends on
   * each provider's scope. Writes happen in the order below: if the fifth provider, for the media
   * controller, throws, the bus, formatter, pin info and subtitle manager are already set while
   * the remaining five fields keep their prior values. A null instance throws on the first write,
   * before any other provider is queried.
   */
  @Override
  public void injectMembers(VideoFragment instance) {
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectVideoInfoFormatter(instance, videoInfoFormatterProvider.get());
    injectPinInfo(instance, pinInfoProvider.get());
    injectSubtitleConfigurationManager(instance, subtitleConfigurationManagerProvider.get());
    injectMediaController(instance, mediaControllerProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
    injectPlaybackQueue(instance, playbackQueueProvider.get());
    injectBandwidthInfoFormatter(instance, bandwidthInfoFormatterProvider.get());
    injectRightMenuManager(instance, rightMenuManagerProvider.get());
  }

  /**
   * Assigns the field directly, so VideoFragment.mainRxBus must be non-private and reachable from
   * this package; the annotation records the written field.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.VideoFragment.mainRxBus")
  public static void injectMainRxBus(VideoFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.video.VideoFragment.videoInfoFormatter")
  public static void injectVideoInfoFormatter(VideoFragment instance,
      VideoInfoFormatter videoInfoFormatter) {
    instance.videoInfoFormatter = videoInfoFormatter;
  }

  /**
   * Stores the value as given; a null from the caller ends up in the field unchanged.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.VideoFragment.pinInfo")
  public static void injectPinInfo(VideoFragment instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.video.VideoFragment.subtitleConfigurationManager")
  public static void injectSubtitleConfigurationManager(VideoFragment instance,
      SubtitleConfigurationManager subtitleConfigurationManager) {
    instance.subtitleConfigurationManager = subtitleConfigurationManager;
  }

  /**
   * MediaController is also written into AudioService, PlayerControlsFragment and
   * SubtitlesFragment; whether they receive one object depends on their providers.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.VideoFragment.mediaController")
  public static void injectMediaController(VideoFragment instance, MediaController mediaController) {
    instance.mediaController = mediaController;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.video.VideoFragment.stringProvider")
  public static void injectStringProvider(VideoFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.video.VideoFragment.toastFactory")
  public static void injectToastFactory(VideoFragment instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  /**
   * Writes the playback queue field directly; calling this alone does not touch any other field.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.VideoFragment.playbackQueue")
  public static void injectPlaybackQueue(VideoFragment instance, PlaybackQueue playbackQueue) {
    instance.playbackQueue = playbackQueue;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.video.VideoFragment.bandwidthInfoFormatter")
  public static void injectBandwidthInfoFormatter(VideoFragment instance,
      BandwidthInfoFormatter bandwidthInfoFormatter) {
    instance.bandwidthInfoFormatter = bandwidthInfoFormatter;
  }

  /**
   * Last of the ten writes in injectMembers, so any earlier failing provider leaves
   * rightMenuManager unset.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.VideoFragment.rightMenuManager")
  public static void injectRightMenuManager(VideoFragment instance,
      MenuSheetManager rightMenuManager) {
    instance.rightMenuManager = rightMenuManager;
  }
}
