/*
 * Fills the two injected fields of an ApiDialogFragment from the providers it holds. injectMembers
 * takes one value from each provider per call and hands it to a static setter. The setters can
 * also be called on their own to set a single field.
 */
package cz.garrolix.android.fragment;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.RestartWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiDialogFragment_MembersInjector implements MembersInjector<ApiDialogFragment> {
  /**
   * Queried again on every injectMembers call; this class keeps no resolved value of its own.
   */
  private final Provider<RestartWrapper> restartWrapperProvider;

  private final Provider<StringProvider> stringProvider;

  public ApiDialogFragment_MembersInjector(Provider<RestartWrapper> restartWrapperProvider,
      Provider<StringProvider> stringProvider) {
    this.restartWrapperProvider = restartWrapperProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<ApiDialogFragment> create(
      Provider<RestartWrapper> restartWrapperProvider, Provider<StringProvider> stringProvider) {
    return new ApiDialogFragment_MembersInjector(restartWrapperProvider, stringProvider);
  }

  @Override
  public void injectMembers(ApiDialogFragment instance) {
    // The restart wrapper is written before the string provider, and each value is assigned as
    // returned, with no null check.
    injectRestartWrapper(instance, restartWrapperProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.ApiDialogFragment.restartWrapper")
  public static void injectRestartWrapper(ApiDialogFragment instance,
      RestartWrapper restartWrapper) {
    // Assigns the package-private field directly, which is why this class must live in the
    // fragment's package.
    instance.restartWrapper = restartWrapper;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.ApiDialogFragment.stringProvider")
  public static void injectStringProvider(ApiDialogFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
