/*
 * Constructs UserService objects from eight injected dependencies: the API, its handlers and
 * session, the base repository, error handling, and two strings for version name and Android id.
 * All of them are unwrapped in get() except capabilities, whose provider itself is handed over, so
 * UserService can read Capabilities later rather than at construction time.
 */
package cz.garrolix.android.repository.service;

import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.Api;
import cz.garrolix.androidapi.ApiHandlers;
import cz.garrolix.androidapi.model.Capabilities;
import cz.garrolix.androidapi.request.ApiSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserService_Factory implements Factory<UserService> {
  private final Provider<Api> apiProvider;

  private final Provider<Capabilities> capabilitiesProvider;

  private final Provider<ApiHandlers> apiHandlersProvider;

  private final Provider<ApiSession> apiSessionProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  /**
   * versionNameProvider and androidIdProvider share the type Provider<String>, so the types cannot
   * stop them from being swapped; only their position in every parameter list keeps them apart.
   */
  private final Provider<String> versionNameProvider;

  private final Provider<String> androidIdProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public UserService_Factory(Provider<Api> apiProvider,
      Provider<Capabilities> capabilitiesProvider, Provider<ApiHandlers> apiHandlersProvider,
      Provider<ApiSession> apiSessionProvider, Provider<BaseRepository> baseRepositoryProvider,
      Provider<String> versionNameProvider, Provider<String> androidIdProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.apiProvider = apiProvider;
    this.capabilitiesProvider = capabilitiesProvider;
    this.apiHandlersProvider = apiHandlersProvider;
    this.apiSessionProvider = apiSessionProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.versionNameProvider = versionNameProvider;
    this.androidIdProvider = androidIdProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public UserService get() {
    // capabilitiesProvider is passed without get(), while every other provider is resolved here
    // once per call and a new UserService results.
    return newInstance(apiProvider.get(), capabilitiesProvider, apiHandlersProvider.get(), apiSessionProvider.get(), baseRepositoryProvider.get(), versionNameProvider.get(), androidIdProvider.get(), errorManagerProvider.get());
  }

  public static UserService_Factory create(Provider<Api> apiProvider,
      Provider<Capabilities> capabilitiesProvider, Provider<ApiHandlers> apiHandlersProvider,
      Provider<ApiSession> apiSessionProvider, Provider<BaseRepository> baseRepositoryProvider,
      Provider<String> versionNameProvider, Provider<String> androidIdProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new UserService_Factory(apiProvider, capabilitiesProvider, apiHandlersProvider, apiSessionProvider, baseRepositoryProvider, versionNameProvider, androidIdProvider, errorManagerProvider);
  }

  /**
   * Takes a Provider<Capabilities> rather than a Capabilities value, mirroring the constructor, so
   * callers supplying ready instances must still wrap capabilities in a provider.
   */
  public static UserService newInstance(Api api, Provider<Capabilities> capabilitiesProvider,
      ApiHandlers apiHandlers, ApiSession apiSession, BaseRepository baseRepository,
      String versionName, String androidId, ErrorManager errorManager) {
    return new UserService(api, capabilitiesProvider, apiHandlers, apiSession, baseRepository, versionName, androidId, errorManager);
  }
}
