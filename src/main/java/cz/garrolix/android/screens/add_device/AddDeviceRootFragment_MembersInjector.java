/*
 * Fills the stringProvider field of an AddDeviceRootFragment from a held Provider: injectMembers
 * fetches one StringProvider and passes it to the static injectStringProvider, which writes it
 * into the field.
 */
package cz.garrolix.android.screens.add_device;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddDeviceRootFragment_MembersInjector implements MembersInjector<AddDeviceRootFragment> {
  private final Provider<StringProvider> stringProvider;

  public AddDeviceRootFragment_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<AddDeviceRootFragment> create(
      Provider<StringProvider> stringProvider) {
    return new AddDeviceRootFragment_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(AddDeviceRootFragment instance) {
    // A value is fetched on every injection, so the provider's own scoping decides whether
    // fragments share one StringProvider.
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.add_device.AddDeviceRootFragment.stringProvider")
  public static void injectStringProvider(AddDeviceRootFragment instance,
      StringProvider stringProvider) {
    // This direct write means the field cannot be private; it must be visible from this package.
    instance.stringProvider = stringProvider;
  }
}
