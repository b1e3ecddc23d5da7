/*
 * Fills DetailRootFragment's stringProvider field on an already created fragment: injectMembers()
 * pulls a StringProvider from the stored provider and passes it to the static
 * injectStringProvider(), which assigns the field directly.
 */
package cz.garrolix.android.screens.detail;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailRootFragment_MembersInjector implements MembersInjector<DetailRootFragment> {
  private final Provider<StringProvider> stringProvider;

  public DetailRootFragment_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  /**
   * Each call builds a new injector; unlike the holder-based factories, no instance is shared.
   */
  public static MembersInjector<DetailRootFragment> create(
      Provider<StringProvider> stringProvider) {
    return new DetailRootFragment_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(DetailRootFragment instance) {
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.detail.DetailRootFragment.stringProvider")
  public static void injectStringProvider(DetailRootFragment instance,
      StringProvider stringProvider) {
    // Direct assignment requires the field to be visible from this package, so it cannot be
    // private.
    instance.stringProvider = stringProvider;
  }
}
