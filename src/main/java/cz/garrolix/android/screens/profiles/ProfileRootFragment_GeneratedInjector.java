/*
 * Declares the hook a component uses to inject ProfileRootFragment.
 */
package cz.garrolix.android.screens.profiles;

public interface ProfileRootFragment_GeneratedInjector {
  void injectProfileRootFragment(ProfileRootFragment profileRootFragment);
}
