/*
 * Declares one method that injects fields into a LanguageChangedReceiver instance.
 */
package cz.garrolix.android;

public interface LanguageChangedReceiver_GeneratedInjector {
  void injectLanguageChangedReceiver(LanguageChangedReceiver languageChangedReceiver);
}
