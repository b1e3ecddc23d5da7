/*
 * Writes a RestartWrapper into a LanguageChangedReceiver's restartWrapper field. injectMembers
 * resolves the stored provider and passes the value to the static setter, which may also be called
 * directly.
 */
package cz.garrolix.android;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.mobile.core.util.RestartWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageChangedReceiver_MembersInjector implements MembersInjector<LanguageChangedReceiver> {
  private final Provider<RestartWrapper> restartWrapperProvider;

  public LanguageChangedReceiver_MembersInjector(
      Provider<RestartWrapper> restartWrapperProvider) {
    this.restartWrapperProvider = restartWrapperProvider;
  }

  public static MembersInjector<LanguageChangedReceiver> create(
      Provider<RestartWrapper> restartWrapperProvider) {
    return new LanguageChangedReceiver_MembersInjector(restartWrapperProvider);
  }

  @Override
  public void injectMembers(LanguageChangedReceiver instance) {
    // The provider is resolved on every injectMembers call, so whether two receivers share one
    // wrapper depends on the provider's scope.
    injectRestartWrapper(instance, restartWrapperProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.LanguageChangedReceiver.restartWrapper")
  public static void injectRestartWrapper(LanguageChangedReceiver instance,
      RestartWrapper restartWrapper) {
    instance.restartWrapper = restartWrapper;
  }
}
