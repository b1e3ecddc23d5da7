/*
 * Declares the single entry point that fills a VideoFragment's injected fields.
 */
package cz.garrolix.android.screens.video;

public interface VideoFragment_GeneratedInjector {
  void injectVideoFragment(VideoFragment videoFragment);
}
