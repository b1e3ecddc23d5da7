/*
 * Builds AddDeviceRootViewModel instances from nine dependency providers. The constructor and
 * create only store the providers. Each get call asks every provider for a value and hands the
 * nine values to newInstance, which calls the view-model constructor. Nothing is cached here, so
 * each get yields a new view model. newInstance can also be called directly with ready-made
 * dependencies.
 */
package cz.garrolix.android.screens.add_device;

import cz.garrolix.android.collector.reporter.MParingReporter;
import cz.garrolix.android.collector.reporter.PreFlightReporter;
import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.ui.FragmentScreenshotUtil;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.PairingRepository;
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil;
import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddDeviceRootViewModel_Factory implements Factory<AddDeviceRootViewModel> {
  // There is one provider per view-model constructor parameter, and the fields are kept in the
  // same order as the arguments passed in get.
  private final Provider<PreFlightReporter> preFlightReporterProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<FragmentScreenshotUtil> fragmentScreenshotUtilProvider;

  private final Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider;

  private final Provider<PairingRepository> pairingRepositoryProvider;

  private final Provider<MParingReporter> mPairingReporterProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  // Providers are stored without a null check, so a null provider fails only later, when get
  // dereferences it.
  public AddDeviceRootViewModel_Factory(Provider<PreFlightReporter> preFlightReporterProvider,
      Provider<StringProvider> stringProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<FragmentScreenshotUtil> fragmentScreenshotUtilProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider,
      Provider<PairingRepository> pairingRepositoryProvider,
      Provider<MParingReporter> mPairingReporterProvider,
      Provider<ErrorManager> errorManagerProvider, Provider<Preferences> preferencesProvider) {
    this.preFlightReporterProvider = preFlightReporterProvider;
    this.stringProvider = stringProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.fragmentScreenshotUtilProvider = fragmentScreenshotUtilProvider;
    this.appUpdateCheckUtilProvider = appUpdateCheckUtilProvider;
    this.pairingRepositoryProvider = pairingRepositoryProvider;
    this.mPairingReporterProvider = mPairingReporterProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AddDeviceRootViewModel get() {
    // Providers are resolved at call time and left to right, not when the factory is built. If one
    // throws, construction stops and the providers after it are never asked.
    return newInstance(preFlightReporterProvider.get(), stringProvider.get(), mainRxBusProvider.get(), fragmentScreenshotUtilProvider.get(), appUpdateCheckUtilProvider.get(), pairingRepositoryProvider.get(), mPairingReporterProvider.get(), errorManagerProvider.get(), preferencesProvider.get());
  }

  public static AddDeviceRootViewModel_Factory create(
      Provider<PreFlightReporter> preFlightReporterProvider,
      Provider<StringProvider> stringProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<FragmentScreenshotUtil> fragmentScreenshotUtilProvider,
      Provider<AppUpdateCheckUtil> appUpdateCheckUtilProvider,
      Provider<PairingRepository> pairingRepositoryProvider,
      Provider<MParingReporter> mPairingReporterProvider, Provider<ErrorManager> errorManagerProvider,
      Provider<Preferences> preferencesProvider) {
    // create does no more than the public constructor. It exists so callers can obtain a factory
    // through a static method.
    return new AddDeviceRootViewModel_Factory(preFlightReporterProvider, stringProvider, mainRxBusProvider, fragmentScreenshotUtilProvider, appUpdateCheckUtilProvider, pairingRepositoryProvider, mPairingReporterProvider, errorManagerProvider, preferencesProvider);
  }

  // All nine parameter types differ, so reordering the view-model constructor shows up as a
  // compile error here rather than as silently swapped dependencies.
  public static AddDeviceRootViewModel newInstance(PreFlightReporter preFlightReporter,
      StringProvider stringProvider, MainRxBus mainRxBus,
      FragmentScreenshotUtil fragmentScreenshotUtil, AppUpdateCheckUtil appUpdateCheckUtil,
      PairingRepository pairingRepository, MParingReporter mPairingReporter,
      ErrorManager errorManager, Preferences preferences) {
    return new AddDeviceRootViewModel(preFlightReporter, stringProvider, mainRxBus, fragmentScreenshotUtil, appUpdateCheckUtil, pairingRepository, mPairingReporter, errorManager, preferences);
  }
}
