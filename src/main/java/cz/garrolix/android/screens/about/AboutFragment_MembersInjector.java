/*
 * Fills the stringProvider, webPageOpenHelper and toastFactory fields of an existing AboutFragment
 * from three stored providers. injectMembers() resolves each provider once per call, in that
 * order, and hands each value to a static setter. Each setter can also be used alone to set one
 * field. The setters assign the fragment's fields directly, so those fields must be reachable from
 * this package.
 */
package cz.garrolix.android.screens.about;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.web.WebPageOpenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<WebPageOpenHelper> webPageOpenHelperProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  public AboutFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<WebPageOpenHelper> webPageOpenHelperProvider,
      Provider<ToastFactory> toastFactoryProvider) {
    this.stringProvider = stringProvider;
    this.webPageOpenHelperProvider = webPageOpenHelperProvider;
    this.toastFactoryProvider = toastFactoryProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<StringProvider> stringProvider,
      Provider<WebPageOpenHelper> webPageOpenHelperProvider,
      Provider<ToastFactory> toastFactoryProvider) {
    return new AboutFragment_MembersInjector(stringProvider, webPageOpenHelperProvider, toastFactoryProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // If a provider throws, injection stops midway and the fields after it stay unset.
    injectStringProvider(instance, stringProvider.get());
    injectWebPageOpenHelper(instance, webPageOpenHelperProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.about.AboutFragment.stringProvider")
  public static void injectStringProvider(AboutFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  /**
   * Writes the field used by the fragment to open web pages; nothing checks the value for null.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.about.AboutFragment.webPageOpenHelper")
  public static void injectWebPageOpenHelper(AboutFragment instance,
      WebPageOpenHelper webPageOpenHelper) {
    instance.webPageOpenHelper = webPageOpenHelper;
  }

  /**
   * Same direct assignment pattern; the last field set by injectMembers().
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.about.AboutFragment.toastFactory")
  public static void injectToastFactory(AboutFragment instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }
}
