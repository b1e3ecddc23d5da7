/*
 * Dagger factory that builds RawRequestExecutor by handing an OkHttpClient from
 * okHttpClientProvider to ApiModule.provideRawRequestExecutor() on each get().
 */
package cz.garrolix.androidapi;

import cz.garrolix.androidapi.request.RawRequestExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideRawRequestExecutorFactory implements Factory<RawRequestExecutor> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRawRequestExecutorFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RawRequestExecutor get() {
    return provideRawRequestExecutor(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideRawRequestExecutorFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRawRequestExecutorFactory(module, okHttpClientProvider);
  }

  public static RawRequestExecutor provideRawRequestExecutor(ApiModule module,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // every caller of get() or this static method receives a non-null executor.
    return Preconditions.checkNotNullFromProvides(module.provideRawRequestExecutor(okHttpClient));
  }
}
