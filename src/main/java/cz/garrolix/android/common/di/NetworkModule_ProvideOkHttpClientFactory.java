/*
 * Dagger factory for the OkHttpClient binding. get() takes an OkHttpClientConfig from its provider
 * and passes it to NetworkModule.provideOkHttpClient, and the static provideOkHttpClient rejects a
 * null result. The constructor and create only store the module and provider, so the module method
 * is called again on every get().
 */
package cz.garrolix.android.common.di;

import dagger.Module;
import dagger.Provides;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import javax.inject.Named;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<OkHttpClientConfig> configProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<OkHttpClientConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    // The config is read from the provider on each call, not once at construction.
    return provideOkHttpClient(module, configProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<OkHttpClientConfig> configProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, configProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, OkHttpClientConfig config) {
    // Throws NullPointerException if the module returns null, so no null client is ever injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(config));
  }
}
