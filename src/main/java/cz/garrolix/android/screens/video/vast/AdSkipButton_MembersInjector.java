/*
 * Fills the remainingTimeFormatter and stringProvider fields of an AdSkipButton that already
 * exists, taking the values from two providers. injectMembers draws one value from each provider
 * per call and writes them through the static setters, formatter first, and the setters assign the
 * fields directly.
 */
package cz.garrolix.android.screens.video.vast;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.RemainingTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdSkipButton_MembersInjector implements MembersInjector<AdSkipButton> {
  private final Provider<RemainingTimeFormatter> remainingTimeFormatterProvider;

  private final Provider<StringProvider> stringProvider;

  public AdSkipButton_MembersInjector(Provider<RemainingTimeFormatter> remainingTimeFormatterProvider,
      Provider<StringProvider> stringProvider) {
    this.remainingTimeFormatterProvider = remainingTimeFormatterProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<AdSkipButton> create(
      Provider<RemainingTimeFormatter> remainingTimeFormatterProvider,
      Provider<StringProvider> stringProvider) {
    return new AdSkipButton_MembersInjector(remainingTimeFormatterProvider, stringProvider);
  }

  /**
   * Each call fetches fresh values, so calling it again on the same button replaces both fields
   * with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(AdSkipButton instance) {
    injectRemainingTimeFormatter(instance, remainingTimeFormatterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The annotation string names the field this setter writes and has to match the field name in
   * AdSkipButton.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.vast.AdSkipButton.remainingTimeFormatter")
  public static void injectRemainingTimeFormatter(AdSkipButton instance,
      RemainingTimeFormatter remainingTimeFormatter) {
    instance.remainingTimeFormatter = remainingTimeFormatter;
  }

  /**
   * Can also be called alone to set the field from a ready StringProvider without going through
   * injectMembers.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.video.vast.AdSkipButton.stringProvider")
  public static void injectStringProvider(AdSkipButton instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
