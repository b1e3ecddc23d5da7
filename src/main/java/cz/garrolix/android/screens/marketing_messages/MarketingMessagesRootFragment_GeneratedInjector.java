/*
 * Declares the method that injects dependencies into a MarketingMessagesRootFragment.
 */
package cz.garrolix.android.screens.marketing_messages;

public interface MarketingMessagesRootFragment_GeneratedInjector {
  void injectMarketingMessagesRootFragment(MarketingMessagesRootFragment marketingMessagesRootFragment);
}
