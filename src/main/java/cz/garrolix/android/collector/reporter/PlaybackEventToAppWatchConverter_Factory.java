/*
 * Dagger factory for PlaybackEventToAppWatchConverter. Each get() call pulls an AppWatchBuilder
 * from its provider and builds a new converter around it.
 */
package cz.garrolix.android.collector.reporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackEventToAppWatchConverter_Factory implements Factory<PlaybackEventToAppWatchConverter> {
  private final Provider<AppWatchBuilder> appWatchBuilderProvider;

  public PlaybackEventToAppWatchConverter_Factory(
      Provider<AppWatchBuilder> appWatchBuilderProvider) {
    this.appWatchBuilderProvider = appWatchBuilderProvider;
  }

  @Override
  public PlaybackEventToAppWatchConverter get() {
    return newInstance(appWatchBuilderProvider.get());
  }

  public static PlaybackEventToAppWatchConverter_Factory create(
      Provider<AppWatchBuilder> appWatchBuilderProvider) {
    return new PlaybackEventToAppWatchConverter_Factory(appWatchBuilderProvider);
  }

  /**
   * Plain constructor call used by get(). It can also be called directly to pair a converter with
   * a specific builder without a provider.
   */
  public static PlaybackEventToAppWatchConverter newInstance(AppWatchBuilder appWatchBuilder) {
    return new PlaybackEventToAppWatchConverter(appWatchBuilder);
  }
}
