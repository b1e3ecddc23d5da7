/*
 * Supplies ProgressiveMediaSourceFactory objects: it stores a provider of media3's
 * DefaultDataSourceFactory, resolves it in get() and passes it to newInstance; unlike the DASH and
 * HLS factories, the data source here is not an OkHttp one.
 */
package cz.garrolix.android.common.media.exoplayer;

import androidx.media3.datasource.DefaultDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressiveMediaSourceFactory_Factory implements Factory<ProgressiveMediaSourceFactory> {
  private final Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider;

  public ProgressiveMediaSourceFactory_Factory(
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider) {
    this.defaultDataSourceFactoryProvider = defaultDataSourceFactoryProvider;
  }

  @Override
  public ProgressiveMediaSourceFactory get() {
    // Each call creates a new ProgressiveMediaSourceFactory around whatever data source factory
    // the provider returns at that moment.
    return newInstance(defaultDataSourceFactoryProvider.get());
  }

  public static ProgressiveMediaSourceFactory_Factory create(
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider) {
    return new ProgressiveMediaSourceFactory_Factory(defaultDataSourceFactoryProvider);
  }

  public static ProgressiveMediaSourceFactory newInstance(
      DefaultDataSourceFactory defaultDataSourceFactory) {
    return new ProgressiveMediaSourceFactory(defaultDataSourceFactory);
  }
}
