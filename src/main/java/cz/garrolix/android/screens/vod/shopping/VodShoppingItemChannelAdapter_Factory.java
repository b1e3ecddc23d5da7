/*
 * Builds VodShoppingItemChannelAdapter for Dagger. The factory keeps the LayoutInflater provider,
 * and on each get() it requests an inflater and passes it to newInstance, so every call yields a
 * new adapter.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VodShoppingItemChannelAdapter_Factory implements Factory<VodShoppingItemChannelAdapter> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  public VodShoppingItemChannelAdapter_Factory(Provider<LayoutInflater> layoutInflaterProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public VodShoppingItemChannelAdapter get() {
    // The inflater is fetched when get() runs, not when the factory is created.
    return newInstance(layoutInflaterProvider.get());
  }

  public static VodShoppingItemChannelAdapter_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider) {
    return new VodShoppingItemChannelAdapter_Factory(layoutInflaterProvider);
  }

  public static VodShoppingItemChannelAdapter newInstance(LayoutInflater layoutInflater) {
    return new VodShoppingItemChannelAdapter(layoutInflater);
  }
}
