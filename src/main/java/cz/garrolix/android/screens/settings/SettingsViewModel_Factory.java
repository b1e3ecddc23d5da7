/*
 * Creates SettingsViewModel instances for Dagger out of fourteen dependency providers. They cover
 * the app context, the main bus, strings, repositories, update checks, subtitle configuration,
 * restart handling, a picture-in-picture flag, configuration, the API session, the media
 * controller, the user repository and preferences. The constructor and create only store the
 * providers. get resolves each one in declaration order and hands the values to newInstance, which
 * invokes the view model constructor with the same parameter order. No dependency is resolved
 * until get is called.
 */
package cz.garrolix.android.screens.settings;

import android.content.Context;

import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.media.subtitles.SubtitleConfigurationManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.repository.MiscRepository;
import cz.garrolix.android.repository.SettingsRepository;
import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.util.ConfigUtil;
import cz.garrolix.androidapi.request.ApiSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Named appContext, but the binding behind this provider decides which Context is actually
   * passed.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider;

  private final Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider;

  private final Provider<MiscRepository> miscRepositoryProvider;

  private final Provider<RestartWrapper> restartWrapperProvider;

  /**
   * Boxed Boolean provider whose value is unboxed into the boolean parameter of newInstance. A
   * null from this provider would throw NullPointerException at that point.
   */
  private final Provider<Boolean> isPictureInPictureEnabledProvider;

  private final Provider<ConfigUtil> configUtilProvider;

  private final Provider<ApiSession> apiSessionProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Only stores the fourteen providers and resolves nothing here, so building the factory creates
   * no dependency.
   */
  public SettingsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<StringProvider> stringProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider,
      Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider,
      Provider<MiscRepository> miscRepositoryProvider,
      Provider<RestartWrapper> restartWrapperProvider,
      Provider<Boolean> isPictureInPictureEnabledProvider, Provider<ConfigUtil> configUtilProvider,
      Provider<ApiSession> apiSessionProvider, Provider<MediaController> mediaControllerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Preferences> preferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.stringProvider = stringProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.appUpdateCheckUtilProvider = appUpdateCheckUtilProvider;
    this.subtitleConfigurationManagerProvider = subtitleConfigurationManagerProvider;
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.restartWrapperProvider = restartWrapperProvider;
    this.isPictureInPictureEnabledProvider = isPictureInPictureEnabledProvider;
    this.configUtilProvider = configUtilProvider;
    this.apiSessionProvider = apiSessionProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Resolves all fourteen providers left to right, since Java evaluates arguments in order, so
    // any provider with side effects runs in this sequence. A fresh SettingsViewModel is returned
    // on each call, while each dependency is new or shared according to its own binding.
    return newInstance(appContextProvider.get(), mainRxBusProvider.get(), stringProvider.get(), settingsRepositoryProvider.get(), appUpdateCheckUtilProvider.get(), subtitleConfigurationManagerProvider.get(), miscRepositoryProvider.get(), restartWrapperProvider.get(), isPictureInPictureEnabledProvider.get(), configUtilProvider.get(), apiSessionProvider.get(), mediaControllerProvider.get(), userRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory over the same fourteen
   * providers in the same order.
   */
  public static SettingsViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<StringProvider> stringProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider,
      Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider,
      Provider<MiscRepository> miscRepositoryProvider,
      Provider<RestartWrapper> restartWrapperProvider,
      Provider<Boolean> isPictureInPictureEnabledProvider, Provider<ConfigUtil> configUtilProvider,
      Provider<ApiSession> apiSessionProvider, Provider<MediaController> mediaControllerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Preferences> preferencesProvider) {
    return new SettingsViewModel_Factory(appContextProvider, mainRxBusProvider, stringProvider, settingsRepositoryProvider, appUpdateCheckUtilProvider, subtitleConfigurationManagerProvider, miscRepositoryProvider, restartWrapperProvider, isPictureInPictureEnabledProvider, configUtilProvider, apiSessionProvider, mediaControllerProvider, userRepositoryProvider, preferencesProvider);
  }

  /**
   * Builds the view model from already resolved values. isPictureInPictureEnabled is a primitive
   * here, so callers pass a plain boolean rather than a provider. All arguments go to the
   * SettingsViewModel constructor unchanged and in the same order.
   */
  public static SettingsViewModel newInstance(Context appContext, MainRxBus mainRxBus,
      StringProvider stringProvider, SettingsRepository settingsRepository,
      AppUpdateCheckUtil appUpdateCheckUtil,
      SubtitleConfigurationManager subtitleConfigurationManager, MiscRepository miscRepository,
      RestartWrapper restartWrapper, boolean isPictureInPictureEnabled, ConfigUtil configUtil,
      ApiSession apiSession, MediaController mediaController, UserRepository userRepository,
      Preferences preferences) {
    // Every call returns a new instance, and newInstance keeps no reference to it or to its
    // arguments.
    return new SettingsViewModel(appContext, mainRxBus, stringProvider, settingsRepository, appUpdateCheckUtil, subtitleConfigurationManager, miscRepository, restartWrapper, isPictureInPictureEnabled, configUtil, apiSession, mediaController, userRepository, preferences);
  }
}
