/*
 * Immutable pair of CPU usage percentages, one for the whole system and one for this app's
 * process, built by the usage tracker from counter deltas.
 */
package cz.garrolix.android.resourceinfo;

public class CpuUsageInfo {

    private final double mTotalCpuPercentage;
    private final double mAppCpuPercentage;

    public CpuUsageInfo(double totalCpuPercentage, double appCpuPercentage) {
        mTotalCpuPercentage = totalCpuPercentage;
        mAppCpuPercentage = appCpuPercentage;
    }

    public double getAppCpuPercentage() {
        return mAppCpuPercentage;
    }

    public double getTotalCpuPercentage() {
        return mTotalCpuPercentage;
    }
}
