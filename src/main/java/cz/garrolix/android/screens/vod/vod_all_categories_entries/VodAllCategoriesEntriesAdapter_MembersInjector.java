/*
 * Assigns the category-entries adapter's three injected fields on an instance that already exists.
 * injectMembers resolves the inflater and string provider and writes each value through a static
 * setter, one per field. The factory also calls these setters after it constructs an adapter. The
 * entries-adapter Provider is stored unresolved so that getView can request nested adapters per
 * row.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import dagger.internal.InjectedFieldSignature;
import android.view.LayoutInflater;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodAllCategoriesEntriesAdapter_MembersInjector implements MembersInjector<VodAllCategoriesEntriesAdapter> {
  private final Provider<LayoutInflater> mInflaterProvider;

  private final Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider;

  private final Provider<StringProvider> stringProvider;

  public VodAllCategoriesEntriesAdapter_MembersInjector(Provider<LayoutInflater> mInflaterProvider,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider,
      Provider<StringProvider> stringProvider) {
    this.mInflaterProvider = mInflaterProvider;
    this.mVodCategoryEntriesAdapterProvider = mVodCategoryEntriesAdapterProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<VodAllCategoriesEntriesAdapter> create(
      Provider<LayoutInflater> mInflaterProvider,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider,
      Provider<StringProvider> stringProvider) {
    return new VodAllCategoriesEntriesAdapter_MembersInjector(mInflaterProvider, mVodCategoryEntriesAdapterProvider, stringProvider);
  }

  /**
   * Each call asks the inflater and string providers for a value again. Whether the same instances
   * come back depends on how those providers are bound.
   */
  @Override
  public void injectMembers(VodAllCategoriesEntriesAdapter instance) {
    injectMInflater(instance, mInflaterProvider.get());
    injectMVodCategoryEntriesAdapterProvider(instance, mVodCategoryEntriesAdapterProvider);
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The annotation records the full name of the field this setter writes. The setter writes the
   * package-private field directly, so it has to stay in the adapter's package.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesAdapter.mInflater")
  public static void injectMInflater(VodAllCategoriesEntriesAdapter instance,
      LayoutInflater mInflater) {
    instance.mInflater = mInflater;
  }

  /**
   * The Provider is stored as is, and each get() call on it in getView supplies the adapter for
   * one new row.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesAdapter.mVodCategoryEntriesAdapterProvider")
  public static void injectMVodCategoryEntriesAdapterProvider(VodAllCategoriesEntriesAdapter instance,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider) {
    instance.mVodCategoryEntriesAdapterProvider = mVodCategoryEntriesAdapterProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesAdapter.stringProvider")
  public static void injectStringProvider(VodAllCategoriesEntriesAdapter instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
