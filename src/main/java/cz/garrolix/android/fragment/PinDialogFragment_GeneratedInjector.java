/*
 * Declares the hook that injects the dependencies of a PinDialogFragment instance.
 */
package cz.garrolix.android.fragment;

public interface PinDialogFragment_GeneratedInjector {
  void injectPinDialogFragment(PinDialogFragment pinDialogFragment);
}
