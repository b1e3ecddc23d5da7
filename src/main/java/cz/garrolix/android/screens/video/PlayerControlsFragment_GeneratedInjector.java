/*
 * Declares the single entry point that fills a PlayerControlsFragment's injected fields.
 */
package cz.garrolix.android.screens.video;

public interface PlayerControlsFragment_GeneratedInjector {
  void injectPlayerControlsFragment(PlayerControlsFragment playerControlsFragment);
}
