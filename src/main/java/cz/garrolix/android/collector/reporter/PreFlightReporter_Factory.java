/*
 * Dagger factory for PreFlightReporter. Each get() call takes a CollectorApi from the provider and
 * builds a new reporter around it.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreFlightReporter_Factory implements Factory<PreFlightReporter> {
  private final Provider<CollectorApi> collectorApiProvider;

  public PreFlightReporter_Factory(Provider<CollectorApi> collectorApiProvider) {
    this.collectorApiProvider = collectorApiProvider;
  }

  @Override
  public PreFlightReporter get() {
    return newInstance(collectorApiProvider.get());
  }

  public static PreFlightReporter_Factory create(Provider<CollectorApi> collectorApiProvider) {
    return new PreFlightReporter_Factory(collectorApiProvider);
  }

  /**
   * Direct constructor call used by get(). It can also be called on its own when a CollectorApi is
   * already available.
   */
  public static PreFlightReporter newInstance(CollectorApi collectorApi) {
    return new PreFlightReporter(collectorApi);
  }
}
