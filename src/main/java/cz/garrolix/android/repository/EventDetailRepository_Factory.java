/*
 * Builds EventDetailRepository for Dagger from seven providers: an application Context, the
 * channel, PVR, VOD, MdbTitle and event repositories, and a series creator. create and the
 * constructor store the providers. get calls each provider once, in field order, and passes the
 * results to newInstance, which calls the repository constructor. No instance is kept, so whether
 * repositories are shared depends on how each provider is scoped.
 */
package cz.garrolix.android.repository;

import android.content.Context;

import cz.garrolix.android.entities.series.BroadcastSeriesCreator;
import cz.garrolix.android.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailRepository_Factory implements Factory<EventDetailRepository> {
  /**
   * Named appContext here, but the factory passes on whatever Context this provider yields.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<PvrRepository> pvrRepositoryProvider;

  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<MdbTitleRepository> mdbTitleRepositoryProvider;

  /**
   * EventRepository_Factory also depends on PvrRepository and MdbTitleRepository, so those two
   * types reach this repository both directly and through the event repository.
   */
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<BroadcastSeriesCreator> broadcastSeriesCreatorProvider;

  public EventDetailRepository_Factory(Provider<Context> appContextProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider,
      Provider<VodRepository> vodRepositoryProvider,
      Provider<MdbTitleRepository> mdbTitleRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<BroadcastSeriesCreator> broadcastSeriesCreatorProvider) {
    this.appContextProvider = appContextProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.pvrRepositoryProvider = pvrRepositoryProvider;
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.mdbTitleRepositoryProvider = mdbTitleRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.broadcastSeriesCreatorProvider = broadcastSeriesCreatorProvider;
  }

  @Override
  public EventDetailRepository get() {
    // Every provider is called on each get, so each call yields a new repository with freshly
    // resolved dependencies.
    return newInstance(appContextProvider.get(), channelRepositoryProvider.get(), pvrRepositoryProvider.get(), vodRepositoryProvider.get(), mdbTitleRepositoryProvider.get(), eventRepositoryProvider.get(), broadcastSeriesCreatorProvider.get());
  }

  public static EventDetailRepository_Factory create(Provider<Context> appContextProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider,
      Provider<VodRepository> vodRepositoryProvider,
      Provider<MdbTitleRepository> mdbTitleRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<BroadcastSeriesCreator> broadcastSeriesCreatorProvider) {
    return new EventDetailRepository_Factory(appContextProvider, channelRepositoryProvider, pvrRepositoryProvider, vodRepositoryProvider, mdbTitleRepositoryProvider, eventRepositoryProvider, broadcastSeriesCreatorProvider);
  }

  public static EventDetailRepository newInstance(Context appContext,
      ChannelRepository channelRepository, PvrRepository pvrRepository,
      VodRepository vodRepository, MdbTitleRepository mdbTitleRepository,
      EventRepository eventRepository, BroadcastSeriesCreator broadcastSeriesCreator) {
    // Arguments follow the constructor's parameter order, so reordering that constructor requires
    // the same change here.
    return new EventDetailRepository(appContext, channelRepository, pvrRepository, vodRepository, mdbTitleRepository, eventRepository, broadcastSeriesCreator);
  }
}
