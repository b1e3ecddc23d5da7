/*
 * Builds VodCategoryTextListAdapter instances for Dagger. It keeps one provider per constructor
 * argument, and on each get() pulls a Context, a LayoutInflater and a StringProvider and passes
 * them to the adapter constructor. create() wraps ready providers into a factory, while
 * newInstance() builds an adapter straight from values already in hand.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.content.Context;
import android.view.LayoutInflater;

import cz.garrolix.android.common.translations.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodCategoryTextListAdapter_Factory implements Factory<VodCategoryTextListAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<StringProvider> stringProvider;

  public VodCategoryTextListAdapter_Factory(Provider<Context> contextProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<StringProvider> stringProvider) {
    this.contextProvider = contextProvider;
    this.inflaterProvider = inflaterProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public VodCategoryTextListAdapter get() {
    // Every call asks each provider again, so whether instances are shared depends on how those
    // providers are scoped. The argument order must match the adapter constructor's.
    return newInstance(contextProvider.get(), inflaterProvider.get(), stringProvider.get());
  }

  public static VodCategoryTextListAdapter_Factory create(Provider<Context> contextProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<StringProvider> stringProvider) {
    return new VodCategoryTextListAdapter_Factory(contextProvider, inflaterProvider, stringProvider);
  }

  public static VodCategoryTextListAdapter newInstance(Context context, LayoutInflater inflater,
      StringProvider stringProvider) {
    return new VodCategoryTextListAdapter(context, inflater, stringProvider);
  }
}
