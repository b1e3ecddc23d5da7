/*
 * Timber tree that sends every log except verbose and debug to Crashlytics as a log line. It also
 * records any attached throwable as an exception.
 */
package cz.garrolix.android.common.util

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority != Log.VERBOSE && priority != Log.DEBUG) {
            FirebaseCrashlytics.getInstance().log(buildLogMessage(priority, tag, message))
            t?.let { FirebaseCrashlytics.getInstance().recordException(t) }
        }
    }

    private fun buildLogMessage(priority: Int, tag: String?, message: String): String {
        val priorityString = when(priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> null
        }

        // Joins priority and tag with a slash, then the message with a colon, skipping empty
        // parts. WARN, tag Net and message x give "W/Net: x"; an unknown priority with no tag
        // gives just "x".
        return listOf(listOfNotNull(priorityString, tag).joinToString("/"), message)
            .filter { it.isNotEmpty() }
            .joinToString(": ")
    }

}
