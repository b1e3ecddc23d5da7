/*
 * Builds PvrRepository objects from a BaseRepository and an Api. Both providers are stored by the
 * constructor or create(), resolved together in get(), and passed to newInstance(), which calls
 * the repository constructor.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PvrRepository_Factory implements Factory<PvrRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Api> apiProvider;

  public PvrRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PvrRepository get() {
    // A new PvrRepository is made on every call; whether the BaseRepository and Api inside it are
    // shared depends on how their providers behave, since this factory caches nothing.
    return newInstance(baseRepositoryProvider.get(), apiProvider.get());
  }

  public static PvrRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    return new PvrRepository_Factory(baseRepositoryProvider, apiProvider);
  }

  public static PvrRepository newInstance(BaseRepository baseRepository, Api api) {
    return new PvrRepository(baseRepository, api);
  }
}
