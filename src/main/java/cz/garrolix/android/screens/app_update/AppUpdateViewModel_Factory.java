/*
 * Creates AppUpdateViewModel instances from providers for StoreUtil, StringProvider and
 * BrowserUtil. The constructor and create just store the providers. get resolves all three and
 * forwards them to newInstance, which calls the view-model constructor, so each get returns a
 * fresh view model.
 */
package cz.garrolix.android.screens.app_update;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.StoreUtil;
import cz.garrolix.android.utils.web.BrowserUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppUpdateViewModel_Factory implements Factory<AppUpdateViewModel> {
  private final Provider<StoreUtil> storeUtilProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<BrowserUtil> browserUtilProvider;

  public AppUpdateViewModel_Factory(Provider<StoreUtil> storeUtilProvider,
      Provider<StringProvider> stringProvider, Provider<BrowserUtil> browserUtilProvider) {
    this.storeUtilProvider = storeUtilProvider;
    this.stringProvider = stringProvider;
    this.browserUtilProvider = browserUtilProvider;
  }

  @Override
  public AppUpdateViewModel get() {
    // Values are fetched at call time, left to right. If one provider throws, the view model is
    // never built and the later providers are not queried.
    return newInstance(storeUtilProvider.get(), stringProvider.get(), browserUtilProvider.get());
  }

  public static AppUpdateViewModel_Factory create(Provider<StoreUtil> storeUtilProvider,
      Provider<StringProvider> stringProvider, Provider<BrowserUtil> browserUtilProvider) {
    return new AppUpdateViewModel_Factory(storeUtilProvider, stringProvider, browserUtilProvider);
  }

  public static AppUpdateViewModel newInstance(StoreUtil storeUtil, StringProvider stringProvider,
      BrowserUtil browserUtil) {
    // Each of the three parameter types is distinct, so a change in the view-model constructor's
    // order fails compilation here.
    return new AppUpdateViewModel(storeUtil, stringProvider, browserUtil);
  }
}
