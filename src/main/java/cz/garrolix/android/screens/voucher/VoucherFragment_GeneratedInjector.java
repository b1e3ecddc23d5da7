/*
 * Declares the hook that injects dependencies into a VoucherFragment.
 */
package cz.garrolix.android.screens.voucher;

public interface VoucherFragment_GeneratedInjector {
  void injectVoucherFragment(VoucherFragment voucherFragment);
}
