/*
 * Builds the category-entries adapter by calling its constructor with a Context and then filling
 * its three injected fields through the members injector's static setters. get resolves the
 * inflater and string provider at once but hands over the entries-adapter Provider itself, so
 * nested adapters are created only when getView needs them.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.content.Context;
import android.view.LayoutInflater;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodAllCategoriesEntriesAdapter_Factory implements Factory<VodAllCategoriesEntriesAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<LayoutInflater> mInflaterProvider;

  private final Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider;

  private final Provider<StringProvider> stringProvider;

  public VodAllCategoriesEntriesAdapter_Factory(Provider<Context> contextProvider,
      Provider<LayoutInflater> mInflaterProvider,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider,
      Provider<StringProvider> stringProvider) {
    this.contextProvider = contextProvider;
    this.mInflaterProvider = mInflaterProvider;
    this.mVodCategoryEntriesAdapterProvider = mVodCategoryEntriesAdapterProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * The fields are assigned after construction because they are not constructor parameters. The
   * instance is only ready for getView once get returns.
   */
  @Override
  public VodAllCategoriesEntriesAdapter get() {
    VodAllCategoriesEntriesAdapter instance = newInstance(contextProvider.get());
    VodAllCategoriesEntriesAdapter_MembersInjector.injectMInflater(instance, mInflaterProvider.get());
    VodAllCategoriesEntriesAdapter_MembersInjector.injectMVodCategoryEntriesAdapterProvider(instance, mVodCategoryEntriesAdapterProvider);
    VodAllCategoriesEntriesAdapter_MembersInjector.injectStringProvider(instance, stringProvider.get());
    return instance;
  }

  public static VodAllCategoriesEntriesAdapter_Factory create(Provider<Context> contextProvider,
      Provider<LayoutInflater> mInflaterProvider,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider,
      Provider<StringProvider> stringProvider) {
    return new VodAllCategoriesEntriesAdapter_Factory(contextProvider, mInflaterProvider, mVodCategoryEntriesAdapterProvider, stringProvider);
  }

  /**
   * Returns an adapter with null injected fields. getView would fail on mInflater unless the three
   * setters run first.
   */
  public static VodAllCategoriesEntriesAdapter newInstance(Context context) {
    return new VodAllCategoriesEntriesAdapter(context);
  }
}
