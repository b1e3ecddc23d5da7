/*
 * Injects a CheckQrCodeFragment. injectMembers takes one StringProvider from its provider and
 * assigns it to the fragment's stringProvider field through injectStringProvider, which can also
 * be called alone with a ready value.
 */
package cz.garrolix.android.screens.voucher;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckQrCodeFragment_MembersInjector implements MembersInjector<CheckQrCodeFragment> {
  private final Provider<StringProvider> stringProvider;

  public CheckQrCodeFragment_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<CheckQrCodeFragment> create(
      Provider<StringProvider> stringProvider) {
    return new CheckQrCodeFragment_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(CheckQrCodeFragment instance) {
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The annotation names the exact fragment field this method writes.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.voucher.CheckQrCodeFragment.stringProvider")
  public static void injectStringProvider(CheckQrCodeFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
