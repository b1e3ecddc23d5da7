/*
 * Declares one method that fills a NotAllowedDialogFragment's injected dependencies.
 */
package cz.garrolix.android.fragment;

public interface NotAllowedDialogFragment_GeneratedInjector {
  void injectNotAllowedDialogFragment(NotAllowedDialogFragment notAllowedDialogFragment);
}
