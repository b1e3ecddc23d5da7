/*
 * Injectable factory with no dependencies; each create() call returns a new AboutScreen.
 */
package cz.garrolix.android.screenmanager.screens;

import javax.inject.Inject;

/**
 * Creates AboutScreens (see the @AutoFactory on AboutScreen).
 */
public final class AboutScreenFactory {
  @Inject
  public AboutScreenFactory() {
  }

  public AboutScreen create() {
    return new AboutScreen();
  }
}
