/*
 * Declares the method a Hilt component calls to inject the fields of a SetChildPinFragment.
 */
package cz.garrolix.android.screens.profiles;

public interface SetChildPinFragment_GeneratedInjector {
  void injectSetChildPinFragment(SetChildPinFragment setChildPinFragment);
}
