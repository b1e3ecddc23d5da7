/*
 * Dagger factory for MParingReporter. Each get() call takes a CollectorApi from the provider and
 * builds a new reporter around it.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MParingReporter_Factory implements Factory<MParingReporter> {
  private final Provider<CollectorApi> collectorApiProvider;

  public MParingReporter_Factory(Provider<CollectorApi> collectorApiProvider) {
    this.collectorApiProvider = collectorApiProvider;
  }

  @Override
  public MParingReporter get() {
    return newInstance(collectorApiProvider.get());
  }

  public static MParingReporter_Factory create(Provider<CollectorApi> collectorApiProvider) {
    return new MParingReporter_Factory(collectorApiProvider);
  }

  /**
   * Direct constructor call, used by get() and callable on its own when a CollectorApi is already
   * at hand.
   */
  public static MParingReporter newInstance(CollectorApi collectorApi) {
    return new MParingReporter(collectorApi);
  }
}
