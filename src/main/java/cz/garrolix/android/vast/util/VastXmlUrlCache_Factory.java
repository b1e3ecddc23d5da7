/*
 * Dagger factory that builds VastXmlUrlCache with its no-argument constructor; create() hands out
 * one shared factory, while get() and newInstance() return a new cache on every call.
 */
package cz.garrolix.android.vast.util;

import dagger.internal.Factory;

public final class VastXmlUrlCache_Factory implements Factory<VastXmlUrlCache> {
  @Override
  public VastXmlUrlCache get() {
    return newInstance();
  }

  public static VastXmlUrlCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VastXmlUrlCache newInstance() {
    return new VastXmlUrlCache();
  }

  private static final class InstanceHolder {
    private static final VastXmlUrlCache_Factory INSTANCE = new VastXmlUrlCache_Factory();
  }
}
