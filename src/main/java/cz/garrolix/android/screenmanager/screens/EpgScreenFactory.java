/*
 * Has no dependencies; create() returns a new EpgScreen on each call.
 */
package cz.garrolix.android.screenmanager.screens;

import javax.inject.Inject;

/**
 * Creates EpgScreens (see the @AutoFactory on EpgScreen).
 */
public final class EpgScreenFactory {
  @Inject
  public EpgScreenFactory() {
  }

  public EpgScreen create() {
    return new EpgScreen();
  }
}
