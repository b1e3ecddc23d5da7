/*
 * Builds LocalEpgAdapter objects for Dagger from five providers: playback queue, time info,
 * notification utilities, strings and media controller. The constructor only stores the providers,
 * so nothing is resolved when the factory is created. Each get() call asks every provider for one
 * value and hands the values to newInstance, which always constructs a fresh adapter. Whether the
 * dependencies themselves are shared depends on how those providers are scoped. create() is a
 * static wrapper around the constructor, and newInstance builds an adapter directly from values
 * the caller already holds.
 */
package cz.garrolix.android.adapter;

import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.media.queue.PlaybackQueue;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.util.NotificationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalEpgAdapter_Factory implements Factory<LocalEpgAdapter> {
  private final Provider<PlaybackQueue> playbackQueueProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<MediaController> mediaControllerProvider;

  public LocalEpgAdapter_Factory(Provider<PlaybackQueue> playbackQueueProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<NotificationUtils> notificationUtilsProvider,
      Provider<StringProvider> stringProvider,
      Provider<MediaController> mediaControllerProvider) {
    this.playbackQueueProvider = playbackQueueProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.stringProvider = stringProvider;
    this.mediaControllerProvider = mediaControllerProvider;
  }

  @Override
  public LocalEpgAdapter get() {
    // The values are fetched left to right in the LocalEpgAdapter constructor's parameter order,
    // so if one provider throws, the later providers are never called and no adapter is built.
    return newInstance(playbackQueueProvider.get(), timeInfoProvider.get(), notificationUtilsProvider.get(), stringProvider.get(), mediaControllerProvider.get());
  }

  public static LocalEpgAdapter_Factory create(Provider<PlaybackQueue> playbackQueueProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<NotificationUtils> notificationUtilsProvider,
      Provider<StringProvider> stringProvider,
      Provider<MediaController> mediaControllerProvider) {
    return new LocalEpgAdapter_Factory(playbackQueueProvider, timeInfoProvider, notificationUtilsProvider, stringProvider, mediaControllerProvider);
  }

  public static LocalEpgAdapter newInstance(PlaybackQueue playbackQueue, TimeInfo timeInfo,
      NotificationUtils notificationUtils, StringProvider stringProvider,
      MediaController mediaController) {
    return new LocalEpgAdapter(playbackQueue, timeInfo, notificationUtils, stringProvider, mediaController);
  }
}
