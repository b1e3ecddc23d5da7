/*
 * Dagger factory for HwResourcesInfoFormatter: one factory instance is created lazily in a holder
 * class and shared, while each get() returns a new formatter, so the @Singleton scope is not
 * applied here.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

public final class HwResourcesInfoFormatter_Factory implements Factory<HwResourcesInfoFormatter> {
  @Override
  public HwResourcesInfoFormatter get() {
    return newInstance();
  }

  public static HwResourcesInfoFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HwResourcesInfoFormatter newInstance() {
    return new HwResourcesInfoFormatter();
  }

  private static final class InstanceHolder {
    private static final HwResourcesInfoFormatter_Factory INSTANCE = new HwResourcesInfoFormatter_Factory();
  }
}
