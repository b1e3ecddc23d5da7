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
    return new MarketingMessagesScreen(checkNotNull(marketingMessage, 1, 1));
  }

  private static <T> T checkNotNull(T reference, int argumentNumber, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentNumber + " of " + argumentCount);
    }
    return reference;
  }
}
