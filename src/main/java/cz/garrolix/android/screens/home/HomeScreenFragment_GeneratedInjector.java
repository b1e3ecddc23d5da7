/*
 * Declares the hook Hilt uses to inject fields into a HomeScreenFragment.
 */
package cz.garrolix.android.screens.home;

public interface HomeScreenFragment_GeneratedInjector {
  void injectHomeScreenFragment(HomeScreenFragment homeScreenFragment);
}
