/*
 * Exposes CommonMediaModule.provideDefaultHttpDataSourceFactory to Dagger and gives it a
 * DefaultBandwidthMeter pulled from a provider on every get(). If that provider is unscoped, one
 * get() here builds both a new meter and a new HTTP data source factory. The static helper rejects
 * a null result.
 */
package cz.garrolix.android.common.media;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonMediaModule_ProvideDefaultHttpDataSourceFactoryFactory implements Factory<DefaultHttpDataSource.Factory> {
  private final CommonMediaModule module;

  /**
   * The meter handed to the module. Its provider is invoked lazily, so the meter is obtained only
   * when an HTTP data source factory is requested.
   */
  private final Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider;

  public CommonMediaModule_ProvideDefaultHttpDataSourceFactoryFactory(CommonMediaModule module,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    this.module = module;
    this.defaultBandwidthMeterProvider = defaultBandwidthMeterProvider;
  }

  @Override
  public DefaultHttpDataSource.Factory get() {
    return provideDefaultHttpDataSourceFactory(module, defaultBandwidthMeterProvider.get());
  }

  public static CommonMediaModule_ProvideDefaultHttpDataSourceFactoryFactory create(
      CommonMediaModule module,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    return new CommonMediaModule_ProvideDefaultHttpDataSourceFactoryFactory(module, defaultBandwidthMeterProvider);
  }

  public static DefaultHttpDataSource.Factory provideDefaultHttpDataSourceFactory(
      CommonMediaModule instance, DefaultBandwidthMeter defaultBandwidthMeter) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultHttpDataSourceFactory(defaultBandwidthMeter));
  }
}
