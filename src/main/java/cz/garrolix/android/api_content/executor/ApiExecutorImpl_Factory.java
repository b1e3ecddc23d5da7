/*
 * Builds ApiExecutorImpl objects around an OkHttpClient. get() fetches the client from its
 * provider and passes it to newInstance, which creates a new executor on every call. Whether
 * executors share one client depends on how the client provider is scoped.
 */
package cz.garrolix.android.api_content.executor;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiExecutorImpl_Factory implements Factory<ApiExecutorImpl> {
  private final Provider<OkHttpClient> clientProvider;

  public ApiExecutorImpl_Factory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiExecutorImpl get() {
    return newInstance(clientProvider.get());
  }

  public static ApiExecutorImpl_Factory create(Provider<OkHttpClient> clientProvider) {
    return new ApiExecutorImpl_Factory(clientProvider);
  }

  public static ApiExecutorImpl newInstance(OkHttpClient client) {
    return new ApiExecutorImpl(client);
  }
}
