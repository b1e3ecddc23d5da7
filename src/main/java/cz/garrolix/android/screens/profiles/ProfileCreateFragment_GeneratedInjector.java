/*
 * Declares the hook a component uses to inject ProfileCreateFragment.
 */
package cz.garrolix.android.screens.profiles;

public interface ProfileCreateFragment_GeneratedInjector {
  void injectProfileCreateFragment(ProfileCreateFragment profileEditFragment);
}
