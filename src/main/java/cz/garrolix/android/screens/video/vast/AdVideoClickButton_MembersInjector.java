/*
 * Sets the stringProvider field of an AdVideoClickButton that already exists from a single
 * provider. injectMembers fetches one value per call and writes it through the static
 * injectStringProvider, which can also be called directly with a ready value.
 */
package cz.garrolix.android.screens.video.vast;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdVideoClickButton_MembersInjector implements MembersInjector<AdVideoClickButton> {
  private final Provider<StringProvider> stringProvider;

  public AdVideoClickButton_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<AdVideoClickButton> create(
      Provider<StringProvider> stringProvider) {
    return new AdVideoClickButton_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(AdVideoClickButton instance) {
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The annotation string names the written field and has to match the stringProvider field in
   * AdVideoClickButton.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.vast.AdVideoClickButton.stringProvider")
  public static void injectStringProvider(AdVideoClickButton instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
