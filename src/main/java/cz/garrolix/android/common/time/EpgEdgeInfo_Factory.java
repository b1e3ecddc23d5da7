/*
 * Builds EpgEdgeInfo objects for Dagger from a TimeUtil provider. create stores the provider, and
 * each get() resolves it and passes the TimeUtil to newInstance.
 */
package cz.garrolix.android.common.time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpgEdgeInfo_Factory implements Factory<EpgEdgeInfo> {
  private final Provider<TimeUtil> timeUtilProvider;

  public EpgEdgeInfo_Factory(Provider<TimeUtil> timeUtilProvider) {
    this.timeUtilProvider = timeUtilProvider;
  }

  @Override
  public EpgEdgeInfo get() {
    // Resolves TimeUtil on each call. Because TimeUtil_Factory builds a new TimeUtil every time,
    // an unscoped binding gives each EpgEdgeInfo its own copy.
    return newInstance(timeUtilProvider.get());
  }

  public static EpgEdgeInfo_Factory create(Provider<TimeUtil> timeUtilProvider) {
    return new EpgEdgeInfo_Factory(timeUtilProvider);
  }

  public static EpgEdgeInfo newInstance(TimeUtil timeUtil) {
    return new EpgEdgeInfo(timeUtil);
  }
}
