/*
 * Wraps a timeshift program as a broadcast playable whose times come from the program and whose
 * playability comes from isTsPlayable. When usesTsOverrun is set, the stream window reaches past
 * the program by the channel's timeshift margins, and streamDuration follows that window.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.extensions.isLive
import cz.garrolix.android.entities.playbase.Program
import org.joda.time.DateTime
import org.joda.time.Duration

class TsPlayable(
    override val playableData: TsPlayableData,
    private val usesTsOverrun: Boolean,
    timeInfo: TimeInfo
) : BroadcastPlayable(timeInfo) {

    override val program: Program = playableData.program

    override val canBePlayed: Boolean get() = isTsPlayable(program, channel, now)

    /**
     * Falls back to zero when the base class gives no duration.
     */
    override val duration: Duration get() = super.duration ?: Duration.ZERO

    override val canBePaused: Boolean get() = canBePlayed

    override val canBeResumed: Boolean get() = canBePlayed

    override val canBeSeeked: Boolean get() = canBePlayed

    override val isContentLive: Boolean get() = program.isLive(now)

    override val startTime: DateTime get() = program.startTime

    override val endTime: DateTime get() = program.endTime

    // With overrun, the stream window is widened by the channel's timeshift margins.
    override val streamStartTime: DateTime get() = if (usesTsOverrun) {
        // A 20:00 start with a 5-minute before-margin gives a 19:55 stream start.
        startTime.minus(channel.timeshiftBeforeEventDuration)
    } else {
        startTime
    }

    override val streamEndTime: DateTime get() = if (usesTsOverrun) {
        endTime.plus(channel.timeshiftAfterEventDuration)
    } else {
        endTime
    }

    override val streamDuration: Duration get() = Duration.millis(
        streamEndTime.millis - streamStartTime.millis
    )

    /**
     * Equality and hashCode use only the program, so playables that differ in usesTsOverrun or
     * channel compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TsPlayable) return false

        if (program != other.program) return false

        return true
    }

    override fun hashCode() = program.hashCode()

    /**
     * The overrun flag and timeInfo carry over to the copy.
     */
    public override fun clone(): TsPlayable = withClonedData(TsPlayable(TsPlayableData(playableData.channel, playableData.program), usesTsOverrun, timeInfo))

    override val id: String get() = program.eventId

    override val contentId: String? get() = program.contentId
}
