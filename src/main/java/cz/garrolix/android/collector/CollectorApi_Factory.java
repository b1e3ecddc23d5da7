/*
 * Dagger factory that builds a CollectorApi from a TimeInfo and a send-immediately flag. Both
 * values are read from their providers on every get() call, and each call constructs a new
 * instance.
 */
package cz.garrolix.android.collector;

import cz.garrolix.android.common.time.TimeInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorApi_Factory implements Factory<CollectorApi> {
  private final Provider<TimeInfo> timeInfoProvider;

  /**
   * The boxed Boolean is unboxed when get() passes it to newInstance, so this provider must not
   * yield null.
   */
  private final Provider<Boolean> collectorSendImmediatelyProvider;

  public CollectorApi_Factory(Provider<TimeInfo> timeInfoProvider,
      Provider<Boolean> collectorSendImmediatelyProvider) {
    this.timeInfoProvider = timeInfoProvider;
    this.collectorSendImmediatelyProvider = collectorSendImmediatelyProvider;
  }

  @Override
  public CollectorApi get() {
    return newInstance(timeInfoProvider.get(), collectorSendImmediatelyProvider.get());
  }

  public static CollectorApi_Factory create(Provider<TimeInfo> timeInfoProvider,
      Provider<Boolean> collectorSendImmediatelyProvider) {
    return new CollectorApi_Factory(timeInfoProvider, collectorSendImmediatelyProvider);
  }

  public static CollectorApi newInstance(TimeInfo timeInfo, boolean collectorSendImmediately) {
    return new CollectorApi(timeInfo, collectorSendImmediately);
  }
}
