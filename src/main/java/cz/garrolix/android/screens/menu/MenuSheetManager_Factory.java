/*
 * Builds MenuSheetManager objects for Dagger from thirteen dependencies. These are the menu items
 * adapter, the string provider, five screen factories (profiles, marketing messages, settings,
 * about, debug), the main Rx bus, the media controller, the heartbeat manager, the user
 * repository, the app update check util and the preferences. The constructor and create only store
 * Provider references, so building the factory resolves nothing. Each get call pulls one value
 * from every provider and passes them to newInstance, which is the only place here that calls the
 * MenuSheetManager constructor.
 */
package cz.garrolix.android.screens.menu;

import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil;
import cz.garrolix.android.repository.messages.HeartBeatManager;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.screenmanager.screens.AboutScreenFactory;
import cz.garrolix.android.screenmanager.screens.DebugScreenFactory;
import cz.garrolix.android.screenmanager.screens.MarketingMessagesScreenFactory;
import cz.garrolix.android.screenmanager.screens.ProfilesScreenFactory;
import cz.garrolix.android.screenmanager.screens.SettingsScreenFactory;
import cz.garrolix.android.screens.menu.adapter.MenuItemsAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuSheetManager_Factory implements Factory<MenuSheetManager> {
  /**
   * Each field holds a Provider rather than the dependency itself, so the actual objects are
   * looked up when get runs, not when the factory is built.
   */
  private final Provider<MenuItemsAdapter> menuItemsAdapterProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ProfilesScreenFactory> profilesScreenFactoryProvider;

  private final Provider<MarketingMessagesScreenFactory> marketingMessagesScreenFactoryProvider;

  private final Provider<SettingsScreenFactory> settingsScreenFactoryProvider;

  private final Provider<AboutScreenFactory> aboutScreenFactoryProvider;

  private final Provider<DebugScreenFactory> debugScreenFactoryProvider;

  /**
   * MainRxBus and HeartBeatManager are also requested by the marketing messages view model
   * factory. Whether both receive the same objects depends on how those bindings are scoped, not
   * on this class.
   */
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<HeartBeatManager> heartBeatManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Stores the providers without calling get, so a dependency that throws while being built fails
   * only when get runs.
   */
  public MenuSheetManager_Factory(Provider<MenuItemsAdapter> menuItemsAdapterProvider,
      Provider<StringProvider> stringProvider,
      Provider<ProfilesScreenFactory> profilesScreenFactoryProvider,
      Provider<MarketingMessagesScreenFactory> marketingMessagesScreenFactoryProvider,
      Provider<SettingsScreenFactory> settingsScreenFactoryProvider,
      Provider<AboutScreenFactory> aboutScreenFactoryProvider,
      Provider<DebugScreenFactory> debugScreenFactoryProvider,
      Provider<MainRxBus> mainRxBusProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<HeartBeatManager> heartBeatManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider,
      Provider<Preferences> preferencesProvider) {
    this.menuItemsAdapterProvider = menuItemsAdapterProvider;
    this.stringProvider = stringProvider;
    this.profilesScreenFactoryProvider = profilesScreenFactoryProvider;
    this.marketingMessagesScreenFactoryProvider = marketingMessagesScreenFactoryProvider;
    this.settingsScreenFactoryProvider = settingsScreenFactoryProvider;
    this.aboutScreenFactoryProvider = aboutScreenFactoryProvider;
    this.debugScreenFactoryProvider = debugScreenFactoryProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.heartBeatManagerProvider = heartBeatManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appUpdateCheckUtilProvider = appUpdateCheckUtilProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MenuSheetManager get() {
    // The providers are resolved left to right in field order, and a new MenuSheetManager is
    // returned on every call because nothing is cached here. All thirteen parameter types differ,
    // so a swapped argument in this call would fail to compile rather than pass the wrong object.
    return newInstance(menuItemsAdapterProvider.get(), stringProvider.get(), profilesScreenFactoryProvider.get(), marketingMessagesScreenFactoryProvider.get(), settingsScreenFactoryProvider.get(), aboutScreenFactoryProvider.get(), debugScreenFactoryProvider.get(), mainRxBusProvider.get(), mediaControllerProvider.get(), heartBeatManagerProvider.get(), userRepositoryProvider.get(), appUpdateCheckUtilProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point Dagger can use instead of the constructor. It adds no checks and returns a
   * new factory each time, unlike the shared-holder factories for types without dependencies.
   */
  public static MenuSheetManager_Factory create(
      Provider<MenuItemsAdapter> menuItemsAdapterProvider,
      Provider<StringProvider> stringProvider,
      Provider<ProfilesScreenFactory> profilesScreenFactoryProvider,
      Provider<MarketingMessagesScreenFactory> marketingMessagesScreenFactoryProvider,
      Provider<SettingsScreenFactory> settingsScreenFactoryProvider,
      Provider<AboutScreenFactory> aboutScreenFactoryProvider,
      Provider<DebugScreenFactory> debugScreenFactoryProvider,
      Provider<MainRxBus> mainRxBusProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<HeartBeatManager> heartBeatManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider,
      Provider<Preferences> preferencesProvider) {
    return new MenuSheetManager_Factory(menuItemsAdapterProvider, stringProvider, profilesScreenFactoryProvider, marketingMessagesScreenFactoryProvider, settingsScreenFactoryProvider, aboutScreenFactoryProvider, debugScreenFactoryProvider, mainRxBusProvider, mediaControllerProvider, heartBeatManagerProvider, userRepositoryProvider, appUpdateCheckUtilProvider, preferencesProvider);
  }

  /**
   * Lets code that already holds all thirteen dependencies build a manager without wrapping each
   * one in a Provider.
   */
  public static MenuSheetManager newInstance(MenuItemsAdapter menuItemsAdapter,
      StringProvider stringProvider, ProfilesScreenFactory profilesScreenFactory,
      MarketingMessagesScreenFactory marketingMessagesScreenFactory,
      SettingsScreenFactory settingsScreenFactory, AboutScreenFactory aboutScreenFactory,
      DebugScreenFactory debugScreenFactory, MainRxBus mainRxBus,
      MediaController mediaController, HeartBeatManager heartBeatManager,
      UserRepository userRepository, AppUpdateCheckUtil appUpdateCheckUtil,
      Preferences preferences) {
    // The argument order must follow the MenuSheetManager constructor. Adding or removing a
    // dependency means changing this call, newInstance, create, the constructor, get and the
    // matching field together.
    return new MenuSheetManager(menuItemsAdapter, stringProvider, profilesScreenFactory, marketingMessagesScreenFactory, settingsScreenFactory, aboutScreenFactory, debugScreenFactory, mainRxBus, mediaController, heartBeatManager, userRepository, appUpdateCheckUtil, preferences);
  }
}
