/*
 * Builds RateAppViewModel instances from six dependencies, among them the Play in-app review
 * ReviewManager, StoreUtil, IntentChecker and the app preferences. One provider is kept per
 * constructor argument; get() reads all six and passes them to newInstance, which calls the
 * constructor in the same parameter order. create wraps the providers into a factory, while
 * newInstance serves callers that already hold the values.
 */
package cz.garrolix.android.screens.rate_app;

import com.google.android.play.core.review.ReviewManager;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.StoreUtil;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.utils.IntentChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppViewModel_Factory implements Factory<RateAppViewModel> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<StoreUtil> storeUtilProvider;

  private final Provider<IntentChecker> intentCheckerProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The providers are stored as given and not read until get(), so creating the factory builds
   * none of the dependencies.
   */
  public RateAppViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ReviewManager> reviewManagerProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<StoreUtil> storeUtilProvider, Provider<IntentChecker> intentCheckerProvider,
      Provider<Preferences> preferencesProvider) {
    this.stringProvider = stringProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.storeUtilProvider = storeUtilProvider;
    this.intentCheckerProvider = intentCheckerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RateAppViewModel get() {
    // Each call builds a new view model and asks every provider again; whether the review manager
    // or preferences are shared across view models is decided by their own bindings, not here.
    return newInstance(stringProvider.get(), reviewManagerProvider.get(), mainRxBusProvider.get(), storeUtilProvider.get(), intentCheckerProvider.get(), preferencesProvider.get());
  }

  public static RateAppViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<ReviewManager> reviewManagerProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<StoreUtil> storeUtilProvider, Provider<IntentChecker> intentCheckerProvider,
      Provider<Preferences> preferencesProvider) {
    return new RateAppViewModel_Factory(stringProvider, reviewManagerProvider, mainRxBusProvider, storeUtilProvider, intentCheckerProvider, preferencesProvider);
  }

  public static RateAppViewModel newInstance(StringProvider stringProvider,
      ReviewManager reviewManager, MainRxBus mainRxBus, StoreUtil storeUtil,
      IntentChecker intentChecker, Preferences preferences) {
    return new RateAppViewModel(stringProvider, reviewManager, mainRxBus, storeUtil, intentChecker, preferences);
  }
}
