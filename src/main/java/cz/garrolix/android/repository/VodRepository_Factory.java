/*
 * Builds VodRepository instances. get() resolves the BaseRepository and Api providers but forwards
 * the capabilitiesProvider, streamQualityProvider and isChromecastActiveProvider themselves, so
 * the repository reads those values when it needs them rather than at construction. Every get()
 * returns a new repository.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.Api;
import cz.garrolix.androidapi.model.Capabilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodRepository_Factory implements Factory<VodRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Api> apiProvider;

  private final Provider<Capabilities> capabilitiesProvider;

  /**
   * The Integer is never read by this factory; only VodRepository decides when to call get() on
   * it, so any value the provider returns later can reach an existing repository.
   */
  private final Provider<Integer> streamQualityProvider;

  private final Provider<Boolean> isChromecastActiveProvider;

  public VodRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider, Provider<Capabilities> capabilitiesProvider,
      Provider<Integer> streamQualityProvider, Provider<Boolean> isChromecastActiveProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
    this.capabilitiesProvider = capabilitiesProvider;
    this.streamQualityProvider = streamQualityProvider;
    this.isChromecastActiveProvider = isChromecastActiveProvider;
  }

  @Override
  public VodRepository get() {
    // Only the first two arguments are resolved here; the remaining three must stay Provider
    // objects to match newInstance().
    return newInstance(baseRepositoryProvider.get(), apiProvider.get(), capabilitiesProvider, streamQualityProvider, isChromecastActiveProvider);
  }

  public static VodRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider, Provider<Capabilities> capabilitiesProvider,
      Provider<Integer> streamQualityProvider, Provider<Boolean> isChromecastActiveProvider) {
    return new VodRepository_Factory(baseRepositoryProvider, apiProvider, capabilitiesProvider, streamQualityProvider, isChromecastActiveProvider);
  }

  public static VodRepository newInstance(BaseRepository baseRepository, Api api,
      Provider<Capabilities> capabilitiesProvider, Provider<Integer> streamQualityProvider,
      Provider<Boolean> isChromecastActiveProvider) {
    return new VodRepository(baseRepository, api, capabilitiesProvider, streamQualityProvider, isChromecastActiveProvider);
  }
}
