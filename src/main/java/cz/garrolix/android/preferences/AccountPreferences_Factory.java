/*
 * Creates AccountPreferences for Dagger. The factory keeps a Context provider, and each get reads
 * a context and calls the package-private constructor through newInstance. A single shared
 * instance can only come from component scoping, because this factory builds a new object on every
 * call.
 */
package cz.garrolix.android.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPreferences_Factory implements Factory<AccountPreferences> {
  private final Provider<Context> contextProvider;

  public AccountPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static AccountPreferences_Factory create(Provider<Context> contextProvider) {
    return new AccountPreferences_Factory(contextProvider);
  }

  public static AccountPreferences newInstance(Context context) {
    return new AccountPreferences(context);
  }
}
