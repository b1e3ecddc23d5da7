/*
 * Finds where an ad block lies in a time-shifted or recorded playback, as a millisecond offset
 * from that playback's start time, and reads a broadcast's positive start offset.
 * getLastAdBlockPosition turns player positions into wall-clock times and asks the VastManager for
 * the last ad block between them. It returns null when seeking is free or the playback kind has no
 * ads.
 */
package cz.garrolix.android.common.media.extensions

import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.PvrPlayback
import cz.garrolix.android.common.media.model.TsPlayback
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.vast.VastFreeSeek
import cz.garrolix.android.vast.VastManager

fun getLastAdBlockPosition(
  currentPlayback: Playback?,
  vastManager: VastManager,
  currentPositionMs: Long,
  seekToMs: Long,
  onlyUnskippable: Boolean,
  seekPlayback: Playback? = null,
  vastFreeSeek: VastFreeSeek? = null
): Long? {
  // For a recording, ads are only checked when a VastFreeSeek is passed in and it is inactive, and
  // when the time shift sets a non-zero freeSeekSeconds.
  if (vastFreeSeek?.isActive == true) return null
  if (currentPlayback is PvrPlayback && vastFreeSeek == null) return null
  if (currentPlayback is PvrPlayback && currentPlayback.timeShift.freeSeekSeconds == null) return null
  val freeSeekSeconds = (currentPlayback as? PvrPlayback)?.timeShift?.freeSeekSeconds
  if (freeSeekSeconds != null && freeSeekSeconds == 0) return null
  val program: Program? = when (currentPlayback) {
    is TsPlayback -> currentPlayback.playable.program
    is PvrPlayback -> currentPlayback.playable.program
    else -> return null
  }
  val startTime = when (currentPlayback) {
    is TsPlayback -> currentPlayback.timeShift.startTime
    is PvrPlayback -> currentPlayback.timeShift.startTime
    else -> return null
  }
  // A seek into a different time-shifted program is not held back by the current program's ads.
  if (seekPlayback is TsPlayback && program?.eventId != seekPlayback.playable.program.eventId) {
    return null
  }
  // Adding the positions to the time-shift start gives the wall-clock times that VastManager
  // compares.
  val currentDateTime = startTime.plusMillis(currentPositionMs.toInt())
  val seekToDateTime = startTime.plusMillis(seekToMs.toInt())
  val adBlock = vastManager.getLastAdBlock(currentDateTime, seekToDateTime, onlyUnskippable)
  val adBlockStartDateTime = adBlock?.startTime
  // A found block counts if only unskippable blocks were requested, if it is unskippable, or if it
  // has an ad tag URI. For example, a start of 10:00:00 and a block at 10:05:00 return 300000.
  return if (adBlockStartDateTime != null && (onlyUnskippable || !adBlock.isSkippable || adBlock.vastAdTagUri != null)) {
    adBlockStartDateTime.millis - startTime.millis
  } else null
}

/**
 * Non-broadcast playbacks and offsets of zero or less give null.
 */
fun getActualStartTimeOffset(playback: Playback?): Int? =
  (playback as? BroadcastPlayback)
      ?.getBeginningOffsetMs()
      ?.toInt()
      ?.takeIf { it > 0 }
