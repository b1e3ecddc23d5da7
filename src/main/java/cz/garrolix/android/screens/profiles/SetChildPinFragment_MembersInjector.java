/*
 * Fills the stringProvider field of SetChildPinFragment from a held Provider. create wraps the
 * provider. injectMembers resolves it once per call and assigns the result through the static
 * helper. Callers that already hold a StringProvider can call the helper directly.
 */
package cz.garrolix.android.screens.profiles;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetChildPinFragment_MembersInjector implements MembersInjector<SetChildPinFragment> {
  private final Provider<StringProvider> stringProvider;

  public SetChildPinFragment_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<SetChildPinFragment> create(
      Provider<StringProvider> stringProvider) {
    return new SetChildPinFragment_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(SetChildPinFragment instance) {
    // The provider is asked again on every call, so injecting the same fragment twice may assign a
    // different instance unless the binding is scoped.
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.profiles.SetChildPinFragment.stringProvider")
  public static void injectStringProvider(SetChildPinFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
