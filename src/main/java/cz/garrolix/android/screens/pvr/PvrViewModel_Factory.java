/*
 * Builds PvrViewModel from eight Providers: main bus, PVR, channel, event and series repositories,
 * playable factory, toast factory and strings. The constructor stores them. get resolves each one
 * and passes the results to newInstance, which calls the PvrViewModel constructor with the same
 * eight in the same order. create is a static wrapper over the constructor, and newInstance lets
 * callers with ready objects skip providers. Each get call yields a new view model.
 */
package cz.garrolix.android.screens.pvr;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.EventRepository;
import cz.garrolix.android.repository.PvrRepository;
import cz.garrolix.android.repository.SeriesRepository;
import cz.garrolix.android.repository.channel.ChannelRepository;
import cz.garrolix.android.utils.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PvrViewModel_Factory implements Factory<PvrViewModel> {
  /**
   * One provider per view-model constructor argument, declared in argument order.
   */
  private final Provider<MainRxBus> mainBusProvider;

  private final Provider<PvrRepository> pvrRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * Only stores the providers, so no dependency is built until get is called.
   */
  public PvrViewModel_Factory(Provider<MainRxBus> mainBusProvider,
      Provider<PvrRepository> pvrRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<StringProvider> stringProvider) {
    this.mainBusProvider = mainBusProvider;
    this.pvrRepositoryProvider = pvrRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PvrViewModel get() {
    // Providers are resolved left to right in constructor-argument order on every call. An
    // exception from one stops the call before the view model is made and before any later
    // provider is asked.
    return newInstance(mainBusProvider.get(), pvrRepositoryProvider.get(), channelRepositoryProvider.get(), playableFactoryProvider.get(), toastFactoryProvider.get(), eventRepositoryProvider.get(), seriesRepositoryProvider.get(), stringProvider.get());
  }

  public static PvrViewModel_Factory create(Provider<MainRxBus> mainBusProvider,
      Provider<PvrRepository> pvrRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<StringProvider> stringProvider) {
    return new PvrViewModel_Factory(mainBusProvider, pvrRepositoryProvider, channelRepositoryProvider, playableFactoryProvider, toastFactoryProvider, eventRepositoryProvider, seriesRepositoryProvider, stringProvider);
  }

  /**
   * Passes the arguments through unchanged to the constructor. Any change to that constructor must
   * be mirrored here, in get and in create.
   */
  public static PvrViewModel newInstance(MainRxBus mainBus, PvrRepository pvrRepository,
      ChannelRepository channelRepository, PlayableFactory playableFactory,
      ToastFactory toastFactory, EventRepository eventRepository,
      SeriesRepository seriesRepository, StringProvider stringProvider) {
    return new PvrViewModel(mainBus, pvrRepository, channelRepository, playableFactory, toastFactory, eventRepository, seriesRepository, stringProvider);
  }
}
