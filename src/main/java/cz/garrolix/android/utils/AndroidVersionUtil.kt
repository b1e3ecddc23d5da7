/*
 * Compares the device's running API level against a given version code, inclusively.
 */
package cz.garrolix.android.utils

import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AndroidVersionUtil @Inject constructor() {

    fun isAtLeast(versionCode: Int): Boolean {
        return Build.VERSION.SDK_INT >= versionCode
    }
}
