/*
 * Dagger factory for CpuUsageReader: one shared factory instance, created lazily through the
 * holder class, builds a new reader on each get().
 */
package cz.garrolix.android.resourceinfo;

import dagger.internal.Factory;

public final class CpuUsageReader_Factory implements Factory<CpuUsageReader> {
  @Override
  public CpuUsageReader get() {
    return newInstance();
  }

  public static CpuUsageReader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CpuUsageReader newInstance() {
    return new CpuUsageReader();
  }

  private static final class InstanceHolder {
    private static final CpuUsageReader_Factory INSTANCE = new CpuUsageReader_Factory();
  }
}
