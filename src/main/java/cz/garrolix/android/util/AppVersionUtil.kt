package cz.garrolix.android.util

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Contains information about app version
 */
@Singleton
class AppVersionUtil @Inject constructor() {

    /**
     * Fixed version string returned on every read; it is not read from the package info at
     * runtime.
     */
    val versionName: String
        get() = "2.81.113"


}
