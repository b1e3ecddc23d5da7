/*
 * Declares the one method through which Dagger injects a MarketingMessagesListFragment's fields.
 */
package cz.garrolix.android.screens.marketing_messages.list;

public interface MarketingMessagesListFragment_GeneratedInjector {
  void injectMarketingMessagesListFragment(MarketingMessagesListFragment marketingMessagesListFragment);
}
