/*
 * Turns cumulative CPU counters into percentages by keeping the previous sample and dividing each
 * work delta by the delta of total system time.
 */
package cz.garrolix.android.resourceinfo;

import javax.inject.Inject;

public class CpuUsageTracker {

    private long mTotalBefore = 0;
    private long mWorkBefore = 0;
    private long mAppWorkBefore = 0;
    private final CpuUsageReader mCpuUsageReader;

    @Inject
    public CpuUsageTracker(CpuUsageReader cpuUsageReader) {
        mCpuUsageReader = cpuUsageReader;
    }

    public CpuUsageInfo getCpuUsageInfo() throws CpuInfoUnavailableException {
        CpuUsageReader.CpuWorkInfo info = mCpuUsageReader.getCpuInfo();
        long work = info.getWork();
        long total = info.getTotal();
        long appWork = mCpuUsageReader.getAppWork(android.os.Process.myPid());
        Double cpuPercentage = 0.0;
        Double appCpuPercentage = 0.0;
        // The first call has no previous sample, so both values are 0%; later, work 15→45 over
        // total 100→200 gives 30%.
        if(mTotalBefore != 0) {
            cpuPercentage = ((work - mWorkBefore)*100) / (double)(total - mTotalBefore);
            appCpuPercentage = ((appWork - mAppWorkBefore)*100) / (double)(total - mTotalBefore);
        }
        // Stored after computing so the next call measures the interval since this one.
        mTotalBefore = total;
        mWorkBefore = work;
        mAppWorkBefore = appWork;
        return new CpuUsageInfo(cpuPercentage, appCpuPercentage);
    }
}
