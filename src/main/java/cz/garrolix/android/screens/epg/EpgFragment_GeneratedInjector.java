/*
 * Interface a Dagger component implements to fill an EpgFragment's injected fields.
 */
package cz.garrolix.android.screens.epg;

public interface EpgFragment_GeneratedInjector {
  void injectEpgFragment(EpgFragment epgFragment);
}
