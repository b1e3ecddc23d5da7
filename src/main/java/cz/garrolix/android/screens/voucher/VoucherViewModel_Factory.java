/*
 * Builds VoucherViewModel instances from four providers. On each get() it takes a StringProvider,
 * a VoucherRepository, an ErrorManager and a MainRxBus, and passes them in that order through
 * newInstance to the constructor. create() wraps ready providers into a factory, and newInstance
 * can be used with values already at hand.
 */
package cz.garrolix.android.screens.voucher;

import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.VoucherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherViewModel_Factory implements Factory<VoucherViewModel> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<VoucherRepository> voucherRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  public VoucherViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider, Provider<MainRxBus> mainRxBusProvider) {
    this.stringProvider = stringProvider;
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.mainRxBusProvider = mainRxBusProvider;
  }

  @Override
  public VoucherViewModel get() {
    // The argument order must match the constructor's. Every call asks all four providers again
    // and returns a new view model.
    return newInstance(stringProvider.get(), voucherRepositoryProvider.get(), errorManagerProvider.get(), mainRxBusProvider.get());
  }

  public static VoucherViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider, Provider<MainRxBus> mainRxBusProvider) {
    return new VoucherViewModel_Factory(stringProvider, voucherRepositoryProvider, errorManagerProvider, mainRxBusProvider);
  }

  /**
   * Static, so callers that already hold the values can skip the provider indirection.
   */
  public static VoucherViewModel newInstance(StringProvider stringProvider,
      VoucherRepository voucherRepository, ErrorManager errorManager, MainRxBus mainRxBus) {
    return new VoucherViewModel(stringProvider, voucherRepository, errorManager, mainRxBus);
  }
}
