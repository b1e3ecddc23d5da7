/*
 * Lets a Dagger component inject dependencies into an existing LocalEpgFragment.
 */
package cz.garrolix.android.screens.local_epg;

public interface LocalEpgFragment_GeneratedInjector {
  void injectLocalEpgFragment(LocalEpgFragment localEpgFragment);
}
