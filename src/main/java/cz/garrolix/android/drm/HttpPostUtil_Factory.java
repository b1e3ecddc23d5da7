/*
 * Supplies HttpPostUtil to Dagger, handing it the OkHttpClient that the provider returns on each
 * get() call.
 */
package cz.garrolix.android.drm;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpPostUtil_Factory implements Factory<HttpPostUtil> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpPostUtil_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpPostUtil get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static HttpPostUtil_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpPostUtil_Factory(okHttpClientProvider);
  }

  /**
   * Whether several HttpPostUtil objects share one OkHttpClient, and with it its connection pool,
   * depends only on what the provider given to create() returns.
   */
  public static HttpPostUtil newInstance(OkHttpClient okHttpClient) {
    return new HttpPostUtil(okHttpClient);
  }
}
