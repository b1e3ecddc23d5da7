/*
 * Builds DeviceReportSensor objects for Dagger from seven injected providers. The constructor or
 * create() only stores the providers. get() then pulls one value from each and passes them to
 * newInstance, which calls the DeviceReportSensor constructor. Nothing is cached, so every get()
 * yields a new sensor and queries each provider again; that provider's own binding decides whether
 * its value is shared.
 */
package cz.garrolix.android.collector.util;

import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import cz.garrolix.android.collector.reporter.DeviceReporter;
import cz.garrolix.android.resourceinfo.CpuUsageTracker;
import cz.garrolix.android.resourceinfo.TemperatureReader;
import cz.garrolix.android.utils.ScheduledTask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceReportSensor_Factory implements Factory<DeviceReportSensor> {
  /**
   * Providers are kept instead of their values, so each dependency is resolved when get() runs,
   * not when the graph is wired.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<ScheduledTask> scheduledTaskProvider;

  private final Provider<CpuUsageTracker> cpuUsageTrackerProvider;

  private final Provider<TemperatureReader> temperatureReaderProvider;

  private final Provider<DeviceReporter> deviceReportProvider;

  public DeviceReportSensor_Factory(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ScheduledTask> scheduledTaskProvider,
      Provider<CpuUsageTracker> cpuUsageTrackerProvider,
      Provider<TemperatureReader> temperatureReaderProvider,
      Provider<DeviceReporter> deviceReportProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.scheduledTaskProvider = scheduledTaskProvider;
    this.cpuUsageTrackerProvider = cpuUsageTrackerProvider;
    this.temperatureReaderProvider = temperatureReaderProvider;
    this.deviceReportProvider = deviceReportProvider;
  }

  @Override
  public DeviceReportSensor get() {
    // Providers are queried in argument order, connectivity first and device reporter last. An
    // exception from any one aborts the call before a sensor is constructed.
    return newInstance(connectivityManagerProvider.get(), wifiManagerProvider.get(), activityManagerProvider.get(), scheduledTaskProvider.get(), cpuUsageTrackerProvider.get(), temperatureReaderProvider.get(), deviceReportProvider.get());
  }

  public static DeviceReportSensor_Factory create(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ScheduledTask> scheduledTaskProvider,
      Provider<CpuUsageTracker> cpuUsageTrackerProvider,
      Provider<TemperatureReader> temperatureReaderProvider,
      Provider<DeviceReporter> deviceReportProvider) {
    // The static entry point used when wiring the graph; it only wraps the providers and resolves
    // none of them.
    return new DeviceReportSensor_Factory(connectivityManagerProvider, wifiManagerProvider, activityManagerProvider, scheduledTaskProvider, cpuUsageTrackerProvider, temperatureReaderProvider, deviceReportProvider);
  }

  /**
   * Lets a caller that already holds all seven dependencies build a sensor directly, without
   * providers. No null checks are done on the arguments here.
   */
  public static DeviceReportSensor newInstance(ConnectivityManager connectivityManager,
      WifiManager wifiManager, ActivityManager activityManager, ScheduledTask scheduledTask,
      CpuUsageTracker cpuUsageTracker, TemperatureReader temperatureReader,
      DeviceReporter deviceReport) {
    return new DeviceReportSensor(connectivityManager, wifiManager, activityManager, scheduledTask, cpuUsageTracker, temperatureReader, deviceReport);
  }
}
