/*
 * Creates EventDetailViewModel objects from seven injected dependencies, among them the
 * application context, two repositories and a DetailModelCreator.Factory. get() takes one value
 * from each stored provider on every call and forwards them to newInstance in constructor order.
 * newInstance calls the constructor directly. create only wraps a set of providers in a new
 * factory.
 */
package cz.garrolix.android.screens.detail_old;

import android.content.Context;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.eventdetail.DetailModelCreator;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.EventDetailRepository;
import cz.garrolix.android.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  /**
   * Supplies the Context passed as the view model's appContext argument. Which Context is bound is
   * decided by the component that supplies this provider, not here.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<EventDetailRepository> repositoryProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * Holds a provider of the nested DetailModelCreator.Factory type, not of DetailModelCreator
   * itself. The view model therefore receives the factory object.
   */
  private final Provider<DetailModelCreator.Factory> modelCreatorFactoryProvider;

  public EventDetailViewModel_Factory(Provider<Context> appContextProvider,
      Provider<EventDetailRepository> repositoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<StringProvider> stringProvider,
      Provider<DetailModelCreator.Factory> modelCreatorFactoryProvider) {
    this.appContextProvider = appContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.stringProvider = stringProvider;
    this.modelCreatorFactoryProvider = modelCreatorFactoryProvider;
  }

  @Override
  public EventDetailViewModel get() {
    // The argument order must match newInstance's parameter list. Every parameter type differs, so
    // swapping two arguments here, in create or in the constructor would fail to compile rather
    // than pass the wrong object. Each call builds a new view model.
    return newInstance(appContextProvider.get(), repositoryProvider.get(), pinInfoProvider.get(), channelRepositoryProvider.get(), mainRxBusProvider.get(), stringProvider.get(), modelCreatorFactoryProvider.get());
  }

  public static EventDetailViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<EventDetailRepository> repositoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<StringProvider> stringProvider,
      Provider<DetailModelCreator.Factory> modelCreatorFactoryProvider) {
    return new EventDetailViewModel_Factory(appContextProvider, repositoryProvider, pinInfoProvider, channelRepositoryProvider, mainRxBusProvider, stringProvider, modelCreatorFactoryProvider);
  }

  /**
   * Builds the view model straight from ready values, without Provider wrappers. It returns a new
   * object on each call.
   */
  public static EventDetailViewModel newInstance(Context appContext,
      EventDetailRepository repository, PinInfo pinInfo, ChannelRepository channelRepository,
      MainRxBus mainRxBus, StringProvider stringProvider,
      DetailModelCreator.Factory modelCreatorFactory) {
    return new EventDetailViewModel(appContext, repository, pinInfo, channelRepository, mainRxBus, stringProvider, modelCreatorFactory);
  }
}
