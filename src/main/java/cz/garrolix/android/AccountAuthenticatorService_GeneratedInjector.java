/*
 * Declares one method that injects fields into an AccountAuthenticatorService instance.
 */
package cz.garrolix.android;

public interface AccountAuthenticatorService_GeneratedInjector {
  void injectAccountAuthenticatorService(AccountAuthenticatorService accountAuthenticatorService);
}
