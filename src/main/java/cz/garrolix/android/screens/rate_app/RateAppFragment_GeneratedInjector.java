/*
 * Declares the single entry point through which a RateAppFragment receives its injected fields.
 */
package cz.garrolix.android.screens.rate_app;

public interface RateAppFragment_GeneratedInjector {
  void injectRateAppFragment(RateAppFragment rateAppFragment);
}
