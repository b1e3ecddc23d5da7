/*
 * Sets the stringProvider field of a DetailBigButtonView that already exists. injectMembers
 * fetches one StringProvider from the stored provider and passes it to the static setter, which
 * assigns the field directly.
 */
package cz.garrolix.android.screens.detail_old.buttons;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailBigButtonView_MembersInjector implements MembersInjector<DetailBigButtonView> {
  private final Provider<StringProvider> stringProvider;

  /**
   * Keeps the Provider rather than a value, so each injectMembers call fetches a StringProvider
   * anew.
   */
  public DetailBigButtonView_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<DetailBigButtonView> create(
      Provider<StringProvider> stringProvider) {
    return new DetailBigButtonView_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(DetailBigButtonView instance) {
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.detail_old.buttons.DetailBigButtonView.stringProvider")
  public static void injectStringProvider(DetailBigButtonView instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
