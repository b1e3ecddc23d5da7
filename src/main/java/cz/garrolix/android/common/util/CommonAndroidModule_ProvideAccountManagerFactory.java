/*
 * Supplies an AccountManager to the Dagger graph by calling
 * CommonAndroidModule.provideAccountManager with a Context taken from the injected provider. The
 * instance get() and the static provideAccountManager run the same path, so both reject a null
 * result from the module.
 */
package cz.garrolix.android.common.util;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final CommonAndroidModule module;

  private final Provider<Context> contextProvider;

  public CommonAndroidModule_ProvideAccountManagerFactory(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    // Nothing is cached here: each get() fetches the Context again and calls the module again.
    return provideAccountManager(module, contextProvider.get());
  }

  public static CommonAndroidModule_ProvideAccountManagerFactory create(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    return new CommonAndroidModule_ProvideAccountManagerFactory(module, contextProvider);
  }

  public static AccountManager provideAccountManager(CommonAndroidModule instance, Context context) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here, so a
    // null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager(context));
  }
}
