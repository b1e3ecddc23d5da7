/*
 * Decides whether a program on a channel can be played as timeshift, and maps a playable to the
 * detail context used to show its content. The file is exposed to Java as PlayableKt.
 */
@file:JvmName("PlayableKt")

package cz.garrolix.android.entities.playable

import cz.garrolix.android.entities.content.ContentViewEnum
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import org.joda.time.DateTime

internal fun isTsPlayable(program: Program?, channel: Channel, currentTime: DateTime): Boolean {
    return when {
        program == null -> false
        // Series programs pass before any lock, id or start-time check.
        program.contentView == ContentViewEnum.SERIES -> true
        channel.locked in setOf(Channel.Locked.NO_ACCESS, Channel.Locked.NETWORK_NOT_ALLOWED)
            || !program.hasId
            || !program.hasStartTime() -> false
        // The program must have started strictly before currentTime; a start equal to now gives
        // false.
        !program.startTime.isBefore(currentTime) -> false
        // A null availableTo passes, but one at or before now fails.
        program.availableTo?.isAfter(currentTime) == false
            || program.availability in setOf(Program.Availability.NONE, Program.Availability.ORDER) -> false
        else -> true
    }
}

fun Playable.determineDetailContext():DetailContext? {
    return when(this) {
        is PvrPlayable -> DetailContext.BROADCAST_FROM_PVR
        is BroadcastPlayable -> DetailContext.BROADCAST_FROM_EPG
        is VodPlayable -> DetailContext.VOD_FROM_CATEGORY
        is AdPlayable -> null // ad has no content details
    }
}
