/*
 * Supplies TimedDataRepository instances. It stores a BaseRepository provider and an Api provider,
 * resolves both in get() in that order, and passes them to newInstance(), which calls the
 * repository constructor.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimedDataRepository_Factory implements Factory<TimedDataRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Api> apiProvider;

  public TimedDataRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TimedDataRepository get() {
    // If baseRepositoryProvider throws, apiProvider is never asked, because Java evaluates
    // arguments left to right.
    return newInstance(baseRepositoryProvider.get(), apiProvider.get());
  }

  public static TimedDataRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    return new TimedDataRepository_Factory(baseRepositoryProvider, apiProvider);
  }

  public static TimedDataRepository newInstance(BaseRepository baseRepository, Api api) {
    return new TimedDataRepository(baseRepository, api);
  }
}
