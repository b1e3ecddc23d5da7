/*
 * Lets a component fill the injected fields of a VodShoppingItemsFragment.
 */
package cz.garrolix.android.screens.vod.shopping;

public interface VodShoppingItemsFragment_GeneratedInjector {
  void injectVodShoppingItemsFragment(VodShoppingItemsFragment vodShoppingItemsFragment);
}
