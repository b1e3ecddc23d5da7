/*
 * Builds EventRepository for Dagger from PVR repository, MdbTitle repository and Api providers.
 * get resolves all three on every call and passes them to newInstance, which invokes the
 * constructor. create is the static entry point that wraps the providers.
 */
package cz.garrolix.android.repository;

import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventRepository_Factory implements Factory<EventRepository> {
  /**
   * ContentRepository_Factory and EventDetailRepository_Factory both take a Provider of
   * EventRepository, so this factory is reached through both of those graphs.
   */
  private final Provider<PvrRepository> pvrRepositoryProvider;

  private final Provider<MdbTitleRepository> mdbTitleRepositoryProvider;

  private final Provider<Api> apiProvider;

  public EventRepository_Factory(Provider<PvrRepository> pvrRepositoryProvider,
      Provider<MdbTitleRepository> mdbTitleRepositoryProvider, Provider<Api> apiProvider) {
    this.pvrRepositoryProvider = pvrRepositoryProvider;
    this.mdbTitleRepositoryProvider = mdbTitleRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public EventRepository get() {
    return newInstance(pvrRepositoryProvider.get(), mdbTitleRepositoryProvider.get(), apiProvider.get());
  }

  public static EventRepository_Factory create(Provider<PvrRepository> pvrRepositoryProvider,
      Provider<MdbTitleRepository> mdbTitleRepositoryProvider, Provider<Api> apiProvider) {
    return new EventRepository_Factory(pvrRepositoryProvider, mdbTitleRepositoryProvider, apiProvider);
  }

  public static EventRepository newInstance(PvrRepository pvrRepository,
      MdbTitleRepository mdbTitleRepository, Api api) {
    return new EventRepository(pvrRepository, mdbTitleRepository, api);
  }
}
