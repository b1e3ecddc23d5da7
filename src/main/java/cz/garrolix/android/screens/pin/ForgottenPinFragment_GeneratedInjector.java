/*
 * Declares the hook a Hilt component implements to inject a ForgottenPinFragment.
 */
package cz.garrolix.android.screens.pin;

public interface ForgottenPinFragment_GeneratedInjector {
  void injectForgottenPinFragment(ForgottenPinFragment forgottenPinFragment);
}
