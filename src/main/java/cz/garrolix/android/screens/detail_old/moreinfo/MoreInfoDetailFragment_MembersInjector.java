/*
 * Fills the cardUtils and stringProvider fields of a MoreInfoDetailFragment from two Providers.
 * injectMembers asks each provider for a value and hands it to the matching static setter, which
 * writes the field directly. Because of that direct write, both fields must be visible from this
 * package.
 */
package cz.garrolix.android.screens.detail_old.moreinfo;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screens.detail_old.CardUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreInfoDetailFragment_MembersInjector implements MembersInjector<MoreInfoDetailFragment> {
  private final Provider<CardUtils> cardUtilsProvider;

  private final Provider<StringProvider> stringProvider;

  public MoreInfoDetailFragment_MembersInjector(Provider<CardUtils> cardUtilsProvider,
      Provider<StringProvider> stringProvider) {
    this.cardUtilsProvider = cardUtilsProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<MoreInfoDetailFragment> create(
      Provider<CardUtils> cardUtilsProvider, Provider<StringProvider> stringProvider) {
    return new MoreInfoDetailFragment_MembersInjector(cardUtilsProvider, stringProvider);
  }

  @Override
  public void injectMembers(MoreInfoDetailFragment instance) {
    // Providers are read at injection time, not at construction, so whether the fragment gets a
    // shared or a new object depends on each provider's binding; cardUtils is always set before
    // stringProvider.
    injectCardUtils(instance, cardUtilsProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.detail_old.moreinfo.MoreInfoDetailFragment.cardUtils")
  public static void injectCardUtils(MoreInfoDetailFragment instance, CardUtils cardUtils) {
    // Plain assignment with no checks, so a null argument is stored as null.
    instance.cardUtils = cardUtils;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.detail_old.moreinfo.MoreInfoDetailFragment.stringProvider")
  public static void injectStringProvider(MoreInfoDetailFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
