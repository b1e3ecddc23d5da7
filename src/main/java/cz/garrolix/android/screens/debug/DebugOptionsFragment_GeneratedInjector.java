/*
 * Declares one method that injects dependencies into a given DebugOptionsFragment.
 */
package cz.garrolix.android.screens.debug;

public interface DebugOptionsFragment_GeneratedInjector {
  void injectDebugOptionsFragment(DebugOptionsFragment debugOptionsFragment);
}
