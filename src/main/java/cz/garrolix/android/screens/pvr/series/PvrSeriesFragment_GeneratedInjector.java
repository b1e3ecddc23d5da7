/*
 * Declares the single entry point through which a PvrSeriesFragment receives its injected fields.
 */
package cz.garrolix.android.screens.pvr.series;

public interface PvrSeriesFragment_GeneratedInjector {
  void injectPvrSeriesFragment(PvrSeriesFragment pvrSeriesFragment);
}
