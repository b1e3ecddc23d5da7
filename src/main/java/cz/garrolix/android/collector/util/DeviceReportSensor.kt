/*
 * Reports device status on a repeating schedule: the task fires at once and then every
 * reportInterval, and each run builds a DeviceStatus from memory, connection type, Wi-Fi level,
 * uptime and, when enabled, CPU usage and temperature, then hands it to DeviceReporter. Set
 * reportInterval before starting; the include flags are read on every run.
 */
package cz.garrolix.android.collector.util

import android.app.ActivityManager
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.text.format.DateUtils
import cz.garrolix.android.collector.model.flowType.DeviceStatus
import cz.garrolix.android.collector.reporter.DeviceReporter
import cz.garrolix.android.common.util.lowerCaseUsingDefaultLocale
import cz.garrolix.android.resourceinfo.CpuInfoUnavailableException
import cz.garrolix.android.resourceinfo.CpuUsageTracker
import cz.garrolix.android.resourceinfo.TemperatureReader
import cz.garrolix.android.utils.ScheduledTask
import javax.inject.Inject
import timber.log.Timber

/**
 * Jobs manager for reporting device status
 */
internal class DeviceReportSensor @Inject constructor(private val connectivityManager: ConnectivityManager,
                                                      private val wifiManager: WifiManager,
                                                      private val activityManager: ActivityManager,
                                                      private val scheduledTask: ScheduledTask,
                                                      private val cpuUsageTracker: CpuUsageTracker,
                                                      private val temperatureReader: TemperatureReader,
                                                      private val deviceReport: DeviceReporter) {

    /**
     * Read on every run, so toggling takes effect at the next report without a restart.
     */
    var includeCpuUsage = false
    var includeTemperature = false

    /**
     * Read only in startDeviceStatusReporting, so a change needs a stop and a restart to apply.
     */
    var reportInterval = DateUtils.MINUTE_IN_MILLIS

    fun startDeviceStatusReporting() {
        scheduledTask.runDelayedRepeating(0, reportInterval) {
            deviceReport.sendToCollector(getDeviceStatus())
        }
    }

    fun stopDeviceStatusReporting() {
        scheduledTask.cancel()
    }

    private fun getDeviceStatus(): DeviceStatus {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        // The connection type name is lowercased with the default locale for both the log line and
        // the report.
        val connection = deviceReport.getConnectionType(connectivityManager.activeNetworkInfo).toString().lowerCaseUsingDefaultLocale()
        val wifiSignalStrength = getWifiLevel(wifiManager.connectionInfo)
        val freeMemory = memoryInfo.availMem
        val totalMemory = memoryInfo.totalMem
        // Whole seconds since boot, not counting deep sleep, as SystemClock.uptimeMillis measures
        // it.
        val uptime = SystemClock.uptimeMillis() / 1000

        val cpuUsage: String? = if (includeCpuUsage) {
            // A CPU read failure is logged and sent as null instead of aborting the whole report.
            try { cpuUsageTracker.cpuUsageInfo.totalCpuPercentage.toString() } catch (e: CpuInfoUnavailableException) { Timber.e("Cpu unavailable"); null }
        } else null

        val temperature = if (includeTemperature) temperatureReader.getTemperature() else null

        // A null cpuUsage or temperature prints as "null" in this debug line; uptime is not
        // logged.
        val deviceStatus = String.format("#device status " +
                "connectionType %s wifiSignal %s totalMemory %d freeMemory %d cpuUsage %s temperature %s",
                connection, wifiSignalStrength, totalMemory, freeMemory, cpuUsage, temperature)
        Timber.d(deviceStatus)
        return DeviceStatus(connection, wifiSignalStrength, uptime, totalMemory, freeMemory, cpuUsage, null, temperature)
    }

    /**
     * Maps RSSI onto levels 0 to 99; missing connection info gives 0, the same as the weakest
     * level.
     */
    private fun getWifiLevel(wifiInfo: WifiInfo?): Float {
        if (wifiInfo == null) {
            return 0.0f
        }

        val maxSignalStrength = 100
        val calculateSignalLevel = WifiManager.calculateSignalLevel(wifiInfo.rssi, maxSignalStrength)
        return calculateSignalLevel.toFloat()
    }
}
