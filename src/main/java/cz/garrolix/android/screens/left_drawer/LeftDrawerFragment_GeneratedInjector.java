/*
 * Declares the hook Hilt uses to inject fields into a LeftDrawerFragment.
 */
package cz.garrolix.android.screens.left_drawer;

public interface LeftDrawerFragment_GeneratedInjector {
  void injectLeftDrawerFragment(LeftDrawerFragment leftDrawerFragment);
}
