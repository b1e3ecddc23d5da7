/*
 * Produces SettingsRepository instances. The BaseRepository and Api providers are kept by the
 * constructor or by create(), which is a static shortcut for it, and each get() resolves both and
 * builds a fresh repository through newInstance().
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Api> apiProvider;

  public SettingsRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingsRepository get() {
    return newInstance(baseRepositoryProvider.get(), apiProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider) {
    return new SettingsRepository_Factory(baseRepositoryProvider, apiProvider);
  }

  /**
   * Lets a repository be built from values already in hand, with no provider involved.
   */
  public static SettingsRepository newInstance(BaseRepository baseRepository, Api api) {
    return new SettingsRepository(baseRepository, api);
  }
}
