/*
 * Supplies Dagger with AppVersionUtil objects: the class needs no dependencies, so one shared
 * factory instance serves all callers and each get() builds a fresh AppVersionUtil.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

public final class AppVersionUtil_Factory implements Factory<AppVersionUtil> {
  @Override
  public AppVersionUtil get() {
    return newInstance();
  }

  public static AppVersionUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppVersionUtil newInstance() {
    return new AppVersionUtil();
  }

  private static final class InstanceHolder {
    private static final AppVersionUtil_Factory INSTANCE = new AppVersionUtil_Factory();
  }
}
