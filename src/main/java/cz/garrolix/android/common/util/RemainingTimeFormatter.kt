/*
 * Formats remaining seconds as m:ss above one minute, else plain seconds.
 */
package cz.garrolix.android.common.util

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class RemainingTimeFormatter @Inject constructor() {
    /**
     * E.g. 125 gives "2:05", while 60 stays "60".
     */
    fun formatTimeLeft(seconds: Long) = if (seconds > 60) {
        String.format("%d:%02d", TimeUnit.SECONDS.toMinutes(seconds), seconds % 60)
    } else {
        seconds.toString()
    }
}
