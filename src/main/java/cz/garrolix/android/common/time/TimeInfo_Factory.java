/*
 * Builds TimeInfo objects for Dagger from a TimeUtil provider. create stores the provider, and
 * each get() resolves it and passes the TimeUtil to newInstance.
 */
package cz.garrolix.android.common.time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeInfo_Factory implements Factory<TimeInfo> {
  private final Provider<TimeUtil> timeUtilProvider;

  public TimeInfo_Factory(Provider<TimeUtil> timeUtilProvider) {
    this.timeUtilProvider = timeUtilProvider;
  }

  @Override
  public TimeInfo get() {
    // Resolves TimeUtil on every call and keeps no TimeInfo, so sharing depends only on the scope
    // of the TimeUtil binding.
    return newInstance(timeUtilProvider.get());
  }

  public static TimeInfo_Factory create(Provider<TimeUtil> timeUtilProvider) {
    return new TimeInfo_Factory(timeUtilProvider);
  }

  public static TimeInfo newInstance(TimeUtil timeUtil) {
    return new TimeInfo(timeUtil);
  }
}
