/*
 * Declares the method a Hilt component calls to inject the fields of a BlurDialog.
 */
package cz.garrolix.android.screens.profiles.dialog;

public interface BlurDialog_GeneratedInjector {
  void injectBlurDialog(BlurDialog blurDialog);
}
