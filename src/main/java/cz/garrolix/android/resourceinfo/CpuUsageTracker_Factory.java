/*
 * Dagger factory for CpuUsageTracker that takes the reader from an injected provider on every
 * get(), so each call builds a new tracker with its own previous-sample state.
 */
package cz.garrolix.android.resourceinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CpuUsageTracker_Factory implements Factory<CpuUsageTracker> {
  private final Provider<CpuUsageReader> cpuUsageReaderProvider;

  public CpuUsageTracker_Factory(Provider<CpuUsageReader> cpuUsageReaderProvider) {
    this.cpuUsageReaderProvider = cpuUsageReaderProvider;
  }

  @Override
  public CpuUsageTracker get() {
    return newInstance(cpuUsageReaderProvider.get());
  }

  public static CpuUsageTracker_Factory create(Provider<CpuUsageReader> cpuUsageReaderProvider) {
    return new CpuUsageTracker_Factory(cpuUsageReaderProvider);
  }

  public static CpuUsageTracker newInstance(CpuUsageReader cpuUsageReader) {
    return new CpuUsageTracker(cpuUsageReader);
  }
}
