/*
 * Declares the hook that injects dependencies into a VoucherRootFragment.
 */
package cz.garrolix.android.screens.voucher;

public interface VoucherRootFragment_GeneratedInjector {
  void injectVoucherRootFragment(VoucherRootFragment voucherRootFragment);
}
