/*
 * Fills the ChannelEpgList of one channel, a list of ChannelEpgItem values, and checks how it
 * merges programmes and which side computeUpdate asks to load. onChannelChanged resets the list to
 * loading mocks. addMissingAndHandleEdges merges sets of programmes and adds edge mocks, and
 * computeUpdate answers for a given data item. All times are whole hours counted from day.
 */
package cz.garrolix.android.repository.epg

import cz.garrolix.android.common.time.EpgEdgeInfo
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PlayableLiveDataProvider
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.IpChannel
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.entities.playbase.Program
import java.util.TreeSet
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** How one channel's EPG list merges loaded programmes and decides which side to load next. */
class ChannelEpgListTest {
    /**
     * Synchronizing to the current time in UTC keeps TimeInfo and EpgEdgeInfo in step with day.
     */
    private val timeUtil = TimeUtil().apply { synchronizeTime(DateTime.now(), DateTimeZone.UTC) }
    private val factory = PlayableFactory(object : PlayableLiveDataProvider {
        override fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime): Program? = null
    }, false, TimeInfo(timeUtil))
    /** The EPG's left edge: a week before today's midnight. */
    private val day = DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay().minusDays(7)
    private val channel = IpChannel(id = "ch1")
    private val list = ChannelEpgList(factory, EpgEdgeInfo(timeUtil), null, null, 3,
        ChannelEpgRepository.Configuration(includeEdgeMocks = true, loadingMockCount = 2, loadingMocksOnlyForNonLiveTransition = false))

    /**
     * The eventId ch1:h names a one-hour programme starting h hours after day, and the TreeSet
     * orders the programmes by Program's own comparison.
     */
    private fun programs(vararg hours: Int) = hours.mapTo(TreeSet<Program>()) {
        IpProgram(eventId = "ch1:$it", channelId = "ch1", title = "p$it", startTime = day.plusHours(it), endTime = day.plusHours(it + 1))
    }

    private fun item(hour: Int) = list.filterIsInstance<ChannelEpgItem.Data>().first { it.program.eventId == "ch1:$hour" }

    /**
     * Reduces an update to the start hours it loads from. Since day is a midnight, hourOfDay
     * equals the offset for hours under 24, and any other kind of update gives an empty list.
     */
    private fun hours(update: ChannelEpgRepository.NeedsUpdate) = when (update) {
        is ChannelEpgRepository.NeedsUpdate.Left -> listOf(update.from.startTime.hourOfDay)
        is ChannelEpgRepository.NeedsUpdate.Right -> listOf(update.from.startTime.hourOfDay)
        is ChannelEpgRepository.NeedsUpdate.Both -> listOf(update.fromLeft.startTime.hourOfDay, update.fromRight.startTime.hourOfDay)
        else -> emptyList()
    }

    @Test
    fun loadedProgrammesReplaceLoadingMocksOnceEachInStartOrder() {
        list.onChannelChanged(channel)
        assertTrue(list.all { it is ChannelEpgItem.LoadingMock })

        list.addMissingAndHandleEdges(channel, programs(11, 12))
        // Hour 11 arrives twice but appears once, and the cast in the check fails if any mock is
        // left.
        list.addMissingAndHandleEdges(channel, programs(10, 11))
        assertEquals(listOf("ch1:10", "ch1:11", "ch1:12"), list.map { (it as ChannelEpgItem.Data).program.eventId })
    }

    @Test
    fun updateIsAskedOnTheSideWhoseRunEndsBeforeAChunkOrAnEdge() {
        list.onChannelChanged(channel)
        list.addMissingAndHandleEdges(channel, programs(10, 11, 12))
        // With hours 10 to 12 loaded, both sides are missing, so loading goes left from 10 and
        // right from 12.
        assertEquals(listOf(10, 12), hours(list.computeUpdate(item(10))))

        // Three adjacent programmes to the right fill a chunk: only the left side is missing.
        list.addMissingAndHandleEdges(channel, programs(13, 14))
        assertEquals(listOf(10), hours(list.computeUpdate(item(10))))

        // Data reaching the left edge brings the edge mock: nothing more to load there.
        list.addMissingAndHandleEdges(channel, programs(0, 1))
        assertTrue(list.first() is ChannelEpgItem.EdgeMock.Left)
        // The right side still has a gap after hour 1, so loading goes on from there.
        assertEquals(listOf(1), hours(list.computeUpdate(item(0))))
    }
}
