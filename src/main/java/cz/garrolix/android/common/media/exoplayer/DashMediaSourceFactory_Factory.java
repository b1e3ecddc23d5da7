/*
 * Supplies DashMediaSourceFactory objects to Dagger: the constructor and create() store a provider
 * of the OkHttp data source factory, and get() pulls one from it and hands it to newInstance,
 * which calls the DashMediaSourceFactory constructor.
 */
package cz.garrolix.android.common.media.exoplayer;

import androidx.media3.datasource.okhttp.OkHttpDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashMediaSourceFactory_Factory implements Factory<DashMediaSourceFactory> {
  private final Provider<OkHttpDataSource.Factory> okHttpDataSourceFactoryProvider;

  public DashMediaSourceFactory_Factory(
      Provider<OkHttpDataSource.Factory> okHttpDataSourceFactoryProvider) {
    this.okHttpDataSourceFactoryProvider = okHttpDataSourceFactoryProvider;
  }

  @Override
  public DashMediaSourceFactory get() {
    // Each call constructs a new DashMediaSourceFactory; the data source factory is fetched from
    // the provider at this moment, so whether instances share it depends only on that provider's
    // binding.
    return newInstance(okHttpDataSourceFactoryProvider.get());
  }

  public static DashMediaSourceFactory_Factory create(
      Provider<OkHttpDataSource.Factory> okHttpDataSourceFactoryProvider) {
    return new DashMediaSourceFactory_Factory(okHttpDataSourceFactoryProvider);
  }

  public static DashMediaSourceFactory newInstance(OkHttpDataSource.Factory okHttpDataSourceFactory) {
    return new DashMediaSourceFactory(okHttpDataSourceFactory);
  }
}
