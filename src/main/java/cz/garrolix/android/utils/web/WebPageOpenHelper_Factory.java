/*
 * Builds WebPageOpenHelper objects from an IntentChecker and a BrowserUtil. Each is fetched from
 * its Provider at the moment get() runs, not when the factory is created.
 */
package cz.garrolix.android.utils.web;

import cz.garrolix.android.utils.IntentChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPageOpenHelper_Factory implements Factory<WebPageOpenHelper> {
  private final Provider<IntentChecker> intentCheckerProvider;

  private final Provider<BrowserUtil> browserUtilProvider;

  public WebPageOpenHelper_Factory(
      Provider<IntentChecker> intentCheckerProvider,
      Provider<BrowserUtil> browserUtilProvider) {
    this.intentCheckerProvider = intentCheckerProvider;
    this.browserUtilProvider = browserUtilProvider;
  }

  @Override
  public WebPageOpenHelper get() {
    // Both providers are asked again on every call, with the intent checker fetched first. Whether
    // helpers share these dependencies depends entirely on the providers passed in.
    return newInstance(intentCheckerProvider.get(), browserUtilProvider.get());
  }

  public static WebPageOpenHelper_Factory create(Provider<IntentChecker> intentCheckerProvider,
      Provider<BrowserUtil> browserUtilProvider) {
    return new WebPageOpenHelper_Factory(intentCheckerProvider, browserUtilProvider);
  }

  public static WebPageOpenHelper newInstance(IntentChecker intentChecker, BrowserUtil browserUtil) {
    return new WebPageOpenHelper(intentChecker, browserUtil);
  }
}
