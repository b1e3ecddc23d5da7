/*
 * Dagger factory for SourcePlayReporter. Each get() call takes a CollectorApi from the provider
 * and builds a new reporter around it.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SourcePlayReporter_Factory implements Factory<SourcePlayReporter> {
  private final Provider<CollectorApi> collectorApiProvider;

  public SourcePlayReporter_Factory(Provider<CollectorApi> collectorApiProvider) {
    this.collectorApiProvider = collectorApiProvider;
  }

  @Override
  public SourcePlayReporter get() {
    return newInstance(collectorApiProvider.get());
  }

  public static SourcePlayReporter_Factory create(Provider<CollectorApi> collectorApiProvider) {
    return new SourcePlayReporter_Factory(collectorApiProvider);
  }

  /**
   * Direct constructor call used by get(). It can also be called on its own when a CollectorApi is
   * already available, with no provider.
   */
  public static SourcePlayReporter newInstance(CollectorApi collectorApi) {
    return new SourcePlayReporter(collectorApi);
  }
}
