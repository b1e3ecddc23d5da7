/*
 * Decides whether enough time has passed since the last app-update check stored in preferences,
 * and records the moment of a new check. The interval comes from preferences when set, and falls
 * back to the default constant otherwise.
 */
package cz.garrolix.android.repository.app_config

import cz.garrolix.android.entities.AppConfig
import cz.garrolix.android.repository.preferences.Preferences
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime
import org.joda.time.Duration

@Singleton
class AppUpdateCheckUtil @Inject constructor(
    private val preferences: Preferences,
) {

    var appConfig: AppConfig? = null

    fun hasCheckIntervalElapsed(): Boolean {
        if (TEST_ALWAYS_CHECK) {
            return true
        }

        val lastUpdateCheckDateTime = preferences.lastUpdateCheckDateTime
            ?: // null means, there is no previous check made
            return true

        val now = DateTime.now()
        val lastCheckMillis = lastUpdateCheckDateTime.millis
        val nowMillis = now.millis

        // The absolute difference makes a stored time later than now count as a positive gap; last
        // check 10:00 and now 08:00 gives 120 minutes.
        val duration = Duration(Math.abs(lastCheckMillis - nowMillis))

        val intervalMinutes = preferences.appUpdateCheckIntervalMinutes
            ?: // local pref overrides the default value
            INTERVAL_MINUTES

        // standardMinutes truncates, so with the default of 1440 a gap of 1439.9 minutes gives
        // 1439 and returns false.
        return duration.standardMinutes >= intervalMinutes
    }

    /**
     * Stores the current time, which the next hasCheckIntervalElapsed call measures from.
     */
    fun updateLastCheckDateTime() {
        preferences.lastUpdateCheckDateTime = DateTime.now()
    }
}
