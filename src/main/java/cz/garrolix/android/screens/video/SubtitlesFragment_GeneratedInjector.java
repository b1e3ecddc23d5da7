/*
 * Declares the single entry point that fills a SubtitlesFragment's injected fields.
 */
package cz.garrolix.android.screens.video;

public interface SubtitlesFragment_GeneratedInjector {
  void injectSubtitlesFragment(SubtitlesFragment subtitlesFragment);
}
