/*
 * Declares one method that injects dependencies into a given DetailRootFragment.
 */
package cz.garrolix.android.screens.detail;

public interface DetailRootFragment_GeneratedInjector {
  void injectDetailRootFragment(DetailRootFragment detailRootFragment);
}
