package cz.garrolix.android.repository.epg

import cz.garrolix.android.common.extensions.hourFloor
import cz.garrolix.android.common.time.EpgEdgeInfo
import cz.garrolix.android.entities.epg.EpgRange
import java.util.TreeMap
import javax.inject.Inject
import org.joda.time.DateTime
import timber.log.Timber

class EpgRepositoryRangeUtil @Inject constructor(
    var epgEdgeInfo: EpgEdgeInfo
) {

    /**
     * Return the epg data containing range.
     */
    fun getMaxRange(): EpgRange {
        // Channel bounds 0..Int.MAX_VALUE mean every channel, so only the time edges restrict this
        // range.
        return EpgRange(epgEdgeInfo.leftEdge, epgEdgeInfo.rightEdge, 0, Int.MAX_VALUE)
    }

    /**
     * Floors the edges to the whole hour and cuts the range to the max range.
     */
    fun prepareRange(startTime: DateTime, endTime: DateTime): EpgRange {
        return prepareRange(
            EpgRange(
                startTime,
                endTime,
                0,
                Int.MAX_VALUE
            )
        )
    }

    /**
     * Prepares range to be used as a cache key. (period equal)
     */
    fun prepareRangeAsKey(centerTime: DateTime): EpgRange {
        // Start and end are equal, so any two times inside the same hour produce the same key,
        // e.g. 10:05 and 10:55 both become 10:00-10:00.
        return prepareRange(centerTime, centerTime)
    }

    /**
     * Clamps before flooring, so a floored edge can fall up to an hour before the max range start;
     * floored edges also make keys built from times in the same hour compare equal.
     */
    private fun prepareRange(range: EpgRange): EpgRange {
        Timber.d("#epg #cache Prepare cache BEFORE > $range")
        var startTime = range.start
        var endTime = range.end
        if (startTime.isBefore(getMaxRange().start)) {
            startTime = getMaxRange().start
        }
        if (endTime.isAfter(getMaxRange().end)) {
            endTime = getMaxRange().end
        }
        startTime = startTime.hourFloor()
        endTime = endTime.hourFloor()
        val finalRange = EpgRange(
            startTime,
            endTime,
            range.channelFrom,
            range.channelTo
        )
        Timber.d("#epg #cache Prepare cache AFTER > $finalRange")
        return finalRange
    }

    /**
     * Provided with a point in time surrounds it with a range of half of SEGMENT_HOURS in each direction.
     */
    fun getSegmentRange(dateTime: DateTime): EpgRange {
        // Half of SEGMENT_HOURS in minutes on each side: with 12 hours this is 360 minutes, so
        // 14:20 gives 08:20-20:20 before flooring to 08:00-20:00.
        val start = dateTime.minusMinutes(SEGMENT_HOURS * 30)
        val end = dateTime.plusMinutes(SEGMENT_HOURS * 30)
        return prepareRange(
            EpgRange(
                start,
                end,
                0,
                Int.MAX_VALUE
            )
        )
    }

    /**
     * If there is some kind of data for the specified dateTime, returns the outer bounds of the block.
     * Returns null if the specified dateTime is unavailable.
     */
    private fun getAvailableRangeFor(dateTime: DateTime, map: TreeMap<EpgRange, out EpgRepository.State?>): EpgRange? {
        if (!getMaxRange().isInRangeX(dateTime)) return null

        val range = EpgRange(dateTime, dateTime, 0, Int.MAX_VALUE)

        // Relies on the map ordering ranges by start, so the floor key of a zero-length range is
        // the last block starting at or before dateTime.
        val firstBlock = map.floorKey(range)
        if (firstBlock == null || !firstBlock.isInRangeX(dateTime)) {
            return null
        }

        var temp = firstBlock
        // Walks left while neighbours touch end-to-start exactly; any gap, even one minute, ends
        // the contiguous block.
        while (map.lowerKey(temp)?.end?.isEqual(temp.start) == true) {
            temp = map.lowerKey(temp)
        }
        val start = temp.start

        // Restarts from the block holding dateTime, since temp was moved to the leftmost block by
        // the previous loop.
        temp = map.floorKey(range)
        while (map.higherKey(temp)?.start?.isEqual(temp.end) == true) {
            temp = map.higherKey(temp)
        }
        val end = temp.end

        return if (start != null && end != null) {
            EpgRange(
                start,
                end,
                0,
                Int.MAX_VALUE
            )
        } else null
    }

    /**
     * Used for getting range to download the missing data around a specific time.
     *
     * The missing range spans at most SEGMENT_HOURS of time.
     * Its edges are cut off by the max range and by the blocks that are already present.
     */
    fun getMissingRangeIn(
        dateTime: DateTime,
        location: EpgRepository.DataLocation,
        statesMap: TreeMap<EpgRange, out EpgRepository.State?>,
        onlyCached: Boolean = false
    ): EpgRange? {
        // With onlyCached, blocks in any other state count as gaps and may be requested again.
        val map =
            if (onlyCached) {
                val temp = TreeMap<EpgRange, EpgRepository.State?>()
                for ((key, value) in statesMap) {
                    if (value == EpgRepository.State.CACHED) {
                        temp[key] = value
                    }
                }
                temp
            } else statesMap

        var start: DateTime? = null
        var end: DateTime? = null

        Timber.d("#epg #cache $location Asking for range ${dateTime.toString("d.M. HH:mm")}")

        // With nothing known yet, a fixed window of INITIAL_HOURS each way is requested, e.g.
        // 14:20 gives 02:00-02:00 next day after flooring.
        if (map.isEmpty()) {
            Timber.d("#epg #cache $location Generated range is ${prepareRange(
                EpgRange(
                    dateTime.minusHours(INITIAL_HOURS),
                    dateTime.plusHours(INITIAL_HOURS),
                    0,
                    Int.MAX_VALUE
                )
            )}")
            return prepareRange(
                EpgRange(
                    dateTime.minusHours(INITIAL_HOURS),
                    dateTime.plusHours(INITIAL_HOURS),
                    0,
                    Int.MAX_VALUE
                )
            )
        }

        // helper vars for generating suited range
        var leftBound = dateTime.hourFloor().minusMinutes(SEGMENT_HOURS * 30)
        if (leftBound.isBefore(getMaxRange().start)) leftBound = getMaxRange().start
        var rightBound = dateTime.hourFloor().plusMinutes(SEGMENT_HOURS * 30)
        if (rightBound.isAfter(getMaxRange().end)) rightBound = getMaxRange().end

        val subMapRange = EpgRange(dateTime, dateTime, 0, Int.MAX_VALUE)

        // Finds the contiguous block of data around the requested time
        val availableRange = getAvailableRangeFor(dateTime, map)

        Timber.d("#epg #cache $location available data is $availableRange Total cache state is $map")

        if (availableRange == null) {   // There is no available data on the requested time
            start = leftBound
            end = rightBound
            // Finds the starting bound
            val leftTemp = map.lowerKey(subMapRange)
            if (leftTemp != null) {
                val leftValue = leftTemp.end
                if (leftValue != null) {
                    // Stops at the end of the previous block so already known data is not
                    // requested twice, but never extends left past leftBound.
                    start = if (leftValue.isBefore(leftBound)) leftBound else leftValue
                }
            }
            // Finds the ending bound
            val rightTemp = map.higherKey(subMapRange)
            if (rightTemp != null) {
                val rightValue = rightTemp.start
                if (rightValue != null) {
                    end = if (rightValue.isAfter(rightBound)) rightBound else rightValue
                }
            }

        } else {    // There is available data on the requested time
            val subMap: EpgRange = map.floorKey(subMapRange) ?: return null
            // Left gaps take precedence; the right side is only filled once the block reaches
            // leftBound.
            if (availableRange.start.isAfter(leftBound)) {
                // The available data range is cut off on the left side -> generating bounds to the left
                val leftBlock = map.floorKey(EpgRange(availableRange.start, availableRange.start, 0, Int.MAX_VALUE)) ?: subMap
                val temp = availableRange.start.minusMinutes(SEGMENT_HOURS * 30)
                start = map.lowerKey(leftBlock)?.end?.let {
                    if (it.isAfter(temp)) it else temp
                } ?: temp // failsafe
                end = availableRange.start
            } else if (availableRange.end.isBefore(rightBound)) {
                // The available data range is cut off on the right side -> generating bounds to the right
                start = availableRange.end
                end = availableRange.end.plusMinutes(SEGMENT_HOURS * 30)
                // Shortens the request so it ends where the next known block begins.
                val nextBlock = map.higherKey(EpgRange(availableRange.end, availableRange.end, 0, Int.MAX_VALUE))
                if (nextBlock?.start?.isBefore(end) == true) end = nextBlock.start
            } else {
                // There is no data missing to the left or to the right (from the selected range to the max range)
                // Return null
            }
        }
        Timber.d("#epg #cache $location generated range ${start?.toString("d.M. HH:mm")} - ${end?.toString("d.M. HH:mm")}")

        return if (start != null && end != null) {
            val range = prepareRange(EpgRange(start, end, 0, Int.MAX_VALUE))
            // Returns null for an empty span or when the flooring collapses the range onto a key
            // already in the map.
            if (!start.isEqual(end) && !map.containsKey(range)) range else null
        } else null
    }

}
