/*
 * Exposes CommonMediaModule.provideOkHttpDataSourceFactory to Dagger and feeds it an OkHttpClient
 * taken from a provider when get() runs. The client binding decides which HTTP stack media loads
 * use; this class only passes it through and rejects a null result from the module.
 */
package cz.garrolix.android.common.media;

import androidx.media3.datasource.okhttp.OkHttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CommonMediaModule_ProvideOkHttpDataSourceFactoryFactory implements Factory<OkHttpDataSource.Factory> {
  private final CommonMediaModule module;

  /**
   * The graph, not this class, chooses which OkHttpClient binding arrives here; if it is unscoped,
   * each get() may receive a new client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CommonMediaModule_ProvideOkHttpDataSourceFactoryFactory(CommonMediaModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpDataSource.Factory get() {
    return provideOkHttpDataSourceFactory(module, okHttpClientProvider.get());
  }

  public static CommonMediaModule_ProvideOkHttpDataSourceFactoryFactory create(
      CommonMediaModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new CommonMediaModule_ProvideOkHttpDataSourceFactoryFactory(module, okHttpClientProvider);
  }

  public static OkHttpDataSource.Factory provideOkHttpDataSourceFactory(CommonMediaModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpDataSourceFactory(okHttpClient));
  }
}
