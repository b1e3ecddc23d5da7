/*
 * Declares the single method through which an AdSkipButton receives its dependencies.
 */
package cz.garrolix.android.screens.video.vast;

public interface AdSkipButton_GeneratedInjector {
  void injectAdSkipButton(AdSkipButton adSkipButton);
}
