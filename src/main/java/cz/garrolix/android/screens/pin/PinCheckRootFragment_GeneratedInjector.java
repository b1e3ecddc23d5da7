/*
 * Declares the hook a Hilt component implements to inject a PinCheckRootFragment.
 */
package cz.garrolix.android.screens.pin;

public interface PinCheckRootFragment_GeneratedInjector {
  void injectPinCheckRootFragment(PinCheckRootFragment pinCheckRootFragment);
}
