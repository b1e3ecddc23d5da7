/*
 * Holds no state or dependencies; create() hands the given MarketingMessage straight to a new
 * MarketingMessagesScreen, one screen per call.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.entities.marketing_messages.MarketingMessage;

import javax.inject.Inject;

/**
 * Creates MarketingMessagesScreens (see the @AutoFactory on MarketingMessagesScreen).
 */
public final class MarketingMessagesScreenFactory {
  @Inject
  public MarketingMessagesScreenFactory() {
  }

  public MarketingMessagesScreen create(MarketingMessage marketingMessage) {
    return new MarketingMessagesScreen(marketingMessage);
  }
}
