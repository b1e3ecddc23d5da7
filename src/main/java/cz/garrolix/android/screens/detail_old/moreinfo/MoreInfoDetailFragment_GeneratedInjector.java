/*
 * Interface a Dagger component implements to fill a MoreInfoDetailFragment's injected fields.
 */
package cz.garrolix.android.screens.detail_old.moreinfo;

public interface MoreInfoDetailFragment_GeneratedInjector {
  void injectMoreInfoDetailFragment(MoreInfoDetailFragment moreInfoDetailFragment);
}
