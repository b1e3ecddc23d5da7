/*
 * Builds PlaybackQueue objects for Dagger from ten providers. Among them are the PVR, event,
 * series, channel, VOD and title repositories, the adjacent-programs helper, the playable factory
 * and converter, and a PlaybackLoader. create only stores the providers. Each get() call resolves
 * all ten in a fixed order and passes the values to newInstance, which forwards them unchanged to
 * the PlaybackQueue constructor. The queue therefore depends on objects that their own factories,
 * such as AdjacentProgramsProvider_Factory and PlaybackLoader_Factory, produce.
 */
package cz.garrolix.android.common.media.queue;

import cz.garrolix.android.common.media.loader.PlaybackLoader;
import cz.garrolix.android.entities.playable.PlayableConverter;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.repository.EventRepository;
import cz.garrolix.android.repository.MdbTitleRepository;
import cz.garrolix.android.repository.PvrRepository;
import cz.garrolix.android.repository.SeriesRepository;
import cz.garrolix.android.repository.VodRepository;
import cz.garrolix.android.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackQueue_Factory implements Factory<PlaybackQueue> {
  private final Provider<PvrRepository> pvrRepositoryProvider;

  /**
   * Unlike the other fields, this name has no extra Provider suffix. It is still a provider that
   * yields an AdjacentProgramsProvider, not the helper itself.
   */
  private final Provider<AdjacentProgramsProvider> adjacentProgramsProvider;

  private final Provider<MdbTitleRepository> mdbTitleRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<PlayableConverter> playableConverterProvider;

  /**
   * Supplies the loader through whatever binding feeds it, such as PlaybackLoader_Factory. The
   * queue and any other consumer share a loader only if that binding is scoped.
   */
  private final Provider<PlaybackLoader> playbackLoaderProvider;

  public PlaybackQueue_Factory(Provider<PvrRepository> pvrRepositoryProvider,
      Provider<AdjacentProgramsProvider> adjacentProgramsProvider,
      Provider<MdbTitleRepository> mdbTitleRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<VodRepository> vodRepositoryProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<PlayableConverter> playableConverterProvider,
      Provider<PlaybackLoader> playbackLoaderProvider) {
    this.pvrRepositoryProvider = pvrRepositoryProvider;
    this.adjacentProgramsProvider = adjacentProgramsProvider;
    this.mdbTitleRepositoryProvider = mdbTitleRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.playableConverterProvider = playableConverterProvider;
    this.playbackLoaderProvider = playbackLoaderProvider;
  }

  @Override
  public PlaybackQueue get() {
    // Resolves every provider on every call and caches nothing. The positional order here must
    // stay in step with newInstance and the PlaybackQueue constructor, because several parameters
    // are repositories and an out-of-order edit would only compile when the types happen to match.
    return newInstance(pvrRepositoryProvider.get(), adjacentProgramsProvider.get(), mdbTitleRepositoryProvider.get(), eventRepositoryProvider.get(), seriesRepositoryProvider.get(), channelRepositoryProvider.get(), vodRepositoryProvider.get(), playableFactoryProvider.get(), playableConverterProvider.get(), playbackLoaderProvider.get());
  }

  /**
   * Only stores the ten providers and resolves none of them, so building the factory never
   * triggers any repository construction.
   */
  public static PlaybackQueue_Factory create(Provider<PvrRepository> pvrRepositoryProvider,
      Provider<AdjacentProgramsProvider> adjacentProgramsProvider,
      Provider<MdbTitleRepository> mdbTitleRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<VodRepository> vodRepositoryProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<PlayableConverter> playableConverterProvider,
      Provider<PlaybackLoader> playbackLoaderProvider) {
    return new PlaybackQueue_Factory(pvrRepositoryProvider, adjacentProgramsProvider, mdbTitleRepositoryProvider, eventRepositoryProvider, seriesRepositoryProvider, channelRepositoryProvider, vodRepositoryProvider, playableFactoryProvider, playableConverterProvider, playbackLoaderProvider);
  }

  /**
   * Builds a queue directly from already-resolved dependencies. It passes them to the
   * PlaybackQueue constructor in the same order it receives them: PVR, adjacent programs, title,
   * event, series, channel, VOD, playable factory, converter, then loader.
   */
  public static PlaybackQueue newInstance(PvrRepository pvrRepository,
      AdjacentProgramsProvider adjacentProgramsProvider,
      MdbTitleRepository mdbTitleRepository, EventRepository eventRepository,
      SeriesRepository seriesRepository, ChannelRepository channelRepository,
      VodRepository vodRepository, PlayableFactory playableFactory,
      PlayableConverter playableConverter, PlaybackLoader playbackLoader) {
    return new PlaybackQueue(pvrRepository, adjacentProgramsProvider, mdbTitleRepository, eventRepository, seriesRepository, channelRepository, vodRepository, playableFactory, playableConverter, playbackLoader);
  }
}
