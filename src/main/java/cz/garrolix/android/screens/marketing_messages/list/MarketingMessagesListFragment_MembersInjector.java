/*
 * Fills the adapter and string-provider fields of a MarketingMessagesListFragment that already
 * exists, rather than building a new one. create wraps the two Dagger providers. injectMembers
 * asks each provider for a value at call time and passes it to a static setter, so the fragment
 * gets whatever the provider returns at that moment. The static setters can also be called on
 * their own with ready-made values.
 */
package cz.garrolix.android.screens.marketing_messages.list;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screens.marketing_messages.adapter.MarketingMessagesListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketingMessagesListFragment_MembersInjector implements MembersInjector<MarketingMessagesListFragment> {
  private final Provider<MarketingMessagesListAdapter> marketingMessagesListAdapterProvider;

  private final Provider<StringProvider> stringProvider;

  public MarketingMessagesListFragment_MembersInjector(
      Provider<MarketingMessagesListAdapter> marketingMessagesListAdapterProvider,
      Provider<StringProvider> stringProvider) {
    this.marketingMessagesListAdapterProvider = marketingMessagesListAdapterProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<MarketingMessagesListFragment> create(
      Provider<MarketingMessagesListAdapter> marketingMessagesListAdapterProvider,
      Provider<StringProvider> stringProvider) {
    return new MarketingMessagesListFragment_MembersInjector(marketingMessagesListAdapterProvider, stringProvider);}

  @Override
  public void injectMembers(MarketingMessagesListFragment instance) {
    // The adapter is set before the string provider, but neither setter reads the other field, so
    // this order has no effect on the result.
    injectMarketingMessagesListAdapter(instance, marketingMessagesListAdapterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.marketing_messages.list.MarketingMessagesListFragment.marketingMessagesListAdapter")
  public static void injectMarketingMessagesListAdapter(
      MarketingMessagesListFragment instance,
      MarketingMessagesListAdapter marketingMessagesListAdapter) {
    // Assigns the field directly, so the fragment's field must stay non-private and visible from
    // this package. The annotation above tells Dagger which field this setter fills.
    instance.marketingMessagesListAdapter = marketingMessagesListAdapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.marketing_messages.list.MarketingMessagesListFragment.stringProvider")
  public static void injectStringProvider(MarketingMessagesListFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
