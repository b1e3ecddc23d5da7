/*
 * Declares the method that injects dependencies into a MarketingMessagesDetailFragment.
 */
package cz.garrolix.android.screens.marketing_messages.detail;

public interface MarketingMessagesDetailFragment_GeneratedInjector {
  void injectMarketingMessagesDetailFragment(MarketingMessagesDetailFragment marketingMessagesDetailFragment);
}
