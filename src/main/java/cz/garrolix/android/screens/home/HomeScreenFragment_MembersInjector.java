/*
 * Fills the injectable fields of a HomeScreenFragment from five providers that are supplied once
 * through the constructor or create(). injectMembers resolves four of them on the spot and hands
 * over the adapter provider itself, so the fragment can ask for an adapter later. Each target is
 * written by a public static helper, which lets other injection code set a single field without
 * building this injector. injectMembers must run on an instance that already exists, so field
 * values are not visible inside the fragment's constructor.
 */
package cz.garrolix.android.screens.home;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.content.adapter.CatalogContentAdapter;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.messages.HeartBeatManager;
import cz.garrolix.android.screens.marketing_messages.notification.TopNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeScreenFragment_MembersInjector implements MembersInjector<HomeScreenFragment> {
  // Stored and passed on as a Provider rather than resolved, unlike the other four fields.
  private final Provider<CatalogContentAdapter> sectionAdapterProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<TopNotificationManager> topNotificationManagerProvider;

  private final Provider<HeartBeatManager> heartBeatManagerProvider;

  public HomeScreenFragment_MembersInjector(
      Provider<CatalogContentAdapter> sectionAdapterProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<StringProvider> stringProvider,
      Provider<TopNotificationManager> topNotificationManagerProvider,
      Provider<HeartBeatManager> heartBeatManagerProvider) {
    this.sectionAdapterProvider = sectionAdapterProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.stringProvider = stringProvider;
    this.topNotificationManagerProvider = topNotificationManagerProvider;
    this.heartBeatManagerProvider = heartBeatManagerProvider;
  }

  public static MembersInjector<HomeScreenFragment> create(
      Provider<CatalogContentAdapter> sectionAdapterProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<StringProvider> stringProvider,
      Provider<TopNotificationManager> topNotificationManagerProvider,
      Provider<HeartBeatManager> heartBeatManagerProvider) {
    return new HomeScreenFragment_MembersInjector(sectionAdapterProvider, mainRxBusProvider, stringProvider, topNotificationManagerProvider, heartBeatManagerProvider);
  }

  // Runs the five assignments in a fixed order; each call resolves the four non-adapter providers
  // again, so injecting twice can replace earlier values with new ones if those bindings are
  // unscoped.
  @Override
  public void injectMembers(HomeScreenFragment instance) {
    // The fragment receives the provider itself, so each adapter is obtained when the fragment
    // calls get(), not at injection time.
    injectSectionAdapterProvider(instance, sectionAdapterProvider);
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectTopNotificationManager(instance, topNotificationManagerProvider.get());
    injectHeartBeatManager(instance, heartBeatManagerProvider.get());
  }

  // The annotation records the fully qualified target field; renaming the fragment field without
  // updating this string breaks the link.
  @InjectedFieldSignature("cz.garrolix.android.screens.home.HomeScreenFragment.sectionAdapterProvider")
  public static void injectSectionAdapterProvider(HomeScreenFragment instance,
      Provider<CatalogContentAdapter> sectionAdapterProvider) {
    // Direct field access means the target field cannot be private; it needs at least package
    // visibility in this package.
    instance.sectionAdapterProvider = sectionAdapterProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.home.HomeScreenFragment.mainRxBus")
  public static void injectMainRxBus(HomeScreenFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.home.HomeScreenFragment.stringProvider")
  public static void injectStringProvider(HomeScreenFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.home.HomeScreenFragment.topNotificationManager")
  public static void injectTopNotificationManager(HomeScreenFragment instance,
      TopNotificationManager topNotificationManager) {
    instance.topNotificationManager = topNotificationManager;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.home.HomeScreenFragment.heartBeatManager")
  public static void injectHeartBeatManager(HomeScreenFragment instance,
      HeartBeatManager heartBeatManager) {
    instance.heartBeatManager = heartBeatManager;
  }
}
