/*
 * Fills a SearchFragment's search adapter and string provider fields from two Dagger providers.
 * injectMembers takes one instance from each provider per call and hands it to a static setter,
 * and other code can also call these setters directly with ready instances.
 */
package cz.garrolix.android.screens.search;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screens.search.adapters.ContentHeteroListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ContentHeteroListAdapter> searchAdapterProvider;

  private final Provider<StringProvider> stringProvider;

  public SearchFragment_MembersInjector(Provider<ContentHeteroListAdapter> searchAdapterProvider,
      Provider<StringProvider> stringProvider) {
    this.searchAdapterProvider = searchAdapterProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<ContentHeteroListAdapter> searchAdapterProvider,
      Provider<StringProvider> stringProvider) {
    return new SearchFragment_MembersInjector(searchAdapterProvider, stringProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Each injectMembers call invokes get on both providers. Whether the fragment receives a
    // shared or a fresh object depends on each provider's own binding.
    injectSearchAdapter(instance, searchAdapterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The annotation records the target field's fully qualified name. The setter assigns the field
   * directly from another class, so that field must stay non-private for this to compile.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.search.SearchFragment.searchAdapter")
  public static void injectSearchAdapter(SearchFragment instance,
      ContentHeteroListAdapter searchAdapter) {
    instance.searchAdapter = searchAdapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.search.SearchFragment.stringProvider")
  public static void injectStringProvider(SearchFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
