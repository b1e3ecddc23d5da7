/*
 * Looks for signs of a rooted device: a build tagged with test keys, or any of a fixed set of
 * su-related files.
 */
package cz.garrolix.android.collector.util;

import android.os.Build;

import java.io.File;

/**
 * Tells whether the device looks rooted.
 */
public final class RootUtil {

    /**
     * Fixed locations probed in order; the first one that exists counts as rooted.
     */
    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    };

    private RootUtil() {
    }

    /**
     * True when the build is signed with test keys or a su binary is present.
     */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        // Build.TAGS can be null, so it is checked before contains.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            // exists() returns false for paths the app cannot see, so those count as absent.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
