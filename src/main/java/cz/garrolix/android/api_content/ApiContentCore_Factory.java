/*
 * Builds ApiContentCore objects for Dagger from an API executor, a base URL string, an API session
 * and a Moshi-based parser. The providers are stored at construction and read only inside get().
 * get() fetches one value from each provider and forwards them to newInstance, which creates a new
 * ApiContentCore on every call. create() wraps the constructor, and newInstance serves callers
 * that already hold the four values.
 */
package cz.garrolix.android.api_content;

import cz.garrolix.android.api_content.executor.ApiExecutor;
import cz.garrolix.android.entities.parser.MoshiParser;
import cz.garrolix.androidapi.request.ApiSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiContentCore_Factory implements Factory<ApiContentCore> {
  private final Provider<ApiExecutor> apiExecutorProvider;

  private final Provider<String> apiUrlProvider;

  private final Provider<ApiSession> sessionProvider;

  private final Provider<MoshiParser> parserProvider;

  public ApiContentCore_Factory(Provider<ApiExecutor> apiExecutorProvider,
      Provider<String> apiUrlProvider, Provider<ApiSession> sessionProvider,
      Provider<MoshiParser> parserProvider) {
    this.apiExecutorProvider = apiExecutorProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.sessionProvider = sessionProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public ApiContentCore get() {
    // The URL is read from its provider on each call, so a new core gets whatever string the
    // provider returns at that moment.
    return newInstance(apiExecutorProvider.get(), apiUrlProvider.get(), sessionProvider.get(), parserProvider.get());
  }

  public static ApiContentCore_Factory create(Provider<ApiExecutor> apiExecutorProvider,
      Provider<String> apiUrlProvider, Provider<ApiSession> sessionProvider,
      Provider<MoshiParser> parserProvider) {
    return new ApiContentCore_Factory(apiExecutorProvider, apiUrlProvider, sessionProvider, parserProvider);
  }

  public static ApiContentCore newInstance(ApiExecutor apiExecutor, String apiUrl,
      ApiSession session, MoshiParser parser) {
    return new ApiContentCore(apiExecutor, apiUrl, session, parser);
  }
}
