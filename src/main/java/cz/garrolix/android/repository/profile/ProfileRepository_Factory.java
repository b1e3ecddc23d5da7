/*
 * Builds ProfileRepository objects from a BaseRepository and an API client: get reads both
 * providers and passes them to newInstance, which calls the constructor.
 */
package cz.garrolix.android.repository.profile;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {

  private final Provider<BaseRepository> baseRepositoryProvider;
  private final Provider<Api> apiProvider;
  public ProfileRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call gives a new repository, built from the current values of both providers.
   */
  @Override
  public ProfileRepository get() {
    return newInstance(baseRepositoryProvider.get(), apiProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    return new ProfileRepository_Factory(baseRepositoryProvider, apiProvider);
  }

  /**
   * The BaseRepository comes first and the Api second, matching the constructor.
   */
  public static ProfileRepository newInstance(BaseRepository baseRepository, Api api) {
    return new ProfileRepository(baseRepository, api);
  }
}
