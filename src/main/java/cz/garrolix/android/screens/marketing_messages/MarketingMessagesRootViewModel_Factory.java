/*
 * Creates MarketingMessagesRootViewModel instances, which need no dependencies. Both get and
 * newInstance call the no-argument constructor, so each call returns a new view model.
 */
package cz.garrolix.android.screens.marketing_messages;

import dagger.internal.Factory;

public final class MarketingMessagesRootViewModel_Factory implements Factory<MarketingMessagesRootViewModel> {
  @Override
  public MarketingMessagesRootViewModel get() {
    return newInstance();
  }

  public static MarketingMessagesRootViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketingMessagesRootViewModel newInstance() {
    return new MarketingMessagesRootViewModel();
  }

  /**
   * The holder class creates the one shared factory the first time create is called.
   */
  private static final class InstanceHolder {
    private static final MarketingMessagesRootViewModel_Factory INSTANCE = new MarketingMessagesRootViewModel_Factory();
  }
}
