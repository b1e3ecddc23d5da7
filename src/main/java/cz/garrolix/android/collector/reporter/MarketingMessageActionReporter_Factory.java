/*
 * Dagger factory for MarketingMessageActionReporter. Each get() call takes a CollectorApi from the
 * provider and constructs a new reporter with it.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingMessageActionReporter_Factory implements Factory<MarketingMessageActionReporter> {
  private final Provider<CollectorApi> collectorApiProvider;

  public MarketingMessageActionReporter_Factory(Provider<CollectorApi> collectorApiProvider) {
    this.collectorApiProvider = collectorApiProvider;
  }

  @Override
  public MarketingMessageActionReporter get() {
    return newInstance(collectorApiProvider.get());
  }

  public static MarketingMessageActionReporter_Factory create(
      Provider<CollectorApi> collectorApiProvider) {
    return new MarketingMessageActionReporter_Factory(collectorApiProvider);
  }

  /**
   * Plain constructor call shared by get(). It can also be called directly when a CollectorApi is
   * already at hand, bypassing the provider.
   */
  public static MarketingMessageActionReporter newInstance(CollectorApi collectorApi) {
    return new MarketingMessageActionReporter(collectorApi);
  }
}
