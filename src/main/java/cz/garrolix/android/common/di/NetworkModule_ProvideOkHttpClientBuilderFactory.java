/*
 * Exposes NetworkModule's OkHttpClient.Builder provision to Dagger. get() reads an
 * OkHttpClientConfig from its provider and hands it, with the module, to the static helper, which
 * delegates to the module method. Each get() asks the module again, so whether builders are shared
 * depends on the module.
 */
package cz.garrolix.android.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClientConfig> configProvider;

  public NetworkModule_ProvideOkHttpClientBuilderFactory(NetworkModule module,
      Provider<OkHttpClientConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder(module, configProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientBuilderFactory create(NetworkModule module,
      Provider<OkHttpClientConfig> configProvider) {
    return new NetworkModule_ProvideOkHttpClientBuilderFactory(module, configProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(NetworkModule module,
      OkHttpClientConfig config) {
    // A null builder from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClientBuilder(config));
  }
}
