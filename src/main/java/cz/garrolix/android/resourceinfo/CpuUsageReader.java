/*
 * Reads cumulative CPU time counters from /proc: the first line of /proc/stat for the system and
 * /proc/<pid>/stat for one process. Each call opens, parses and closes the file; callers must
 * difference two samples to get usage, and read errors become CpuInfoUnavailableException.
 */
package cz.garrolix.android.resourceinfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CpuUsageReader {

    @Inject
    public CpuUsageReader() {

    }

    public static class CpuWorkInfo {
        private final long mWork;
        private final long mTotal;

        public CpuWorkInfo(long work, long total) {
            mWork = work;
            mTotal = total;
        }

        public long getTotal() {
            return mTotal;
        }

        public long getWork() {
            return mWork;
        }
    }

    /**
     * Token 0 is the "cpu" label; work is user+nice+system and total adds idle, iowait, irq and
     * softirq, so "cpu 10 0 5 80 2 1 2" gives work 15 and total 100.
     */
    private CpuWorkInfo parseCpuInfo(String line) {
        String[] toks = line.split("[ ]+", 9);
        long work = Long.parseLong(toks[1]) +
                Long.parseLong(toks[2]) +
                Long.parseLong(toks[3]);
        long total = Long.parseLong(toks[4]) +
                work +
                Long.parseLong(toks[5]) +
                Long.parseLong(toks[6]) +
                Long.parseLong(toks[7]);
        return new CpuWorkInfo(work, total);
    }

    public CpuWorkInfo getCpuInfo() throws CpuInfoUnavailableException {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/stat"));
            String line;
            String load;
            // Only the first line, the counters summed over all CPUs, is parsed.
            line = reader.readLine();
            load = line;
            return parseCpuInfo(load);
        } catch (IOException e) {
            throw new CpuInfoUnavailableException(e);
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Tokens 13 to 16 are utime, stime, cutime and cstime; splitting on spaces requires the
     * command name field to contain no spaces.
     */
    private long parseAppCpuInfo(String line) {
        String[] toks = line.split("[ ]+", 18);
        long utime = Long.parseLong(toks[13]);
        long stime = Long.parseLong(toks[14]);
        long cutime = Long.parseLong(toks[15]);
        long cstime = Long.parseLong(toks[16]);
        return utime + stime + cutime + cstime;
    }

    public long getAppWork(int pid) throws CpuInfoUnavailableException {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/stat"));
            return parseAppCpuInfo(reader.readLine());
        } catch (IOException e) {
            throw new CpuInfoUnavailableException(e);
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

}
