/*
 * Contract a Dagger component implements to fill the injected fields of an EventDetailFragment.
 */
package cz.garrolix.android.screens.detail_old;

public interface EventDetailFragment_GeneratedInjector {
  void injectEventDetailFragment(EventDetailFragment eventDetailFragment);
}
