/*
 * Declares the hook that injects dependencies into an ActivateVoucherFragment.
 */
package cz.garrolix.android.screens.voucher;

public interface ActivateVoucherFragment_GeneratedInjector {
  void injectActivateVoucherFragment(ActivateVoucherFragment activateVoucherFragment);
}
