/*
 * Dagger factory that builds ApiRequestExecutor through ApiModule.provideApiRequestExecutor() from
 * five dependencies: the raw executor, session, request signer, handlers and Moshi parser. Each
 * get() reads every provider once, in that order, and passes the module method's result through a
 * null check. create() and the constructor only store the module and providers, so no dependency
 * is touched until get() runs.
 */
package cz.garrolix.androidapi;

import cz.garrolix.android.entities.parser.MoshiParser;
import cz.garrolix.androidapi.request.ApiRequestExecutor;
import cz.garrolix.androidapi.request.ApiRequestSigner;
import cz.garrolix.androidapi.request.ApiSession;
import cz.garrolix.androidapi.request.RawRequestExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideApiRequestExecutorFactory implements Factory<ApiRequestExecutor> {
  private final ApiModule module;

  private final Provider<RawRequestExecutor> executorProvider;

  private final Provider<ApiSession> sessionProvider;

  private final Provider<ApiRequestSigner> requestSignerProvider;

  private final Provider<ApiHandlers> apiHandlersProvider;

  private final Provider<MoshiParser> parserProvider;

  public ApiModule_ProvideApiRequestExecutorFactory(ApiModule module,
      Provider<RawRequestExecutor> executorProvider, Provider<ApiSession> sessionProvider,
      Provider<ApiRequestSigner> requestSignerProvider,
      Provider<ApiHandlers> apiHandlersProvider, Provider<MoshiParser> parserProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.sessionProvider = sessionProvider;
    this.requestSignerProvider = requestSignerProvider;
    this.apiHandlersProvider = apiHandlersProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public ApiRequestExecutor get() {
    // Reading the providers here rather than in the constructor means each call uses whatever the
    // providers currently supply; whether that object is shared or fresh is up to those providers.
    return provideApiRequestExecutor(module, executorProvider.get(), sessionProvider.get(), requestSignerProvider.get(), apiHandlersProvider.get(), parserProvider.get());
  }

  public static ApiModule_ProvideApiRequestExecutorFactory create(ApiModule module,
      Provider<RawRequestExecutor> executorProvider, Provider<ApiSession> sessionProvider,
      Provider<ApiRequestSigner> requestSignerProvider,
      Provider<ApiHandlers> apiHandlersProvider, Provider<MoshiParser> parserProvider) {
    return new ApiModule_ProvideApiRequestExecutorFactory(module, executorProvider, sessionProvider, requestSignerProvider, apiHandlersProvider, parserProvider);
  }

  public static ApiRequestExecutor provideApiRequestExecutor(ApiModule module,
      RawRequestExecutor executor, ApiSession session, ApiRequestSigner requestSigner,
      ApiHandlers apiHandlers, MoshiParser parser) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(module.provideApiRequestExecutor(executor, session, requestSigner, apiHandlers, parser));
  }
}
