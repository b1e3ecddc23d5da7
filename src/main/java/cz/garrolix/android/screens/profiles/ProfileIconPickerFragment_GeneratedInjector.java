/*
 * Declares the hook a component uses to inject ProfileIconPickerFragment.
 */
package cz.garrolix.android.screens.profiles;

public interface ProfileIconPickerFragment_GeneratedInjector {
  void injectProfileIconPickerFragment(ProfileIconPickerFragment profileIconsPickerFragment);
}
