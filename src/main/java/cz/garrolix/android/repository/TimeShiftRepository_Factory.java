/*
 * Builds TimeShiftRepository instances from six providers, but get() resolves only the
 * BaseRepository, the Api and the usesTsOverrun flag. The capabilitiesProvider,
 * streamQualityProvider and isChromecastActiveProvider are forwarded unresolved, so the repository
 * can read their current values whenever it needs them. Each get() builds a new repository, and
 * the factory holds no instance.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.Api;
import cz.garrolix.androidapi.model.Capabilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeShiftRepository_Factory implements Factory<TimeShiftRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Api> apiProvider;

  private final Provider<Capabilities> capabilitiesProvider;

  private final Provider<Integer> streamQualityProvider;

  /**
   * Resolved once per get() and unboxed into the boolean parameter of newInstance(), so the flag
   * is fixed for the lifetime of that repository; a null from this provider would throw
   * NullPointerException during unboxing.
   */
  private final Provider<Boolean> usesTsOverrunProvider;

  private final Provider<Boolean> isChromecastActiveProvider;

  public TimeShiftRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider, Provider<Capabilities> capabilitiesProvider,
      Provider<Integer> streamQualityProvider, Provider<Boolean> usesTsOverrunProvider,
      Provider<Boolean> isChromecastActiveProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
    this.capabilitiesProvider = capabilitiesProvider;
    this.streamQualityProvider = streamQualityProvider;
    this.usesTsOverrunProvider = usesTsOverrunProvider;
    this.isChromecastActiveProvider = isChromecastActiveProvider;
  }

  @Override
  public TimeShiftRepository get() {
    // Three arguments are passed as Provider objects rather than values; calling get() on them
    // here would snapshot the values and no longer match newInstance()'s parameter types.
    return newInstance(baseRepositoryProvider.get(), apiProvider.get(), capabilitiesProvider, streamQualityProvider, usesTsOverrunProvider.get(), isChromecastActiveProvider);
  }

  public static TimeShiftRepository_Factory create(
      Provider<BaseRepository> baseRepositoryProvider, Provider<Api> apiProvider,
      Provider<Capabilities> capabilitiesProvider, Provider<Integer> streamQualityProvider,
      Provider<Boolean> usesTsOverrunProvider, Provider<Boolean> isChromecastActiveProvider) {
    return new TimeShiftRepository_Factory(baseRepositoryProvider, apiProvider, capabilitiesProvider, streamQualityProvider, usesTsOverrunProvider, isChromecastActiveProvider);
  }

  public static TimeShiftRepository newInstance(BaseRepository baseRepository, Api api,
      Provider<Capabilities> capabilitiesProvider, Provider<Integer> streamQualityProvider,
      boolean usesTsOverrun, Provider<Boolean> isChromecastActiveProvider) {
    return new TimeShiftRepository(baseRepository, api, capabilitiesProvider, streamQualityProvider, usesTsOverrun, isChromecastActiveProvider);
  }
}
