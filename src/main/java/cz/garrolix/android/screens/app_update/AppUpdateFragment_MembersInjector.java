/*
 * Sets the stringProvider field of an AppUpdateFragment. injectMembers pulls one StringProvider
 * from the held Provider and passes it to the static injectStringProvider, which assigns it
 * directly.
 */
package cz.garrolix.android.screens.app_update;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppUpdateFragment_MembersInjector implements MembersInjector<AppUpdateFragment> {
  private final Provider<StringProvider> stringProvider;

  public AppUpdateFragment_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<AppUpdateFragment> create(
      Provider<StringProvider> stringProvider) {
    return new AppUpdateFragment_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(AppUpdateFragment instance) {
    // The provider is queried on each injection, so whether fragments share an instance depends on
    // how that provider is scoped.
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.app_update.AppUpdateFragment.stringProvider")
  public static void injectStringProvider(AppUpdateFragment instance,
      StringProvider stringProvider) {
    // This plain assignment needs the field to be accessible from this package, so it cannot be
    // private.
    instance.stringProvider = stringProvider;
  }
}
