/*
 * Dagger factory for CollectorPlaybackUtil, which needs a PlaybackReporter and Preferences. The
 * providers are stored at construction and only resolved inside get(), so each call builds a new
 * CollectorPlaybackUtil from freshly obtained dependencies.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.collector.reporter.PlaybackReporter;
import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorPlaybackUtil_Factory implements Factory<CollectorPlaybackUtil> {
  private final Provider<PlaybackReporter> playbackReporterProvider;

  private final Provider<Preferences> preferencesProvider;

  public CollectorPlaybackUtil_Factory(Provider<PlaybackReporter> playbackReporterProvider,
      Provider<Preferences> preferencesProvider) {
    this.playbackReporterProvider = playbackReporterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CollectorPlaybackUtil get() {
    // Providers are queried left to right, reporter first, then preferences, which matches the
    // constructor's parameter order.
    return newInstance(playbackReporterProvider.get(), preferencesProvider.get());
  }

  public static CollectorPlaybackUtil_Factory create(
      Provider<PlaybackReporter> playbackReporterProvider,
      Provider<Preferences> preferencesProvider) {
    return new CollectorPlaybackUtil_Factory(playbackReporterProvider, preferencesProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand.
   */
  public static CollectorPlaybackUtil newInstance(PlaybackReporter playbackReporter,
      Preferences preferences) {
    return new CollectorPlaybackUtil(playbackReporter, preferences);
  }
}
