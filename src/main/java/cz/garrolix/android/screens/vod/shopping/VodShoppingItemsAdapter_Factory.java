/*
 * Builds VodShoppingItemsAdapter instances from a LayoutInflater provider and a VodStringUtil
 * provider given at construction. get() resolves both providers on every call and passes the
 * results to newInstance, so each call yields a new adapter, while newInstance lets a caller that
 * already holds both values build one directly.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.view.LayoutInflater;

import cz.garrolix.android.util.VodStringUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemsAdapter_Factory implements Factory<VodShoppingItemsAdapter> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<VodStringUtil> vodStringUtilProvider;

  public VodShoppingItemsAdapter_Factory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<VodStringUtil> vodStringUtilProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.vodStringUtilProvider = vodStringUtilProvider;
  }

  @Override
  public VodShoppingItemsAdapter get() {
    return newInstance(layoutInflaterProvider.get(), vodStringUtilProvider.get());
  }

  public static VodShoppingItemsAdapter_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<VodStringUtil> vodStringUtilProvider) {
    return new VodShoppingItemsAdapter_Factory(layoutInflaterProvider, vodStringUtilProvider);
  }

  /**
   * Calls the package-private adapter constructor, which works because both classes are in the
   * same package.
   */
  public static VodShoppingItemsAdapter newInstance(LayoutInflater layoutInflater,
      VodStringUtil vodStringUtil) {
    return new VodShoppingItemsAdapter(layoutInflater, vodStringUtil);
  }
}
