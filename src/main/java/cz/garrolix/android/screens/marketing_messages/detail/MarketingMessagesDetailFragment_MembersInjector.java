/*
 * Fills three fields of a MarketingMessagesDetailFragment: the web page helper, the string
 * provider and the Markwon instance. The constructor and create only store the providers.
 * injectMembers takes one value from each provider and passes it to the matching static setter,
 * which assigns the field directly. The setters can also be called alone to set or replace one
 * field. Every injectMembers call asks each provider again, so whether fragments share an instance
 * depends on the providers.
 */
package cz.garrolix.android.screens.marketing_messages.detail;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.util.WebPageOpenUiHelper;

import dagger.MembersInjector;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

public final class MarketingMessagesDetailFragment_MembersInjector implements MembersInjector<MarketingMessagesDetailFragment> {
  private final Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<Markwon> markwonProvider;

  public MarketingMessagesDetailFragment_MembersInjector(
      Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider,
      Provider<StringProvider> stringProvider, Provider<Markwon> markwonProvider) {
    this.webPageOpenUiHelperProvider = webPageOpenUiHelperProvider;
    this.stringProvider = stringProvider;
    this.markwonProvider = markwonProvider;
  }

  public static MembersInjector<MarketingMessagesDetailFragment> create(
      Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider,
      Provider<StringProvider> stringProvider, Provider<Markwon> markwonProvider) {
    return new MarketingMessagesDetailFragment_MembersInjector(webPageOpenUiHelperProvider, stringProvider, markwonProvider);
  }

  @Override
  public void injectMembers(MarketingMessagesDetailFragment instance) {
    // Fields are set in this order: web page helper, string provider, then Markwon. If a provider
    // throws, the fields after it stay unset.
    injectWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectMarkwon(instance, markwonProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.marketing_messages.detail.MarketingMessagesDetailFragment.webPageOpenUiHelper")
  public static void injectWebPageOpenUiHelper(MarketingMessagesDetailFragment instance,
      WebPageOpenUiHelper webPageOpenUiHelper) {
    instance.webPageOpenUiHelper = webPageOpenUiHelper;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.marketing_messages.detail.MarketingMessagesDetailFragment.stringProvider")
  public static void injectStringProvider(MarketingMessagesDetailFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  /**
   * The annotation names the field written here. The direct assignment needs that field to be
   * non-private and visible from this package.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.marketing_messages.detail.MarketingMessagesDetailFragment.markwon")
  public static void injectMarkwon(MarketingMessagesDetailFragment instance, Markwon markwon) {
    instance.markwon = markwon;
  }
}
