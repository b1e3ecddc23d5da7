/*
 * Single-method hook that injects dependencies into a given SearchFragment.
 */
package cz.garrolix.android.screens.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
