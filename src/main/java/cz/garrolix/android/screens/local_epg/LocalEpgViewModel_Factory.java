/*
 * Builds LocalEpgViewModel instances for Dagger from eleven providers, one per constructor
 * argument. create only wraps the providers. Each get call resolves every provider in constructor
 * order and passes the results to newInstance, which calls the view model's constructor directly.
 * As a result, every get returns a new view model, while the dependencies inside it may be shared,
 * depending on how each binding is scoped. newInstance also works without providers when all the
 * arguments are already built.
 */
package cz.garrolix.android.screens.local_epg;

import android.content.Context;

import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.time.EpgEdgeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.entities.playable.PlayableConverter;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.entities.playbase.Program;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.channel.ChannelRepository;
import cz.garrolix.android.repository.epg2.Epg2Repository;
import cz.garrolix.android.util.NotificationPermissionUtil;
import cz.garrolix.android.util.NotificationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LocalEpgViewModel_Factory implements Factory<LocalEpgViewModel> {
  // Providers are stored rather than resolved, so constructing the factory builds no dependency.
  // Resolution waits until get.
  private final Provider<Context> appContextProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<EpgEdgeInfo> epgEdgeInfoProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PlayableConverter> playableConverterProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<Epg2Repository> epg2RepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  // The binding key includes the Program type argument. Only a NotificationPermissionUtil<Program>
  // binding satisfies it, not one with another type argument.
  private final Provider<NotificationPermissionUtil<Program>> notificationPermissionUtilProvider;

  private final Provider<MediaController> mediaControllerProvider;

  // Every parameter has a distinct type. If this order disagrees with LocalEpgViewModel's
  // constructor, the code fails to compile instead of silently swapping values.
  public LocalEpgViewModel_Factory(Provider<Context> appContextProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<EpgEdgeInfo> epgEdgeInfoProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PlayableConverter> playableConverterProvider,
      Provider<StringProvider> stringProvider, Provider<Epg2Repository> epg2RepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<NotificationPermissionUtil<Program>> notificationPermissionUtilProvider,
      Provider<MediaController> mediaControllerProvider) {
    this.appContextProvider = appContextProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.epgEdgeInfoProvider = epgEdgeInfoProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.playableConverterProvider = playableConverterProvider;
    this.stringProvider = stringProvider;
    this.epg2RepositoryProvider = epg2RepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.notificationPermissionUtilProvider = notificationPermissionUtilProvider;
    this.mediaControllerProvider = mediaControllerProvider;
  }

  // Java evaluates the arguments left to right. If one provider throws, the earlier providers have
  // already run, the later ones are not called, and no view model is returned.
  @Override
  public LocalEpgViewModel get() {
    return newInstance(appContextProvider.get(), playableFactoryProvider.get(), epgEdgeInfoProvider.get(), mainRxBusProvider.get(), notificationUtilsProvider.get(), playableConverterProvider.get(), stringProvider.get(), epg2RepositoryProvider.get(), channelRepositoryProvider.get(), notificationPermissionUtilProvider.get(), mediaControllerProvider.get());
  }

  // Each call returns a new factory. A factory caches no view model, so two factories over the
  // same providers behave alike.
  public static LocalEpgViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<EpgEdgeInfo> epgEdgeInfoProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PlayableConverter> playableConverterProvider,
      Provider<StringProvider> stringProvider, Provider<Epg2Repository> epg2RepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<NotificationPermissionUtil<Program>> notificationPermissionUtilProvider,
      Provider<MediaController> mediaControllerProvider) {
    return new LocalEpgViewModel_Factory(appContextProvider, playableFactoryProvider, epgEdgeInfoProvider, mainRxBusProvider, notificationUtilsProvider, playableConverterProvider, stringProvider, epg2RepositoryProvider, channelRepositoryProvider, notificationPermissionUtilProvider, mediaControllerProvider);
  }

  // Bypasses providers entirely: the caller supplies finished dependencies and gets a new
  // LocalEpgViewModel on each call.
  public static LocalEpgViewModel newInstance(Context appContext, PlayableFactory playableFactory,
      EpgEdgeInfo epgEdgeInfo, MainRxBus mainRxBus, NotificationUtils notificationUtils,
      PlayableConverter playableConverter, StringProvider stringProvider,
      Epg2Repository epg2Repository, ChannelRepository channelRepository,
      NotificationPermissionUtil<Program> notificationPermissionUtil,
      MediaController mediaController) {
    return new LocalEpgViewModel(appContext, playableFactory, epgEdgeInfo, mainRxBus, notificationUtils, playableConverter, stringProvider, epg2Repository, channelRepository, notificationPermissionUtil, mediaController);
  }
}
