/*
 * Checked exception raised when CPU counters under /proc cannot be read.
 */
package cz.garrolix.android.resourceinfo;

public class CpuInfoUnavailableException extends Exception {
    CpuInfoUnavailableException(Throwable e) {
        super(e);
    }
}
