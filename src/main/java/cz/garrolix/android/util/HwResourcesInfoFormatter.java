/*
 * Turns Android Debug.MemoryInfo snapshots and CpuUsageInfo readings into readable text. Memory
 * comes out either as a short two-figure summary in MiB or as a detailed KB breakdown of Dalvik,
 * native and other regions. CPU usage becomes app and total percentages. All decimal output goes
 * through one shared two-decimal DecimalFormat.
 */
package cz.garrolix.android.util;

import android.os.Debug;

import cz.garrolix.android.resourceinfo.CpuUsageInfo;

import java.text.DecimalFormat;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HwResourcesInfoFormatter {

    /**
     * Debug.MemoryInfo reports memory in KiB; dividing by this gives MiB.
     */
    private static final long KIBIBYTES_PER_MEBIBYTE = 1024;
    /**
     * Pattern "0.00" prints exactly two decimals and at least one integer digit, so 0.5 becomes
     * "0.50".
     */
    private final DecimalFormat df = new DecimalFormat("0.00");

    @Inject
    HwResourcesInfoFormatter() {
    }

    public String formatMemoryInfo(Debug.MemoryInfo memoryInfo, boolean detailed) {
        if (detailed) {
            return formatMemoryInfoDetailed(memoryInfo);
        } else {
            return formatMemoryInfoShort(memoryInfo);
        }
    }

    private String formatMemoryInfoShort(Debug.MemoryInfo memoryInfo) {
        StringBuilder sb = new StringBuilder();
        int privateMemJavaKib = memoryInfo.getTotalPrivateDirty();
        int pssJavaKib = memoryInfo.getTotalPss();
        // Casting to double before dividing keeps the fraction: 1536 KiB gives "1.50" rather than
        // the 1 that integer division would produce. Example: 51200 and 102400 KiB print as "50.00
        // MiB / 100.00 MiB".
        sb.append("Memory - private / total: ")
                .append(df.format((double) (privateMemJavaKib) / KIBIBYTES_PER_MEBIBYTE))
                .append(" MiB")
                .append(" / ")
                .append(df.format((double) (pssJavaKib) / KIBIBYTES_PER_MEBIBYTE))
                .append(" MiB");

        return sb.toString();

    }

    /**
     * Prints the raw KB fields without scaling, one line each for Dalvik, native and other, then
     * the totals taken from the getter methods.
     */
    private String formatMemoryInfoDetailed(Debug.MemoryInfo memoryInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append("Memory info (KB):\n");
        sb.append("dalvik private: ").append(memoryInfo.dalvikPrivateDirty).append(", ");
        sb.append("dalvik shared: ").append(memoryInfo.dalvikSharedDirty).append(", ");
        sb.append("dalvik pss: ").append(memoryInfo.dalvikPss);
        sb.append("\nnative private: ").append(memoryInfo.nativePrivateDirty).append(", ");
        sb.append("native shared: ").append(memoryInfo.nativeSharedDirty).append(", ");
        sb.append("native pss: ").append(memoryInfo.nativePss);
        sb.append("\nother private: ").append(memoryInfo.otherPrivateDirty).append(", ");
        sb.append("other shared: ").append(memoryInfo.otherSharedDirty).append(", ");
        sb.append("other pss: ").append(memoryInfo.otherPss);
        sb.append("\ntotal private dirty memory (KB): ").append(memoryInfo.getTotalPrivateDirty()).append(", ");
        sb.append("total shared (KB): ").append(memoryInfo.getTotalSharedDirty()).append(", ");
        sb.append("total pss: ").append(memoryInfo.getTotalPss());
        return sb.toString();
    }

    /**
     * Values are printed as they arrive, with two decimals and a percent sign; no scaling is
     * applied.
     */
    public String formatCpuInfo(CpuUsageInfo cpuInfo) {
        return "CPU - app / total: " +
                df.format(cpuInfo.getAppCpuPercentage()) +
                " % / " +
                df.format(cpuInfo.getTotalCpuPercentage()) +
                " %";
    }
}
