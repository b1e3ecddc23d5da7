/*
 * Supplies ChannelsViewModel objects to Dagger from ten dependencies, including the application
 * Context and the channel repository. The providers are stored once at construction. Every get()
 * then draws a value from each one and passes them through newInstance() to the view model
 * constructor. create() is how a component builds this factory, and newInstance() serves callers
 * that already hold the values.
 */
package cz.garrolix.android.screens.channels;

import android.content.Context;

import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinBus;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.entities.playable.PlayableLiveDataProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelsViewModel_Factory implements Factory<ChannelsViewModel> {
  /**
   * Every field is a Provider, so nothing is resolved until get() runs. Each view model then
   * receives whatever its binding defines for each dependency, either a shared object or a new
   * one.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<PinBus> pinBusProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<PlayableLiveDataProvider> playableLiveDataProvider;

  /**
   * The ten providers are stored in the order the view model constructor takes them. All ten types
   * differ, so a mismatched order fails to compile rather than silently swapping values.
   */
  public ChannelsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<ChannelRepository> channelRepositoryProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<PinBus> pinBusProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<PinInfo> pinInfoProvider, Provider<PlayableFactory> playableFactoryProvider,
      Provider<StringProvider> stringProvider, Provider<MediaController> mediaControllerProvider,
      Provider<PlayableLiveDataProvider> playableLiveDataProvider) {
    this.appContextProvider = appContextProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.pinBusProvider = pinBusProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.stringProvider = stringProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.playableLiveDataProvider = playableLiveDataProvider;
  }

  @Override
  public ChannelsViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in this order. An
    // exception from one leaves the later ones uncalled, and no view model is built.
    return newInstance(appContextProvider.get(), channelRepositoryProvider.get(), timeInfoProvider.get(), pinBusProvider.get(), mainRxBusProvider.get(), pinInfoProvider.get(), playableFactoryProvider.get(), stringProvider.get(), mediaControllerProvider.get(), playableLiveDataProvider.get());
  }

  public static ChannelsViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<ChannelRepository> channelRepositoryProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<PinBus> pinBusProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<PinInfo> pinInfoProvider, Provider<PlayableFactory> playableFactoryProvider,
      Provider<StringProvider> stringProvider, Provider<MediaController> mediaControllerProvider,
      Provider<PlayableLiveDataProvider> playableLiveDataProvider) {
    return new ChannelsViewModel_Factory(appContextProvider, channelRepositoryProvider, timeInfoProvider, pinBusProvider, mainRxBusProvider, pinInfoProvider, playableFactoryProvider, stringProvider, mediaControllerProvider, playableLiveDataProvider);
  }

  public static ChannelsViewModel newInstance(Context appContext,
      ChannelRepository channelRepository, TimeInfo timeInfo, PinBus pinBus, MainRxBus mainRxBus,
      PinInfo pinInfo, PlayableFactory playableFactory, StringProvider stringProvider,
      MediaController mediaController, PlayableLiveDataProvider playableLiveDataProvider) {
    // No providers are involved here, so each call builds a new view model from exactly the
    // objects passed in.
    return new ChannelsViewModel(appContext, channelRepository, timeInfo, pinBus, mainRxBus, pinInfo, playableFactory, stringProvider, mediaController, playableLiveDataProvider);
  }
}
