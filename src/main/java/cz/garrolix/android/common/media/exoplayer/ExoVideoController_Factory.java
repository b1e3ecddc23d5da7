/*
 * Builds ExoVideoController objects from fifteen injected dependencies. The constructor and
 * create() only store providers. get() resolves fourteen of them and passes the results, plus the
 * ExoPlayer provider itself, to newInstance, which forwards everything to the controller's
 * constructor. newInstance can also be called directly with ready values.
 */
package cz.garrolix.android.common.media.exoplayer;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import cz.garrolix.android.common.media.AudioLanguageProvider;
import cz.garrolix.android.common.media.SurfaceRenderViewProvider;
import cz.garrolix.android.drm.DrmInfo;
import cz.garrolix.android.drm.DrmUrlUtil;
import cz.garrolix.android.exoplayer.drm.FrameworkMediaDrmWrapper;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.vast.VastManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoVideoController_Factory implements Factory<ExoVideoController> {
  /**
   * Unlike every other provider here, this one is never called in this class; it is passed to the
   * controller unresolved, so building a controller does not by itself obtain an ExoPlayer.
   */
  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<MediaSourceFactory> mediaSourceFactoryProvider;

  private final Provider<ScheduledTask> infoTaskProvider;

  private final Provider<DebugMediaSourceListener> debugMediaSourceListenerProvider;

  private final Provider<Handler> exoPlayerHandlerProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<DrmInfo> drmInfoProvider;

  private final Provider<FrameworkMediaDrmWrapper> frameworkMediaDrmWrapperProvider;

  private final Provider<DrmUrlUtil> drmUrlUtilProvider;

  private final Provider<Context> appContextProvider;

  /**
   * The field drops the usual Provider suffix, but it holds a Provider<SurfaceRenderViewProvider>;
   * get() calls get() on it to obtain the SurfaceRenderViewProvider the controller receives.
   */
  private final Provider<SurfaceRenderViewProvider> surfaceRenderViewProvider;

  /**
   * Same naming as the field above: this is a Provider wrapping an AudioLanguageProvider,
   * unwrapped once per controller in get().
   */
  private final Provider<AudioLanguageProvider> audioLanguageProvider;

  private final Provider<VastManager> vastManagerProvider;

  private final Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Only stores references; no dependency is resolved here, so constructing the factory touches
   * none of the dependencies.
   */
  public ExoVideoController_Factory(Provider<ExoPlayer> exoPlayerProvider,
      Provider<MediaSourceFactory> mediaSourceFactoryProvider,
      Provider<ScheduledTask> infoTaskProvider,
      Provider<DebugMediaSourceListener> debugMediaSourceListenerProvider,
      Provider<Handler> exoPlayerHandlerProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider, Provider<DrmInfo> drmInfoProvider,
      Provider<FrameworkMediaDrmWrapper> frameworkMediaDrmWrapperProvider,
      Provider<DrmUrlUtil> drmUrlUtilProvider, Provider<Context> appContextProvider,
      Provider<SurfaceRenderViewProvider> surfaceRenderViewProvider,
      Provider<AudioLanguageProvider> audioLanguageProvider,
      Provider<VastManager> vastManagerProvider,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider,
      Provider<Preferences> preferencesProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
    this.infoTaskProvider = infoTaskProvider;
    this.debugMediaSourceListenerProvider = debugMediaSourceListenerProvider;
    this.exoPlayerHandlerProvider = exoPlayerHandlerProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.drmInfoProvider = drmInfoProvider;
    this.frameworkMediaDrmWrapperProvider = frameworkMediaDrmWrapperProvider;
    this.drmUrlUtilProvider = drmUrlUtilProvider;
    this.appContextProvider = appContextProvider;
    this.surfaceRenderViewProvider = surfaceRenderViewProvider;
    this.audioLanguageProvider = audioLanguageProvider;
    this.vastManagerProvider = vastManagerProvider;
    this.defaultBandwidthMeterProvider = defaultBandwidthMeterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ExoVideoController get() {
    // Every call builds a new controller and calls get() on fourteen providers in argument order,
    // from the media source factory through preferences, while exoPlayerProvider goes in as is.
    // Whether the resolved objects are shared with other controllers depends on each binding, not
    // on this code.
    return newInstance(exoPlayerProvider, mediaSourceFactoryProvider.get(), infoTaskProvider.get(), debugMediaSourceListenerProvider.get(), exoPlayerHandlerProvider.get(), trackSelectorProvider.get(), drmInfoProvider.get(), frameworkMediaDrmWrapperProvider.get(), drmUrlUtilProvider.get(), appContextProvider.get(), surfaceRenderViewProvider.get(), audioLanguageProvider.get(), vastManagerProvider.get(), defaultBandwidthMeterProvider.get(), preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor; it adds no checks or caching.
   */
  public static ExoVideoController_Factory create(Provider<ExoPlayer> exoPlayerProvider,
      Provider<MediaSourceFactory> mediaSourceFactoryProvider,
      Provider<ScheduledTask> infoTaskProvider,
      Provider<DebugMediaSourceListener> debugMediaSourceListenerProvider,
      Provider<Handler> exoPlayerHandlerProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider, Provider<DrmInfo> drmInfoProvider,
      Provider<FrameworkMediaDrmWrapper> frameworkMediaDrmWrapperProvider,
      Provider<DrmUrlUtil> drmUrlUtilProvider, Provider<Context> appContextProvider,
      Provider<SurfaceRenderViewProvider> surfaceRenderViewProvider,
      Provider<AudioLanguageProvider> audioLanguageProvider,
      Provider<VastManager> vastManagerProvider,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider,
      Provider<Preferences> preferencesProvider) {
    return new ExoVideoController_Factory(exoPlayerProvider, mediaSourceFactoryProvider, infoTaskProvider, debugMediaSourceListenerProvider, exoPlayerHandlerProvider, trackSelectorProvider, drmInfoProvider, frameworkMediaDrmWrapperProvider, drmUrlUtilProvider, appContextProvider, surfaceRenderViewProvider, audioLanguageProvider, vastManagerProvider, defaultBandwidthMeterProvider, preferencesProvider);
  }

  /**
   * Takes resolved values for everything except the player, so a controller can be built without
   * Dagger; the argument order must match ExoVideoController's constructor.
   */
  public static ExoVideoController newInstance(Provider<ExoPlayer> exoPlayerProvider,
      MediaSourceFactory mediaSourceFactory, ScheduledTask infoTask,
      DebugMediaSourceListener debugMediaSourceListener, Handler exoPlayerHandler,
      DefaultTrackSelector trackSelector, DrmInfo drmInfo,
      FrameworkMediaDrmWrapper frameworkMediaDrmWrapper, DrmUrlUtil drmUrlUtil,
      Context appContext, SurfaceRenderViewProvider surfaceRenderViewProvider,
      AudioLanguageProvider audioLanguageProvider, VastManager vastManager,
      DefaultBandwidthMeter defaultBandwidthMeter, Preferences preferences) {
    // Arguments are forwarded in declaration order with no null checks, so a null from any
    // provider reaches the controller's constructor unchanged.
    return new ExoVideoController(exoPlayerProvider, mediaSourceFactory, infoTask, debugMediaSourceListener, exoPlayerHandler, trackSelector, drmInfo, frameworkMediaDrmWrapper, drmUrlUtil, appContext, surfaceRenderViewProvider, audioLanguageProvider, vastManager, defaultBandwidthMeter, preferences);
  }
}
