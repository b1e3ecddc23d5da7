/*
 * Injects the ButtonsAdapter and StringProvider fields of a ForgottenPinFragment. Both providers
 * are captured once, through create() or the constructor. Each injectMembers() call asks both
 * providers for a value and writes the results through the static setters. Those setters assign
 * the fields directly, so the fields must be non-private, non-final and visible within the
 * package.
 */
package cz.garrolix.android.screens.pin;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screens.pin.adapters.ButtonsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForgottenPinFragment_MembersInjector implements MembersInjector<ForgottenPinFragment> {
  // Queried once per injection, so each fragment gets whatever instance the binding's scope
  // yields.
  private final Provider<ButtonsAdapter> buttonsAdapterProvider;

  private final Provider<StringProvider> stringProvider;

  public ForgottenPinFragment_MembersInjector(Provider<ButtonsAdapter> buttonsAdapterProvider,
      Provider<StringProvider> stringProvider) {
    this.buttonsAdapterProvider = buttonsAdapterProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<ForgottenPinFragment> create(
      Provider<ButtonsAdapter> buttonsAdapterProvider, Provider<StringProvider> stringProvider) {
    return new ForgottenPinFragment_MembersInjector(buttonsAdapterProvider, stringProvider);
  }

  @Override
  public void injectMembers(ForgottenPinFragment instance) {
    // The adapter is set before the string provider. Each setter only assigns a field, so the
    // order matters only in which provider runs first.
    injectButtonsAdapter(instance, buttonsAdapterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  // This is static so other injection code can set this single field without holding an injector
  // instance. The annotation names the exact field it targets.
  @InjectedFieldSignature("cz.garrolix.android.screens.pin.ForgottenPinFragment.buttonsAdapter")
  public static void injectButtonsAdapter(ForgottenPinFragment instance,
      ButtonsAdapter buttonsAdapter) {
    instance.buttonsAdapter = buttonsAdapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.pin.ForgottenPinFragment.stringProvider")
  public static void injectStringProvider(ForgottenPinFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
