/*
 * Wraps a PVR recording as a broadcast playable, reading times, playability and identity from the
 * record's RecordInfo. The linked program is used for the id and live state when one is present.
 * PvrPlayableData carries the channel, record and offsets, and clone rebuilds the data from the
 * channel and record.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.common.extensions.isEqualOrBefore
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.extensions.isLive
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.pvr.RecordInfo
import org.joda.time.DateTime
import org.joda.time.Duration

class PvrPlayable(
    override val playableData: PvrPlayableData,
    timeInfo: TimeInfo
) : BroadcastPlayable(timeInfo) {

    val record: Record = playableData.record
    val recordInfo: RecordInfo = playableData.record.recordInfo

    override val program: Program?
        get() = record.program

    /**
     * Falls back to the recording start when the base class gives no start time; canBePlayed and
     * playabilityType both read this value.
     */
    override val startTime: DateTime
        get() = super.startTime ?: streamStartTime

    override val endTime: DateTime
        get() = super.endTime ?: streamEndTime

    override val streamStartTime: DateTime
        get() = recordInfo.startTime

    override val streamEndTime: DateTime
        get() = recordInfo.endTime

    /**
     * Span of the recording in milliseconds, so 20:00 to 21:30 gives 5,400,000 ms.
     */
    override val streamDuration: Duration
        get() = Duration.millis(
            streamEndTime.millis - streamStartTime.millis
        )

    val expires: DateTime
        get() = recordInfo.expires

    override val canBePlayed: Boolean
        get() = startTime.isEqualOrBefore(now) && expires.isAfter(now) && recordInfo.enabled

    /**
     * Tests the canBePlayed conditions in a fixed order and reports the first that fails, so a
     * recording that has not started and has also expired yields NOT_STARTED_YET.
     */
    val playabilityType: PvrPlayabilityType
        get() = when {
            startTime.isAfter(now) -> PvrPlayabilityType.NOT_STARTED_YET
            expires.isEqualOrBefore(now) -> PvrPlayabilityType.EXPIRED
            !recordInfo.enabled -> PvrPlayabilityType.NOT_ENABLED
            else -> PvrPlayabilityType.PLAYABLE
        }

    override val canBePaused: Boolean
        get() = canBePlayed

    override val canBeResumed: Boolean
        get() = canBePlayed

    override val canBeSeeked: Boolean
        get() = canBePlayed

    override val isContentLive: Boolean get() {
        return program?.isLive(now) ?: false
    }

    /**
     * Identity rests on the record alone; channel and offsets do not affect equality or hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PvrPlayable) return false

        if (record != other.record) return false

        return true
    }

    override fun hashCode(): Int {
        return record.hashCode()
    }

    public override fun clone(): PvrPlayable {
        return withClonedData(PvrPlayable(PvrPlayableData(playableData.channel, playableData.record), timeInfo))
    }

    override val id: String
        get() = program?.eventId ?: recordInfo.id.toString()

    /**
     * A record info id of 42 gives "pvrRecording:42".
     */
    override val contentId: String?
        get() = "pvrRecording:" + recordInfo.id
}
