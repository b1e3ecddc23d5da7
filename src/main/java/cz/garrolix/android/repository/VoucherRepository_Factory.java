/*
 * Produces VoucherRepository objects. The constructor and the static create() both just store a
 * BaseRepository provider and an Api provider, and get() resolves them each time it is called and
 * builds a new repository via newInstance().
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherRepository_Factory implements Factory<VoucherRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Api> apiProvider;

  public VoucherRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VoucherRepository get() {
    return newInstance(baseRepositoryProvider.get(), apiProvider.get());
  }

  public static VoucherRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    return new VoucherRepository_Factory(baseRepositoryProvider, apiProvider);
  }

  /**
   * Builds the repository straight from resolved values, without touching either stored provider.
   */
  public static VoucherRepository newInstance(BaseRepository baseRepository, Api api) {
    return new VoucherRepository(baseRepository, api);
  }
}
