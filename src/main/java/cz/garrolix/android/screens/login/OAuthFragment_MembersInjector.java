/*
 * Fills three fields of an OAuthFragment from providers. The constructor and create only store one
 * provider per dependency; injectMembers then asks each provider for a value and passes it to a
 * static setter that writes the matching field. The static setters can also be called on their own
 * to set a single field without any provider. Each provider is asked once per injectMembers call,
 * so a provider that builds a new object every time gives each fragment its own instance.
 */
package cz.garrolix.android.screens.login;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.util.WebPageOpenUiHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OAuthFragment_MembersInjector implements MembersInjector<OAuthFragment> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider;

  public OAuthFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider) {
    this.stringProvider = stringProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.webPageOpenUiHelperProvider = webPageOpenUiHelperProvider;
  }

  public static MembersInjector<OAuthFragment> create(Provider<StringProvider> stringProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider) {
    return new OAuthFragment_MembersInjector(stringProvider, errorManagerProvider, webPageOpenUiHelperProvider);
  }

  @Override
  public void injectMembers(OAuthFragment instance) {
    // Fields are set in this order: string provider, error manager, then web page helper. If a
    // provider throws, the fields after it stay unset.
    injectStringProvider(instance, stringProvider.get());
    injectErrorManager(instance, errorManagerProvider.get());
    injectWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
  }

  /**
   * The annotation names the field this setter writes. The direct assignment needs that field to
   * be non-private and visible from this package.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.login.OAuthFragment.stringProvider")
  public static void injectStringProvider(OAuthFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.login.OAuthFragment.errorManager")
  public static void injectErrorManager(OAuthFragment instance, ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.login.OAuthFragment.webPageOpenUiHelper")
  public static void injectWebPageOpenUiHelper(OAuthFragment instance,
      WebPageOpenUiHelper webPageOpenUiHelper) {
    instance.webPageOpenUiHelper = webPageOpenUiHelper;
  }
}
