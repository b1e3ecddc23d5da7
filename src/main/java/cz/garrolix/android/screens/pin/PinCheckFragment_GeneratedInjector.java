/*
 * Declares the hook a Hilt component implements to inject a PinCheckFragment.
 */
package cz.garrolix.android.screens.pin;

public interface PinCheckFragment_GeneratedInjector {
  void injectPinCheckFragment(PinCheckFragment pinCheckFragment);
}
