/*
 * Builds DetailRootViewModel for Dagger from seven dependency providers held in final fields. The
 * constructor or create() stores them; get() resolves each provider on every call and passes the
 * results to newInstance(), which runs the view model's constructor. No result is cached, so every
 * get() returns a new view model.
 */
package cz.garrolix.android.screens.detail;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.entities.content.Content;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.ContentRepository;
import cz.garrolix.android.screens.detail_old.ShadowOverlayUtils;
import cz.garrolix.android.util.NotificationPermissionUtil;
import cz.garrolix.android.util.NotificationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailRootViewModel_Factory implements Factory<DetailRootViewModel> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  /**
   * The provider is typed with the Content argument, so only a binding for
   * NotificationPermissionUtil<Content> can satisfy it, not one for another type argument.
   */
  private final Provider<NotificationPermissionUtil<Content>> notificationPermissionUtilProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider;

  /**
   * Providers are only stored here; none is resolved until get() runs.
   */
  public DetailRootViewModel_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<NotificationUtils> notificationUtilsProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<NotificationPermissionUtil<Content>> notificationPermissionUtilProvider,
      Provider<StringProvider> stringProvider,
      Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.notificationPermissionUtilProvider = notificationPermissionUtilProvider;
    this.stringProvider = stringProvider;
    this.shadowOverlayUtilsProvider = shadowOverlayUtilsProvider;
  }

  @Override
  public DetailRootViewModel get() {
    // Providers are queried left to right in constructor order; if any one throws, no view model
    // is built and the later providers are not asked.
    return newInstance(contentRepositoryProvider.get(), notificationUtilsProvider.get(), mainRxBusProvider.get(), timeInfoProvider.get(), notificationPermissionUtilProvider.get(), stringProvider.get(), shadowOverlayUtilsProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order.
   */
  public static DetailRootViewModel_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<NotificationUtils> notificationUtilsProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<NotificationPermissionUtil<Content>> notificationPermissionUtilProvider,
      Provider<StringProvider> stringProvider,
      Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider) {
    return new DetailRootViewModel_Factory(contentRepositoryProvider, notificationUtilsProvider, mainRxBusProvider, timeInfoProvider, notificationPermissionUtilProvider, stringProvider, shadowOverlayUtilsProvider);
  }

  /**
   * Constructs the view model from already resolved values without touching any provider; the
   * parameter order mirrors the view model's constructor.
   */
  public static DetailRootViewModel newInstance(ContentRepository contentRepository,
      NotificationUtils notificationUtils, MainRxBus mainRxBus, TimeInfo timeInfo,
      NotificationPermissionUtil<Content> notificationPermissionUtil,
      StringProvider stringProvider, ShadowOverlayUtils shadowOverlayUtils) {
    return new DetailRootViewModel(contentRepository, notificationUtils, mainRxBus, timeInfo, notificationPermissionUtil, stringProvider, shadowOverlayUtils);
  }
}
