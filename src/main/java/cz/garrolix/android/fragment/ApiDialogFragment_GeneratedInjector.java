/*
 * Declares one method that fills an ApiDialogFragment's injected dependencies.
 */
package cz.garrolix.android.fragment;

public interface ApiDialogFragment_GeneratedInjector {
  void injectApiDialogFragment(ApiDialogFragment apiDialogFragment);
}
