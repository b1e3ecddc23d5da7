/*
 * Declares the single entry point that fills an AudioService's injected fields.
 */
package cz.garrolix.android.screens.video;

public interface AudioService_GeneratedInjector {
  void injectAudioService(AudioService audioService);
}
