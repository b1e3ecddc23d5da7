/*
 * Snapshot of device time, paired with the server offset in milliseconds once a sync has happened.
 */
package cz.garrolix.android.common.time

import org.joda.time.DateTime

sealed class TimeData(
    val systemTime: DateTime
) {
	class ServerSyncInfo(val timeDiffMs: Long, systemTime: DateTime) : TimeData(systemTime)
	class SystemOnly(systemTime: DateTime) : TimeData(systemTime)
}
