/*
 * Injects the MainRxBus and StringProvider fields of a PinCheckFragment. The providers are kept
 * from construction. injectMembers() obtains a value from each and assigns them through static
 * setters, which write the fields directly and so need them non-private and package-visible.
 */
package cz.garrolix.android.screens.pin;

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
public final class PinCheckFragment_MembersInjector implements MembersInjector<PinCheckFragment> {
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<StringProvider> stringProvider;

  public PinCheckFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<StringProvider> stringProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<PinCheckFragment> create(Provider<MainRxBus> mainRxBusProvider,
      Provider<StringProvider> stringProvider) {
    return new PinCheckFragment_MembersInjector(mainRxBusProvider, stringProvider);
  }

  @Override
  public void injectMembers(PinCheckFragment instance) {
    // The bus comes first, then the strings. If the second provider throws, the bus has already
    // been written.
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pin.PinCheckFragment.mainRxBus")
  public static void injectMainRxBus(PinCheckFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  // The annotation records the target field. The method itself just assigns the field and accepts
  // null without complaint.
  @InjectedFieldSignature("cz.garrolix.android.screens.pin.PinCheckFragment.stringProvider")
  public static void injectStringProvider(PinCheckFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
