/*
 * Provides the shared base for playables tied to a channel, where most metadata comes from the
 * current program. Subclasses supply program and a BroadcastPlayableData carrying the channel.
 * Each getter reads program again on every access, so values follow whatever program the subclass
 * returns at that moment. Stream times default to the program's times and are open so subclasses
 * can shift them. From these the class derives recording and notification permissions.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.extensions.isAllowed
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import org.joda.time.Duration

sealed class BroadcastPlayable(timeInfo: TimeInfo) : Playable(timeInfo) {

    internal abstract override val playableData : BroadcastPlayableData
    abstract val program: Program?

    val channel: Channel
        get() = playableData.channel

    /**
     * With no program, the channel title is shown instead.
     */
    override val title get() = program?.title ?: channel.title
    override val description get() = program?.description
    override val duration get() = program?.duration
    // A year that doesn't parse as a positive number is treated as missing
    override val year get() = runCatching { program?.year?.toInt()?.takeIf { it > 0 } }.getOrNull()?.toString()
    override val rating get() = program?.score
    override val poster get() = program?.poster
    override val backdrop get() = program?.backdrop
    override val genres get() = program?.genres ?: emptyList()
    override val isPinProtected get() = channel.isLockable
    override val ratingAge get() = program?.ratingAge

    /**
     * The start and end times are open so subclasses can replace the program's schedule.
     */
    open val startTime
        get() = program?.startTime

    open val endTime
        get() = program?.endTime

    open val streamStartTime
        get() = startTime

    open val streamEndTime
        get() = endTime

    /**
     * Returns null if either end is unknown; for example, a start of 1000 ms and an end of 4000 ms
     * gives 3000 ms.
     */
    open val streamDuration: Duration?
        get() {
            val start = streamStartTime?.millis ?: return null
            val end = streamEndTime?.millis ?: return null
            return Duration.millis(end - start)
        }

    open val availableTo
        get() = program?.availableTo

    val isRadio
        get() = channel.type == Channel.ChannelType.RADIO

    /**
     * Recording needs a channel that isn't locked as NO_ACCESS or NETWORK_NOT_ALLOWED. The program
     * must also be TS-available with no end or an end after now, or be PVR_ALLOWED. With no
     * program, the result is false.
     */
    val canBeRecorded
        get() = channel.locked !in setOf(Channel.Locked.NO_ACCESS, Channel.Locked.NETWORK_NOT_ALLOWED) &&
                program?.let { prog ->
                    prog.availableTo.let {
                        prog.availability == Program.Availability.TS && (it == null || it.isAfter(now))
                                || prog.availability == Program.Availability.PVR_ALLOWED
                    }
                } ?: false

    /**
     * An unknown start time yields false, so a notification can only be set for a program that
     * hasn't started yet on an allowed channel.
     */
    fun canSetNotifyAction() = channel.isAllowed() && startTime?.isAfter(timeInfo.now) ?: false
}
