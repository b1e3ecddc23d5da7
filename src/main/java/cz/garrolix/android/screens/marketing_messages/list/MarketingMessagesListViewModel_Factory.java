/*
 * Builds MarketingMessagesListViewModel objects for Dagger from four dependencies: the message
 * repository, the action reporter, the heartbeat manager and the main Rx bus. The constructor and
 * create only store the providers, so nothing is resolved when the factory is built. get pulls one
 * value from each provider and passes them to newInstance. newInstance is the only place here that
 * calls the view model constructor, so its argument order must match that constructor's parameter
 * order.
 */
package cz.garrolix.android.screens.marketing_messages.list;

import cz.garrolix.android.collector.reporter.MarketingMessageActionReporter;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.MessageRepository;
import cz.garrolix.android.repository.messages.HeartBeatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingMessagesListViewModel_Factory implements Factory<MarketingMessagesListViewModel> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<MarketingMessageActionReporter> marketingMessageActionReporterProvider;

  private final Provider<HeartBeatManager> heartBeatManagerProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  public MarketingMessagesListViewModel_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MarketingMessageActionReporter> marketingMessageActionReporterProvider,
      Provider<HeartBeatManager> heartBeatManagerProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.marketingMessageActionReporterProvider = marketingMessageActionReporterProvider;
    this.heartBeatManagerProvider = heartBeatManagerProvider;
    this.mainRxBusProvider = mainRxBusProvider;
  }

  @Override
  public MarketingMessagesListViewModel get() {
    // Each call resolves all four providers again and returns a new view model, because this
    // factory caches no instance.
    return newInstance(messageRepositoryProvider.get(), marketingMessageActionReporterProvider.get(), heartBeatManagerProvider.get(), mainRxBusProvider.get());
  }

  public static MarketingMessagesListViewModel_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MarketingMessageActionReporter> marketingMessageActionReporterProvider,
      Provider<HeartBeatManager> heartBeatManagerProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    return new MarketingMessagesListViewModel_Factory(messageRepositoryProvider, marketingMessageActionReporterProvider, heartBeatManagerProvider, mainRxBusProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build the view model without any
   * Provider objects.
   */
  public static MarketingMessagesListViewModel newInstance(MessageRepository messageRepository,
      MarketingMessageActionReporter marketingMessageActionReporter,
      HeartBeatManager heartBeatManager, MainRxBus mainRxBus) {
    return new MarketingMessagesListViewModel(messageRepository, marketingMessageActionReporter, heartBeatManager, mainRxBus);
  }
}
