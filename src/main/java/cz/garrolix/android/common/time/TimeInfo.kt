/*
 * Read-only view over TimeUtil that derives server-adjusted time from the device clock plus the
 * stored offset, and exposes the zone and sync state.
 */
package cz.garrolix.android.common.time

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration

@Reusable
class TimeInfo @Inject constructor(
    private val timeUtil: TimeUtil
) {

	/**
	 * Before any sync the offset is 0, so this is plain device time.
	 */
	val now: DateTime get() = DateTime().plus(timeUtil.timeDiffMs)
	val timeZone: DateTimeZone get() =  timeUtil.timeZone
	val isSynchronized: StateFlow<Boolean> get() = timeUtil.isSynchronized
	val timeDiffMs: Long? get() = timeUtil.timeDiffMsNullable

	/**
	 * Returns SystemOnly until an offset exists; both cases carry the unadjusted device clock.
	 */
	fun getTimeData(): TimeData {
		val timeDiff = timeUtil.timeDiffMsNullable

		return if (timeDiff == null) {
			TimeData.SystemOnly(DateTime())
		} else {
			TimeData.ServerSyncInfo(timeDiff, DateTime())
		}
	}

	/**
	 * Negative when endTime is already before the adjusted now.
	 */
	fun getRemainingTime(endTime: DateTime): Duration {
		return Duration(now, endTime)
	}

    fun getDeviceTime() = DateTime()
}
