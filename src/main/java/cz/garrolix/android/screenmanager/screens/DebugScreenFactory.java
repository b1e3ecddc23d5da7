/*
 * Needs no injected dependencies, and every create() call builds a fresh DebugScreen.
 */
package cz.garrolix.android.screenmanager.screens;

import javax.inject.Inject;

/**
 * Creates DebugScreens (see the @AutoFactory on DebugScreen).
 */
public final class DebugScreenFactory {
  @Inject
  public DebugScreenFactory() {
  }

  public DebugScreen create() {
    return new DebugScreen();
  }
}
