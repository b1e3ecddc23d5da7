/*
 * Dagger factory for PlaybackReporter, which needs both a CollectorApi and a
 * PlaybackEventToAppWatchConverter. Each get() call pulls one value from each provider and builds
 * a new reporter.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackReporter_Factory implements Factory<PlaybackReporter> {
  private final Provider<CollectorApi> collectorApiProvider;

  private final Provider<PlaybackEventToAppWatchConverter> converterProvider;

  public PlaybackReporter_Factory(Provider<CollectorApi> collectorApiProvider,
      Provider<PlaybackEventToAppWatchConverter> converterProvider) {
    this.collectorApiProvider = collectorApiProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public PlaybackReporter get() {
    // The CollectorApi is fetched before the converter, and both are passed in the order the
    // constructor expects.
    return newInstance(collectorApiProvider.get(), converterProvider.get());
  }

  public static PlaybackReporter_Factory create(Provider<CollectorApi> collectorApiProvider,
      Provider<PlaybackEventToAppWatchConverter> converterProvider) {
    return new PlaybackReporter_Factory(collectorApiProvider, converterProvider);
  }

  /**
   * Plain constructor call used by get(). It can also be called directly when both dependencies
   * are already at hand.
   */
  public static PlaybackReporter newInstance(CollectorApi collectorApi,
      PlaybackEventToAppWatchConverter converter) {
    return new PlaybackReporter(collectorApi, converter);
  }
}
