/*
 * Creates UserRepository instances from a BaseRepository, the Api and SessionData. The three
 * providers are stored unresolved, and each get() asks every one of them for a value and passes
 * the results to newInstance().
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.android.repository.session.SessionData;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Api> apiProvider;

  /**
   * Resolved on every get(), so a new repository receives whatever SessionData this provider
   * returns at that moment; the repository keeps that object rather than the provider.
   */
  private final Provider<SessionData> sessionDataProvider;

  public UserRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider, Provider<SessionData> sessionDataProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(baseRepositoryProvider.get(), apiProvider.get(), sessionDataProvider.get());
  }

  public static UserRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider, Provider<SessionData> sessionDataProvider) {
    return new UserRepository_Factory(baseRepositoryProvider, apiProvider, sessionDataProvider);
  }

  public static UserRepository newInstance(BaseRepository baseRepository, Api api,
      SessionData sessionData) {
    return new UserRepository(baseRepository, api, sessionData);
  }
}
