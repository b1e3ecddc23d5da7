package cz.garrolix.android.resourceinfo;

import android.app.ActivityManager;
import android.os.Debug;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HwInfo {

    private int mCpuCores = 0;

    private final ActivityManager mActivityManager;
    private final boolean mIsAtLeastApi17;

    @Inject
    public HwInfo(ActivityManager activityManager, boolean isAtLeastApi17) {
        mActivityManager = activityManager;
        mIsAtLeastApi17 = isAtLeastApi17;
    }

    /**
     * Gets the number of cores available in this device, across all processors.
     * Below API 17 the cores are counted in "/sys/devices/system/cpu".
     * @return The number of cores, or 1 if they could not be counted there
     */
    public int getCpuCoreCount() {
        // Zero means not yet counted; the count is cached after the first call.
        if(mCpuCores == 0) {
            mCpuCores = getNumberOfCores();
        }
        return mCpuCores;
    }

    private int getNumberOfCores() {
        if(mIsAtLeastApi17) {
            return Runtime.getRuntime().availableProcessors();
        } else {
            return getNumCoresOldPhones();
        }
    }

    /**
     * Counts cpuN entries, which may include offline cores.
     */
    private int getNumCoresOldPhones() {
        //Private Class to display only CPU devices in the directory listing
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                //Check if filename is "cpu", followed by one or more digits
                if(Pattern.matches("cpu[0-9]+", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }

        // A null listing throws on files.length and falls into the catch, returning 1.
        try {
            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
            //Return the number of cores (virtual CPU devices)
            return files.length;
        } catch(Exception e) {
            //Default to return 1 core
            return 1;
        }
    }

    /**
     * Memory info for this process only; the array holds one pid, so index 0 is its entry.
     */
    public Debug.MemoryInfo getMemoryInfo() {
        return mActivityManager.getProcessMemoryInfo(new int[]{ android.os.Process.myPid() })[0];
    }

}
