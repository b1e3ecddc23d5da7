/*
 * Creates MarketingMessagesListAdapter instances with no dependencies. Both get and newInstance
 * call the no-argument constructor, so each call returns a new adapter.
 */
package cz.garrolix.android.screens.marketing_messages.adapter;

import dagger.internal.Factory;

public final class MarketingMessagesListAdapter_Factory implements Factory<MarketingMessagesListAdapter> {
  @Override
  public MarketingMessagesListAdapter get() {
    return newInstance();
  }

  public static MarketingMessagesListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketingMessagesListAdapter newInstance() {
    return new MarketingMessagesListAdapter();
  }

  /**
   * The holder class creates the one shared factory the first time create is called.
   */
  private static final class InstanceHolder {
    private static final MarketingMessagesListAdapter_Factory INSTANCE = new MarketingMessagesListAdapter_Factory();
  }
}
