/*
 * Fills OrderStatusFragment's injected fields from two Dagger providers. injectMembers fetches a
 * MainRxBus and a StringProvider with get() on every call and assigns them through the static
 * inject methods. Those methods write the fields directly, so both target fields must stay
 * non-private.
 */
package cz.garrolix.android.screens.vod.shopping;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderStatusFragment_MembersInjector implements MembersInjector<OrderStatusFragment> {
  // Held as a provider rather than a value, so each injectMembers call asks it for an instance at
  // injection time.
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<StringProvider> stringProvider;

  public OrderStatusFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<StringProvider> stringProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<OrderStatusFragment> create(Provider<MainRxBus> mainRxBusProvider,
      Provider<StringProvider> stringProvider) {
    return new OrderStatusFragment_MembersInjector(mainRxBusProvider, stringProvider);
  }

  @Override
  public void injectMembers(OrderStatusFragment instance) {
    // The bus is assigned before the string provider, but neither assignment depends on the other.
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.vod.shopping.OrderStatusFragment.mainRxBus")
  public static void injectMainRxBus(OrderStatusFragment instance, MainRxBus mainRxBus) {
    // This is a direct field write, so OrderStatusFragment.mainRxBus must be visible within this
    // package.
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.vod.shopping.OrderStatusFragment.stringProvider")
  public static void injectStringProvider(OrderStatusFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
