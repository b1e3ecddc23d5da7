/*
 * Builds HomeScreenViewModel instances from thirteen dependency providers held in final fields.
 * get() asks every provider for a value, in the constructor's parameter order, and passes the
 * results to newInstance, which calls the constructor. create() only wraps the providers and
 * resolves nothing, so resolution is deferred until get(). newInstance lets callers that already
 * hold the dependencies build the view model without any providers.
 */
package cz.garrolix.android.screens.home;

import cz.garrolix.android.collector.reporter.MarketingMessageActionReporter;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinBus;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.mobile.core.entity.SessionData;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.ContentRepository;
import cz.garrolix.android.repository.PvrRepository;
import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.repository.service.InvalidationService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  // Each of the thirteen provider fields is set once in the constructor and only read in get().
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<PinBus> pinBusProvider;

  private final Provider<SessionData> sessionDataProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<PvrRepository> pvrRepositoryProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<MarketingMessageActionReporter> marketingMessageActionReporterProvider;

  private final Provider<InvalidationService> invalidationServiceProvider;

  // The parameter order here, in create() and in newInstance must match the view model
  // constructor, because arguments are passed by position.
  public HomeScreenViewModel_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<PinBus> pinBusProvider,
      Provider<SessionData> sessionDataProvider, Provider<Preferences> preferencesProvider,
      Provider<StringProvider> stringProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<PvrRepository> pvrRepositoryProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<MarketingMessageActionReporter> marketingMessageActionReporterProvider,
      Provider<InvalidationService> invalidationServiceProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.pinBusProvider = pinBusProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.stringProvider = stringProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.pvrRepositoryProvider = pvrRepositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.marketingMessageActionReporterProvider = marketingMessageActionReporterProvider;
    this.invalidationServiceProvider = invalidationServiceProvider;
  }

  // Every call constructs a new view model with new; whether the dependencies are shared between
  // calls depends on how each provider is scoped.
  @Override
  public HomeScreenViewModel get() {
    // Providers are queried left to right, so a failing provider stops construction before any
    // later provider is touched.
    return newInstance(contentRepositoryProvider.get(), mainRxBusProvider.get(), pinBusProvider.get(), sessionDataProvider.get(), preferencesProvider.get(), stringProvider.get(), timeInfoProvider.get(), userRepositoryProvider.get(), pinInfoProvider.get(), pvrRepositoryProvider.get(), accountInfoProvider.get(), marketingMessageActionReporterProvider.get(), invalidationServiceProvider.get());
  }

  // A static entry point that forwards the providers unchanged; no dependency is resolved here.
  public static HomeScreenViewModel_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<PinBus> pinBusProvider,
      Provider<SessionData> sessionDataProvider, Provider<Preferences> preferencesProvider,
      Provider<StringProvider> stringProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<PvrRepository> pvrRepositoryProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<MarketingMessageActionReporter> marketingMessageActionReporterProvider,
      Provider<InvalidationService> invalidationServiceProvider) {
    return new HomeScreenViewModel_Factory(contentRepositoryProvider, mainRxBusProvider, pinBusProvider, sessionDataProvider, preferencesProvider, stringProvider, timeInfoProvider, userRepositoryProvider, pinInfoProvider, pvrRepositoryProvider, accountInfoProvider, marketingMessageActionReporterProvider, invalidationServiceProvider);
  }

  // Plain constructor call with no null checks of its own; whatever is passed arrives in the view
  // model as is.
  public static HomeScreenViewModel newInstance(ContentRepository contentRepository,
      MainRxBus mainRxBus, PinBus pinBus, SessionData sessionData, Preferences preferences,
      StringProvider stringProvider, TimeInfo timeInfo, UserRepository userRepository,
      PinInfo pinInfo, PvrRepository pvrRepository, AccountInfo accountInfo,
      MarketingMessageActionReporter marketingMessageActionReporter,
      InvalidationService invalidationService) {
    return new HomeScreenViewModel(contentRepository, mainRxBus, pinBus, sessionData, preferences, stringProvider, timeInfo, userRepository, pinInfo, pvrRepository, accountInfo, marketingMessageActionReporter, invalidationService);
  }
}
