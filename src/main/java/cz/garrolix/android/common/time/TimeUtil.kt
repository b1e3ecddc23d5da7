/*
 * Holds app-wide time state set by synchronizeTime: the offset between server and device clocks,
 * the server zone and a two-week EPG window. Before that call timeDiffMs is 0, its nullable copy
 * and the edges are null and the zone is UTC; afterwards both sync flags turn true.
 */
package cz.garrolix.android.common.time

import java.util.TimeZone

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

import timber.log.Timber

@Singleton
class TimeUtil @Inject constructor() {

	var timeDiffMs: Long = 0
		private set
	var timeDiffMsNullable: Long? = null
		private set
	var timeZone: DateTimeZone = DateTimeZone.UTC
		private set

	var epgLeftEdge: DateTime? = null
		private set
	var epgRightEdge: DateTime? = null
		private set

	var isTimeSynchronized: Boolean = false
		private set

	private val _isSynchronized = MutableStateFlow(false)
	val isSynchronized: StateFlow<Boolean> = _isSynchronized.asStateFlow()

	fun synchronizeTime(time: DateTime, timeZone: DateTimeZone) {
		// Keeps the wall-clock fields of time and reads them in timeZone; for example 12:00 UTC
		// with Europe/Prague becomes 12:00 Prague time, an instant one or two hours earlier.
		val serverTime = LocalDateTime(time).toDateTime(timeZone)

		TimeZone.setDefault(timeZone.toTimeZone())
		DateTimeZone.setDefault(timeZone)

		// Taken after the default zone is set, so the EPG edges use the new zone
		val localTime = DateTime.now()

		this.timeZone = timeZone
		timeDiffMs = serverTime.millis - localTime.millis
		timeDiffMsNullable = timeDiffMs

		// Edges and offset are set before the flags, so observers reacting to isSynchronized find
		// them ready.
		updateEpgEdges(localTime)

		Timber.d("#TIME synchronize --> Local now $localTime Orig ST $time Mod ST $serverTime DIFF $timeDiffMs Server 'now' ${DateTime().plus(timeDiffMs)}")

		isTimeSynchronized = true
		_isSynchronized.value = true
	}

	/**
	 * The window spans seven days either side of midnight of the current local day; at Wednesday
	 * 15:30 it runs from the previous Wednesday 00:00 to the next Wednesday 00:00.
	 */
	private fun updateEpgEdges(now: DateTime) {
		val nowMidnight = now.withTimeAtStartOfDay()

		epgLeftEdge = nowMidnight.withTimeAtStartOfDay().minusDays(7)
		epgRightEdge = nowMidnight.withTimeAtStartOfDay().plusDays(7)
	}

}
