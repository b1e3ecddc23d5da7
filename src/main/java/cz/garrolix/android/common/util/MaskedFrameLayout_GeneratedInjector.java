/*
 * Declares a single method that injects the fields of a MaskedFrameLayout.
 */
package cz.garrolix.android.common.util;

public interface MaskedFrameLayout_GeneratedInjector {
  void injectMaskedFrameLayout(MaskedFrameLayout maskedFrameLayout);
}
