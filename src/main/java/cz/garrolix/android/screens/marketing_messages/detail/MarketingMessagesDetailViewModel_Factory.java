/*
 * Creates MarketingMessagesDetailViewModel instances with no dependencies. Both get and
 * newInstance call the no-argument constructor, so each call returns a new view model.
 */
package cz.garrolix.android.screens.marketing_messages.detail;

import dagger.internal.Factory;

public final class MarketingMessagesDetailViewModel_Factory implements Factory<MarketingMessagesDetailViewModel> {
  @Override
  public MarketingMessagesDetailViewModel get() {
    return newInstance();
  }

  public static MarketingMessagesDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketingMessagesDetailViewModel newInstance() {
    return new MarketingMessagesDetailViewModel();
  }

  /**
   * The holder class creates the one shared factory the first time create is called.
   */
  private static final class InstanceHolder {
    private static final MarketingMessagesDetailViewModel_Factory INSTANCE = new MarketingMessagesDetailViewModel_Factory();
  }
}
