/*
 * Builds MdbTitleRepository for Dagger from an Api provider and a BaseRepository provider. get
 * resolves both on each call and hands them to newInstance. The resulting repository is a
 * dependency of both EventRepository_Factory and EventDetailRepository_Factory.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MdbTitleRepository_Factory implements Factory<MdbTitleRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  public MdbTitleRepository_Factory(Provider<Api> apiProvider,
      Provider<BaseRepository> baseRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public MdbTitleRepository get() {
    // The Api is resolved before BaseRepository, matching the constructor's order, and each call
    // returns a new repository.
    return newInstance(apiProvider.get(), baseRepositoryProvider.get());
  }

  public static MdbTitleRepository_Factory create(Provider<Api> apiProvider,
      Provider<BaseRepository> baseRepositoryProvider) {
    return new MdbTitleRepository_Factory(apiProvider, baseRepositoryProvider);
  }

  public static MdbTitleRepository newInstance(Api api, BaseRepository baseRepository) {
    return new MdbTitleRepository(api, baseRepository);
  }
}
