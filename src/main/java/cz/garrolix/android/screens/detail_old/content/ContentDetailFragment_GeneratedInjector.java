/*
 * Contract a Dagger component implements to fill the injected fields of a ContentDetailFragment.
 */
package cz.garrolix.android.screens.detail_old.content;

public interface ContentDetailFragment_GeneratedInjector {
  void injectContentDetailFragment(ContentDetailFragment contentDetailFragment);
}
