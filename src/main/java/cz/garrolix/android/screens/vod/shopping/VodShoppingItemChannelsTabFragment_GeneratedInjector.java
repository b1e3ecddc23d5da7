/*
 * Declares the hook through which Hilt injects fields into VodShoppingItemChannelsTabFragment.
 */
package cz.garrolix.android.screens.vod.shopping;

public interface VodShoppingItemChannelsTabFragment_GeneratedInjector {
  void injectVodShoppingItemChannelsTabFragment(
      VodShoppingItemChannelsTabFragment vodShoppingItemChannelsTabFragment);
}
