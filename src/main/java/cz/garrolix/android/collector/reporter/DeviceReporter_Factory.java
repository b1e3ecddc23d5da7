/*
 * Dagger factory for DeviceReporter. Each get() call takes a CollectorApi from the provider and
 * builds a new reporter around it.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceReporter_Factory implements Factory<DeviceReporter> {
  private final Provider<CollectorApi> collectorApiProvider;

  public DeviceReporter_Factory(Provider<CollectorApi> collectorApiProvider) {
    this.collectorApiProvider = collectorApiProvider;
  }

  @Override
  public DeviceReporter get() {
    return newInstance(collectorApiProvider.get());
  }

  public static DeviceReporter_Factory create(Provider<CollectorApi> collectorApiProvider) {
    return new DeviceReporter_Factory(collectorApiProvider);
  }

  /**
   * Direct constructor call, also usable outside Dagger when a CollectorApi is already available.
   */
  public static DeviceReporter newInstance(CollectorApi collectorApi) {
    return new DeviceReporter(collectorApi);
  }
}
