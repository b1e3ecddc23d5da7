/*
 * Supplies VastNetworkManager objects for Dagger, passing on a provider of OkHttpClient.Builder
 * rather than a single builder.
 */
package cz.garrolix.android.vast.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class VastNetworkManager_Factory implements Factory<VastNetworkManager> {
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public VastNetworkManager_Factory(Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
  }

  @Override public VastNetworkManager get() {
    // The builder provider is forwarded without being resolved, so the manager decides when and
    // how often it obtains a builder; no builder is created in this method.
    return newInstance(okHttpClientBuilderProvider);
  }

  public static VastNetworkManager_Factory create(
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    return new VastNetworkManager_Factory(okHttpClientBuilderProvider);
  }

  public static VastNetworkManager newInstance(
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    return new VastNetworkManager(okHttpClientBuilderProvider);
  }
}
