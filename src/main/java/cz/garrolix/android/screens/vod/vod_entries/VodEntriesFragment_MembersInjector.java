/*
 * Fills the injectable fields of an existing VodEntriesFragment. injectMembers pulls one value
 * from each of four providers and assigns the main Rx bus, pin bus, entries adapter and string
 * provider directly to the fragment's fields. Each static inject method sets a single field and
 * can be called on its own. Because the assignments are direct, those fields must be non-private
 * and visible from this package.
 */
package cz.garrolix.android.screens.vod.vod_entries;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinBus;
import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodEntriesFragment_MembersInjector implements MembersInjector<VodEntriesFragment> {
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<PinBus> pinBusProvider;

  private final Provider<VodEntriesAdapter> adapterProvider;

  private final Provider<StringProvider> stringProvider;

  public VodEntriesFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<PinBus> pinBusProvider, Provider<VodEntriesAdapter> adapterProvider,
      Provider<StringProvider> stringProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.pinBusProvider = pinBusProvider;
    this.adapterProvider = adapterProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<VodEntriesFragment> create(Provider<MainRxBus> mainRxBusProvider,
      Provider<PinBus> pinBusProvider, Provider<VodEntriesAdapter> adapterProvider,
      Provider<StringProvider> stringProvider) {
    return new VodEntriesFragment_MembersInjector(mainRxBusProvider, pinBusProvider, adapterProvider, stringProvider);
  }

  @Override
  public void injectMembers(VodEntriesFragment instance) {
    // Fields are set in a fixed order with one provider call each. Unless the adapter provider is
    // scoped, each injected fragment gets its own VodEntriesAdapter.
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectPinBus(instance, pinBusProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * Each annotation names, by fully qualified class and field name, the fragment field its method
   * writes.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment.mainRxBus")
  public static void injectMainRxBus(VodEntriesFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment.pinBus")
  public static void injectPinBus(VodEntriesFragment instance, PinBus pinBus) {
    instance.pinBus = pinBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment.adapter")
  public static void injectAdapter(VodEntriesFragment instance, VodEntriesAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment.stringProvider")
  public static void injectStringProvider(VodEntriesFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
