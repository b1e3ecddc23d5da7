/*
 * Sets the one injected field of a SelectSeasonDetailFragment, stringProvider, by pulling a value
 * from its Provider when injectMembers runs.
 */
package cz.garrolix.android.screens.detail_old.series.select;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSeasonDetailFragment_MembersInjector implements MembersInjector<SelectSeasonDetailFragment> {
  private final Provider<StringProvider> stringProvider;

  public SelectSeasonDetailFragment_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<SelectSeasonDetailFragment> create(
      Provider<StringProvider> stringProvider) {
    return new SelectSeasonDetailFragment_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(SelectSeasonDetailFragment instance) {
    // The provider is read on each injection, so re-injecting the same fragment replaces the field
    // with whatever the provider returns at that moment.
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.detail_old.series.select.SelectSeasonDetailFragment.stringProvider")
  public static void injectStringProvider(SelectSeasonDetailFragment instance,
      StringProvider stringProvider) {
    // Direct field write, so the field must stay non-private and keep the name recorded in the
    // annotation above.
    instance.stringProvider = stringProvider;
  }
}
