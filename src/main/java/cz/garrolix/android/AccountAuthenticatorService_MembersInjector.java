/*
 * Stores a provider of StvAccountAuthenticator and writes it into an AccountAuthenticatorService's
 * field when injectMembers is called. The constructor and the static create method both just wrap
 * the given provider. injectMembers delegates to the static field setter, which other injection
 * code can also call directly. No authenticator is built here; only the provider is handed over.
 */
package cz.garrolix.android;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.auth.StvAccountAuthenticator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountAuthenticatorService_MembersInjector implements MembersInjector<AccountAuthenticatorService> {
  private final Provider<StvAccountAuthenticator> stvAccountAuthenticatorProvider;

  public AccountAuthenticatorService_MembersInjector(
      Provider<StvAccountAuthenticator> stvAccountAuthenticatorProvider) {
    this.stvAccountAuthenticatorProvider = stvAccountAuthenticatorProvider;
  }

  public static MembersInjector<AccountAuthenticatorService> create(
      Provider<StvAccountAuthenticator> stvAccountAuthenticatorProvider) {
    return new AccountAuthenticatorService_MembersInjector(stvAccountAuthenticatorProvider);
  }

  @Override
  public void injectMembers(AccountAuthenticatorService instance) {
    // The provider is assigned unresolved, so the service calls get() itself later.
    injectStvAccountAuthenticatorProvider(instance, stvAccountAuthenticatorProvider);
  }

  @InjectedFieldSignature("cz.garrolix.android.AccountAuthenticatorService.stvAccountAuthenticatorProvider")
  public static void injectStvAccountAuthenticatorProvider(
      AccountAuthenticatorService instance,
      Provider<StvAccountAuthenticator> stvAccountAuthenticatorProvider) {
    instance.stvAccountAuthenticatorProvider = stvAccountAuthenticatorProvider;
  }
}
