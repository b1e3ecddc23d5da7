/*
 * Builds ApiContent objects for Dagger with the same four dependencies as ApiContentCore:
 * executor, base URL string, session and parser. get() resolves each provider once and calls
 * newInstance, so every request yields a new ApiContent. create() and newInstance are static entry
 * points that take either providers or ready values.
 */
package cz.garrolix.android.api_content;

import cz.garrolix.android.api_content.executor.ApiExecutor;
import cz.garrolix.android.entities.parser.MoshiParser;
import cz.garrolix.androidapi.request.ApiSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiContent_Factory implements Factory<ApiContent> {
  private final Provider<ApiExecutor> apiExecutorProvider;

  private final Provider<String> apiUrlProvider;

  private final Provider<ApiSession> sessionProvider;

  private final Provider<MoshiParser> parserProvider;

  public ApiContent_Factory(Provider<ApiExecutor> apiExecutorProvider,
      Provider<String> apiUrlProvider, Provider<ApiSession> sessionProvider,
      Provider<MoshiParser> parserProvider) {
    this.apiExecutorProvider = apiExecutorProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.sessionProvider = sessionProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public ApiContent get() {
    // Values are pulled in constructor order, and the URL string is read again for each instance
    // rather than kept in this factory.
    return newInstance(apiExecutorProvider.get(), apiUrlProvider.get(), sessionProvider.get(), parserProvider.get());
  }

  public static ApiContent_Factory create(Provider<ApiExecutor> apiExecutorProvider,
      Provider<String> apiUrlProvider, Provider<ApiSession> sessionProvider,
      Provider<MoshiParser> parserProvider) {
    return new ApiContent_Factory(apiExecutorProvider, apiUrlProvider, sessionProvider, parserProvider);
  }

  public static ApiContent newInstance(ApiExecutor apiExecutor, String apiUrl, ApiSession session,
      MoshiParser parser) {
    return new ApiContent(apiExecutor, apiUrl, session, parser);
  }
}
