/*
 * Declares the hook through which Hilt injects fields into VodShoppingItemFragment.
 */
package cz.garrolix.android.screens.vod.shopping;

public interface VodShoppingItemFragment_GeneratedInjector {
  void injectVodShoppingItemFragment(VodShoppingItemFragment vodShoppingItemFragment);
}
