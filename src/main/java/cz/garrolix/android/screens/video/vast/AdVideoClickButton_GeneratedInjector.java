/*
 * Declares the single method through which an AdVideoClickButton receives its dependencies.
 */
package cz.garrolix.android.screens.video.vast;

public interface AdVideoClickButton_GeneratedInjector {
  void injectAdVideoClickButton(AdVideoClickButton adVideoClickButton);
}
