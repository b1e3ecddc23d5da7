/*
 * Declares the hook through which a component injects AppUpdateFragment fields.
 */
package cz.garrolix.android.screens.app_update;

public interface AppUpdateFragment_GeneratedInjector {
  void injectAppUpdateFragment(AppUpdateFragment appUpdateFragment);
}
