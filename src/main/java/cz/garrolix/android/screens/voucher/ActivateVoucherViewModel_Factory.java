/*
 * Creates ActivateVoucherViewModel instances from a VoucherRepository provider and an ErrorManager
 * provider. Both are pulled on every get() and passed through newInstance to the view model's
 * constructor. create() only wraps the two providers.
 */
package cz.garrolix.android.screens.voucher;

import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.repository.VoucherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateVoucherViewModel_Factory implements Factory<ActivateVoucherViewModel> {
  private final Provider<VoucherRepository> voucherRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public ActivateVoucherViewModel_Factory(Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public ActivateVoucherViewModel get() {
    // Every call builds a new view model and asks both providers again.
    return newInstance(voucherRepositoryProvider.get(), errorManagerProvider.get());
  }

  public static ActivateVoucherViewModel_Factory create(
      Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new ActivateVoucherViewModel_Factory(voucherRepositoryProvider, errorManagerProvider);
  }

  /**
   * Builds directly from values already in hand, without going through providers.
   */
  public static ActivateVoucherViewModel newInstance(VoucherRepository voucherRepository,
      ErrorManager errorManager) {
    return new ActivateVoucherViewModel(voucherRepository, errorManager);
  }
}
