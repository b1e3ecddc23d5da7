/*
 * Declares the hook a component uses to inject ProfileFragment.
 */
package cz.garrolix.android.screens.profiles;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
