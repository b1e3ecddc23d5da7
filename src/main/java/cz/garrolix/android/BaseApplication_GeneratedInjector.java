/*
 * Declares one method that injects fields into a BaseApplication instance.
 */
package cz.garrolix.android;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
