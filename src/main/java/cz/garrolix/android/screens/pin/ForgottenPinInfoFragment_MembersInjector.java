/*
 * Fills the MainRxBus and StringProvider fields of a ForgottenPinInfoFragment. The constructor or
 * create() keeps both providers. injectMembers() then pulls one value from each and stores them
 * through the static setters, which assign the package-visible fields with no checks.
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
public final class ForgottenPinInfoFragment_MembersInjector implements MembersInjector<ForgottenPinInfoFragment> {
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<StringProvider> stringProvider;

  public ForgottenPinInfoFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<StringProvider> stringProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<ForgottenPinInfoFragment> create(
      Provider<MainRxBus> mainRxBusProvider, Provider<StringProvider> stringProvider) {
    return new ForgottenPinInfoFragment_MembersInjector(mainRxBusProvider, stringProvider);
  }

  @Override
  public void injectMembers(ForgottenPinInfoFragment instance) {
    // The bus is resolved and assigned before the string provider. A failure in the second
    // provider leaves the bus already set on the fragment.
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  // These can be called on their own to set just this field. No null check is made, so a null bus
  // is stored as-is.
  @InjectedFieldSignature("cz.garrolix.android.screens.pin.ForgottenPinInfoFragment.mainRxBus")
  public static void injectMainRxBus(ForgottenPinInfoFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pin.ForgottenPinInfoFragment.stringProvider")
  public static void injectStringProvider(ForgottenPinInfoFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
