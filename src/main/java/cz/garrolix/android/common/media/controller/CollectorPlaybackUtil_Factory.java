/*
 * Builds CollectorPlaybackUtil instances for dependency injection from a PlaybackReporter provider
 * and a Preferences provider. create and the constructor only store the two providers. Each get
 * call resolves both providers and hands them to newInstance, which constructs a new util every
 * time, so this factory holds no instance.
 */
package cz.garrolix.android.common.media.controller;

import cz.garrolix.android.collector.reporter.PlaybackReporter;
import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorPlaybackUtil_Factory implements Factory<CollectorPlaybackUtil> {
  private final Provider<PlaybackReporter> playbackReporterProvider;

  private final Provider<Preferences> preferencesProvider;

  public CollectorPlaybackUtil_Factory(
      Provider<PlaybackReporter> playbackReporterProvider,
      Provider<Preferences> preferencesProvider) {
    this.playbackReporterProvider = playbackReporterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CollectorPlaybackUtil get() {
    // The reporter is resolved before the preferences, in constructor order. Whether the providers
    // return shared or new objects depends on the providers.
    return newInstance(playbackReporterProvider.get(), preferencesProvider.get());
  }

  public static CollectorPlaybackUtil_Factory create(
      Provider<PlaybackReporter> playbackReporterProvider,
      Provider<Preferences> preferencesProvider) {
    return new CollectorPlaybackUtil_Factory(playbackReporterProvider, preferencesProvider);
  }

  public static CollectorPlaybackUtil newInstance(
      PlaybackReporter playbackReporter,
      Preferences preferences) {
    return new CollectorPlaybackUtil(playbackReporter, preferences);
  }
}
