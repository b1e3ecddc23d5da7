/*
 * Single-method hook that injects dependencies into a given SettingsFragment.
 */
package cz.garrolix.android.screens.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
