/*
 * Declares the one hook through which field dependencies are injected into an AboutFragment.
 */
package cz.garrolix.android.screens.about;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
