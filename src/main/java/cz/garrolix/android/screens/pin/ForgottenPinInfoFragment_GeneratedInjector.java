/*
 * Declares the hook a Hilt component implements to inject a ForgottenPinInfoFragment.
 */
package cz.garrolix.android.screens.pin;

public interface ForgottenPinInfoFragment_GeneratedInjector {
  void injectForgottenPinInfoFragment(ForgottenPinInfoFragment forgottenPinInfoFragment);
}
