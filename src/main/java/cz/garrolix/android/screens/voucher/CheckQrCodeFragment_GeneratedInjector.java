/*
 * Declares the hook that injects dependencies into a CheckQrCodeFragment.
 */
package cz.garrolix.android.screens.voucher;

public interface CheckQrCodeFragment_GeneratedInjector {
  void injectCheckQrCodeFragment(CheckQrCodeFragment checkQrCodeFragment);
}
