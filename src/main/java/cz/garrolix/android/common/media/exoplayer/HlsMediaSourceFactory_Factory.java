/*
 * Supplies HlsMediaSourceFactory objects to Dagger from a stored provider of the OkHttp data
 * source factory; get() resolves that provider and hands the result to newInstance.
 */
package cz.garrolix.android.common.media.exoplayer;

import androidx.media3.datasource.okhttp.OkHttpDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HlsMediaSourceFactory_Factory implements Factory<HlsMediaSourceFactory> {
  private final Provider<OkHttpDataSource.Factory> okHttpDataSourceFactoryProvider;

  public HlsMediaSourceFactory_Factory(
      Provider<OkHttpDataSource.Factory> okHttpDataSourceFactoryProvider) {
    this.okHttpDataSourceFactoryProvider = okHttpDataSourceFactoryProvider;
  }

  @Override
  public HlsMediaSourceFactory get() {
    // A new HlsMediaSourceFactory is made on every call; whether they share a data source factory
    // depends only on how its provider is bound.
    return newInstance(okHttpDataSourceFactoryProvider.get());
  }

  public static HlsMediaSourceFactory_Factory create(
      Provider<OkHttpDataSource.Factory> okHttpDataSourceFactoryProvider) {
    return new HlsMediaSourceFactory_Factory(okHttpDataSourceFactoryProvider);
  }

  public static HlsMediaSourceFactory newInstance(
      OkHttpDataSource.Factory okHttpDataSourceFactory) {
    return new HlsMediaSourceFactory(okHttpDataSourceFactory);
  }
}
