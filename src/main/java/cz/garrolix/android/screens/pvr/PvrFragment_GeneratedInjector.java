/*
 * Declares the method a Hilt component calls to inject the fields of a PvrFragment.
 */
package cz.garrolix.android.screens.pvr;

public interface PvrFragment_GeneratedInjector {
  void injectPvrFragment(PvrFragment pvrFragment);
}
