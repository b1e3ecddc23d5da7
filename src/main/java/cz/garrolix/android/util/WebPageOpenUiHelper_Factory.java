/*
 * Dagger factory for WebPageOpenUiHelper, which combines a WebPageOpenHelper, a ToastFactory and a
 * StringProvider. Providers for all three are held from construction and resolved together in
 * get(), so each call creates a new helper from the values they return at that moment.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.web.WebPageOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPageOpenUiHelper_Factory implements Factory<WebPageOpenUiHelper> {
  private final Provider<WebPageOpenHelper> webPageOpenHelperProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<StringProvider> stringProvider;

  public WebPageOpenUiHelper_Factory(Provider<WebPageOpenHelper> webPageOpenHelperProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<StringProvider> stringProvider) {
    this.webPageOpenHelperProvider = webPageOpenHelperProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public WebPageOpenUiHelper get() {
    // Arguments follow the constructor's order (web helper, toast factory, string provider) and
    // are resolved left to right.
    return newInstance(webPageOpenHelperProvider.get(), toastFactoryProvider.get(), stringProvider.get());
  }

  /**
   * Returns a new factory on each call because it carries providers; the no-dependency factories
   * share one instance instead.
   */
  public static WebPageOpenUiHelper_Factory create(
      Provider<WebPageOpenHelper> webPageOpenHelperProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<StringProvider> stringProvider) {
    return new WebPageOpenUiHelper_Factory(webPageOpenHelperProvider, toastFactoryProvider, stringProvider);
  }

  public static WebPageOpenUiHelper newInstance(WebPageOpenHelper webPageOpenHelper,
      ToastFactory toastFactory, StringProvider stringProvider) {
    return new WebPageOpenUiHelper(webPageOpenHelper, toastFactory, stringProvider);
  }
}
