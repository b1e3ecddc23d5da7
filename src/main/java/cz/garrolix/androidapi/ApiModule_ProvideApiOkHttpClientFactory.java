/*
 * Dagger factory that builds the API OkHttpClient by passing a builder from builderProvider to
 * ApiModule.provideApiOkHttpClient() on each get().
 */
package cz.garrolix.androidapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ApiModule_ProvideApiOkHttpClientFactory(ApiModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideApiOkHttpClient(module, builderProvider.get());
  }

  public static ApiModule_ProvideApiOkHttpClientFactory create(ApiModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new ApiModule_ProvideApiOkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient provideApiOkHttpClient(ApiModule module,
      OkHttpClient.Builder builder) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no null client reaches anything that depends on this factory.
    return Preconditions.checkNotNullFromProvides(module.provideApiOkHttpClient(builder));
  }
}
