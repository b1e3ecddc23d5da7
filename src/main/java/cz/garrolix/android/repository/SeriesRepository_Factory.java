/*
 * Assembles SeriesRepository from two other repositories, a BroadcastSeriesCreator and the Api.
 * The five providers are stored unresolved, then get() calls each once and passes the results in
 * constructor order to newInstance(). Each get() yields a distinct SeriesRepository, while the
 * repositories it depends on are only as shared as their providers make them.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.entities.series.BroadcastSeriesCreator;
import cz.garrolix.android.repository.channel.ChannelRepository;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesRepository_Factory implements Factory<SeriesRepository> {
  /**
   * Unlike the other dependencies, MdbTitleRepository is referenced without an import because it
   * lives in this same package.
   */
  private final Provider<MdbTitleRepository> mdbTitleRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<PvrRepository> pvrRepositoryProvider;

  private final Provider<BroadcastSeriesCreator> seriesCreatorProvider;

  private final Provider<Api> apiProvider;

  public SeriesRepository_Factory(Provider<MdbTitleRepository> mdbTitleRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider,
      Provider<BroadcastSeriesCreator> seriesCreatorProvider, Provider<Api> apiProvider) {
    this.mdbTitleRepositoryProvider = mdbTitleRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.pvrRepositoryProvider = pvrRepositoryProvider;
    this.seriesCreatorProvider = seriesCreatorProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SeriesRepository get() {
    // Evaluated left to right, so MdbTitleRepository is resolved first and the Api last; an
    // exception from any provider stops the call before the repository is constructed.
    return newInstance(mdbTitleRepositoryProvider.get(), channelRepositoryProvider.get(), pvrRepositoryProvider.get(), seriesCreatorProvider.get(), apiProvider.get());
  }

  public static SeriesRepository_Factory create(
      Provider<MdbTitleRepository> mdbTitleRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider,
      Provider<BroadcastSeriesCreator> seriesCreatorProvider, Provider<Api> apiProvider) {
    return new SeriesRepository_Factory(mdbTitleRepositoryProvider, channelRepositoryProvider, pvrRepositoryProvider, seriesCreatorProvider, apiProvider);
  }

  public static SeriesRepository newInstance(MdbTitleRepository mdbTitleRepository,
      ChannelRepository channelRepository, PvrRepository pvrRepository,
      BroadcastSeriesCreator seriesCreator, Api api) {
    return new SeriesRepository(mdbTitleRepository, channelRepository, pvrRepository, seriesCreator, api);
  }
}
