/*
 * Declares the hook that injects the dependencies of a ShareDialogFragment instance.
 */
package cz.garrolix.android.fragment;

public interface ShareDialogFragment_GeneratedInjector {
  void injectShareDialogFragment(ShareDialogFragment shareDialogFragment);
}
