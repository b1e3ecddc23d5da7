/*
 * Single-method hook that injects dependencies into a given RightDrawerFragment.
 */
package cz.garrolix.android.screens.right_drawer;

public interface RightDrawerFragment_GeneratedInjector {
  void injectRightDrawerFragment(RightDrawerFragment rightDrawerFragment);
}
