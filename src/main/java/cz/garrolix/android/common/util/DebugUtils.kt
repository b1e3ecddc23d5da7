package cz.garrolix.android.common.util

import timber.log.Timber

/**
 * Logs additional debugging info about Base TV input issues.
 */
fun logBaseTvInputIssue(message: String, vararg args: String?) {
    // Logged at info level so CrashlyticsTree forwards it.
    Timber.i(message, *args)
}
