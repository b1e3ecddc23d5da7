/*
 * Checks which window of programme data the range util reports as still missing around a given
 * time, given a sorted map of blocks already held with their states. Each test builds blocks in
 * whole hours of the current UTC day. It compares the util's answer with an expected range, or
 * with null when nothing is missing. A null state marks a block that is held but not cached, and
 * the onlyCached flag leaves such blocks out.
 */
package cz.garrolix.android.repository.epg

import cz.garrolix.android.common.time.EpgEdgeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.entities.epg.EpgRange
import java.util.TreeMap
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Which time window the EPG cache asks the server for next, given the blocks it already holds. */
class EpgRepositoryRangeUtilTest {
    /**
     * The util's clock is synchronised to now in UTC, matching today below, so both sides count
     * hours from the same midnight.
     */
    private val util = EpgRepositoryRangeUtil(EpgEdgeInfo(TimeUtil().apply { synchronizeTime(DateTime.now(), DateTimeZone.UTC) }))
    private val today = DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay()
    private val location = EpgRepository.DataLocation.TV_MEMORY

    private fun at(hours: Int, minutes: Int = 0) = today.plusHours(hours).plusMinutes(minutes)
    /**
     * Hours past 24 roll into the next day through plusHours: range(2, 26) runs from 02:00 today
     * to 02:00 tomorrow.
     */
    private fun range(fromHour: Int, toHour: Int) = EpgRange(at(fromHour), at(toHour), 0, Int.MAX_VALUE)
    /**
     * TreeMap keeps the blocks in EpgRange's natural order, the order in which the util reads
     * them.
     */
    private fun states(vararg blocks: Pair<EpgRange, EpgRepository.State?>) = TreeMap(mapOf(*blocks))

    @Test
    fun emptyCacheAsksForWholeHoursAroundTheTime() {
        // With nothing held, the answer is twelve hours on either side of 14:00, the whole hour
        // that holds 14:20.
        assertEquals(range(2, 26), util.getMissingRangeIn(at(14, 20), location, states()))
    }

    @Test
    fun missingSideOfAContiguousBlockIsAskedFor() {
        val cached = range(10, 16) to EpgRepository.State.CACHED
        // Half a segment to the left of 14:00 is missing: the window ends where the block starts.
        assertEquals(range(4, 10), util.getMissingRangeIn(at(14, 20), location, states(cached)))

        // A touching block extends the contiguous data to 06:00, so the right side is asked for;
        // counted only when cached, it leaves the left gap open again.
        val loading = range(6, 10) to null
        assertEquals(range(16, 22), util.getMissingRangeIn(at(14, 20), location, states(cached, loading)))
        assertEquals(range(4, 10), util.getMissingRangeIn(at(14, 20), location, states(cached, loading), onlyCached = true))
    }

    @Test
    fun gapBetweenBlocksIsFilledAndFullCoverageAsksNothing() {
        val before = range(0, 6) to EpgRepository.State.CACHED
        val after = range(12, 18) to EpgRepository.State.CACHED
        assertEquals(range(6, 12), util.getMissingRangeIn(at(8, 30), location, states(before, after)))
        assertNull(util.getMissingRangeIn(at(14, 20), location, states(range(0, 24) to EpgRepository.State.CACHED)))
    }
}
