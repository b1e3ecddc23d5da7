/*
 * Declares one method that fills a ConfirmUnpairDialogFragment's injected dependencies.
 */
package cz.garrolix.android.fragment;

public interface ConfirmUnpairDialogFragment_GeneratedInjector {
  void injectConfirmUnpairDialogFragment(ConfirmUnpairDialogFragment confirmUnpairDialogFragment);
}
