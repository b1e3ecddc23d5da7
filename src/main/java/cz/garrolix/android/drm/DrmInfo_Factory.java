/*
 * Dagger Factory for DrmInfo, which needs no dependencies, so one shared factory serves every
 * caller while each get() builds a new DrmInfo.
 */
package cz.garrolix.android.drm;

import dagger.internal.Factory;

public final class DrmInfo_Factory implements Factory<DrmInfo> {
  @Override
  public DrmInfo get() {
    return newInstance();
  }

  public static DrmInfo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DrmInfo newInstance() {
    return new DrmInfo();
  }

  private static final class InstanceHolder {
    private static final DrmInfo_Factory INSTANCE = new DrmInfo_Factory();
  }
}
