/*
 * Keeps a time-limited free-seek window that restarts whenever a different broadcast playable or
 * program is reported. Each restart fixes a duration and an end time from the current clock. The
 * window counts as active only while the duration is positive and the end time lies ahead. reset
 * drops all state until the next update.
 */
package cz.garrolix.android.vast

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playable.BroadcastPlayable

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import org.joda.time.DateTime

private const val DEFAULT_FREE_SEEK_DURATION_S = 60

@Singleton
class VastFreeSeek @Inject constructor(
    private val timeInfo: TimeInfo,
    @Named("pref_free_seek_duration_seconds")
    private val customDurationS: Int?
) {
    private var lastPlayable: BroadcastPlayable? = null
    private var activeUntil: DateTime? = null
    private var durationS: Int? = null

    fun update(playable: BroadcastPlayable, freeSeekSeconds: Int?) {
        lastPlayable.let {
            // Let's ignore catchup on air
            if(it != null && playable.program != it.program)
                reactivate(playable, freeSeekSeconds)
            else if(playable != it)
                reactivate(playable, freeSeekSeconds)
        }
    }

    private fun reactivate(playable: BroadcastPlayable, freeSeekSeconds: Int?) {
        lastPlayable = playable
        // Zero seconds disables the window outright. Otherwise the injected preference wins, then
        // the given value, then 60; for example, a null preference with 30 gives 30.
        this.durationS = if(freeSeekSeconds != 0) customDurationS ?: freeSeekSeconds ?: DEFAULT_FREE_SEEK_DURATION_S else 0

        activeUntil = timeInfo.now.plusSeconds(this.durationS ?: 0)
    }

    val isActive: Boolean
        get() {
            if (isEnabled() != true) return false
            return activeUntil?.isAfter(timeInfo.now) ?: false
        }

    private fun isEnabled() = durationS?.let { it > 0 }

    val remainingSeconds: Int
        get() {
            if(isEnabled() != true) return 0
            val until = activeUntil ?: return 0
            return Math.ceil((until.millis - timeInfo.now.millis)/1000.0).toInt()
        }

    fun reset() {
        lastPlayable = null
        activeUntil = null
        durationS = null
    }
}
