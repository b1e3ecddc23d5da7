/*
 * Reports facts about the running app: whether it is still the first installed version, its
 * package name, and the current process id and name. isFirstVersion asks the injected
 * PackageManager about the injected package name, while getPackageName asks the Context instead.
 * getProcessName reads this process's cmdline file under /proc.
 */
package cz.garrolix.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class AppInfoUtil {

    private final Context mContext;
    private final PackageManager mPackageManager;
    private final String mPackageName;

    @Inject
    public AppInfoUtil(Context context, PackageManager packageManager, @Named("packageName") String packageName) {
        mContext = context;
        mPackageManager = packageManager;
        mPackageName = packageName;
    }

    /**
     * Returns true when the first install time equals the last update time. Returns null, not
     * false, when the package name is unknown, so callers must check for null before unboxing.
     */
    public Boolean isFirstVersion(){
        try {
            // The package info is fetched twice, once for each timestamp. For example, 1000 and
            // 1000 give true, while 1000 and 5000 mean an update was installed.
            if (mPackageManager.getPackageInfo(mPackageName,0).firstInstallTime == mPackageManager.getPackageInfo(mPackageName,0).lastUpdateTime)
                return true;
            else
                return false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

    }

    public String getPackageName() {
        return mContext.getPackageName();
    }

    public int getPid() {
        return android.os.Process.myPid();
    }

    public String getProcessName() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            // cmdline holds NUL-separated arguments, so reading stops at the first 0 byte (or at
            // -1 at end of file) and keeps only the process name. ISO-8859-1 maps each byte to
            // exactly one char.
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (IOException e) {
            // Read failures are rethrown unchecked, so callers see a RuntimeException rather than
            // an IOException.
            throw new RuntimeException(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // Ignore exception on close
                }
            }
        }
    }
}
