@file:JvmName("AppUpdateCheckUtilKt")

package cz.garrolix.android.repository.app_config

/**
 * true -> app update check will be performed ALWAYS (this is only for MANUAL testing!)
 * false -> app update check will be performed ONLY if INTERVAL_MINUTES has elapsed from last check
 */
internal const val TEST_ALWAYS_CHECK = false

/**
 * The app performs check for an update in background if more than INTERVAL_MINUTES has elapsed from last check.
 * This is the default value for App's runtime. If such value is present in local preferences, it will be used instead.
 */
internal const val INTERVAL_MINUTES = 1440 // 24 hours = 1440 minutes
