/*
 * Declares the hook through which Hilt injects fields into OrderStatusFragment.
 */
package cz.garrolix.android.screens.vod.shopping;

public interface OrderStatusFragment_GeneratedInjector {
  void injectOrderStatusFragment(OrderStatusFragment orderStatusFragment);
}
