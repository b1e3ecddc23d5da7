/*
 * Reports whether any activity on the device can handle an intent, using the injected package
 * manager.
 */
package cz.garrolix.android.utils

import android.content.Intent
import android.content.pm.PackageManager
import javax.inject.Inject

class IntentChecker @Inject constructor(private val packageManager: PackageManager) {
    fun checkIntent(intent: Intent): Boolean {
        return intent.resolveActivity(packageManager) != null
    }
}
