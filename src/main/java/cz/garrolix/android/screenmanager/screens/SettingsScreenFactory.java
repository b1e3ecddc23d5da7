/*
 * No dependencies: each create() call gives a new SettingsScreen, and nothing is shared between
 * calls.
 */
package cz.garrolix.android.screenmanager.screens;

import javax.inject.Inject;

/**
 * Creates SettingsScreens (see the @AutoFactory on SettingsScreen).
 */
public final class SettingsScreenFactory {
  @Inject
  public SettingsScreenFactory() {
  }

  public SettingsScreen create() {
    return new SettingsScreen();
  }
}
