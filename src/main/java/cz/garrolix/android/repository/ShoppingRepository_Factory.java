/*
 * Creates ShoppingRepository objects on demand. create() and the constructor only store the two
 * providers, and nothing is resolved until get(), which asks each provider once and hands the
 * results to newInstance().
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingRepository_Factory implements Factory<ShoppingRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Api> apiProvider;

  public ShoppingRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShoppingRepository get() {
    // No caching happens here, so two calls return two separate ShoppingRepository instances.
    return newInstance(baseRepositoryProvider.get(), apiProvider.get());
  }

  public static ShoppingRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    return new ShoppingRepository_Factory(baseRepositoryProvider, apiProvider);
  }

  public static ShoppingRepository newInstance(BaseRepository baseRepository, Api api) {
    return new ShoppingRepository(baseRepository, api);
  }
}
