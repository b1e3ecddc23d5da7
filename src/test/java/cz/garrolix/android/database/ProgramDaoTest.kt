/*
 * Runs the program, channel id, EPG range and translation cache DAOs against an in-memory SQLite
 * Room database, closed after each test. Program queries are checked by time range with channel
 * type, which needs the channel id rows, and with a list of channel ids. Other tests prune
 * programs outside a range and find neighbours of an event. Repeated range and translation inserts
 * keep one row each, and a stored range is found when it encloses a visible area.
 */
package cz.garrolix.android.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import cz.garrolix.android.entities.epg.ChannelId
import cz.garrolix.android.entities.epg.EpgRange
import cz.garrolix.android.entities.personigo.TranslationCacheItem
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.IpGenre
import cz.garrolix.android.entities.playbase.IpProgram
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The EPG cache tables of AppDatabase on SQLite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProgramDaoTest {

    /**
     * Main-thread queries are allowed so the blocking Rx reads and the runBlocking suspend reads
     * run straight on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    private val start = DateTime(2024, 1, 1, 10, 0)

    /**
     * Each program lasts one hour, starting the given number of hours after the fixed start, and
     * carries one genre so the genre list is stored and read back.
     */
    private fun program(id: String, channel: String, hour: Int) = IpProgram(
        eventId = id, channelId = channel, title = id,
        startTime = start.plusHours(hour), endTime = start.plusHours(hour + 1),
        genres = listOf(IpGenre("1", "News"))
    )

    @After
    fun close() = db.close()

    @Test
    fun programsAreFoundByRangeChannelAndChannelType() {
        db.channelIdDao().insertAll(listOf(ChannelId("tv1", Channel.ChannelType.TV), ChannelId("r1", Channel.ChannelType.RADIO)))
        db.programDao().insertAll(listOf(program("a", "tv1", 0), program("b", "r1", 0), program("c", "tv1", 5)))
        // The range covers the first two hours: programs "a" and "b" at hour 0 fall inside, and
        // "c" at hour 5 falls outside.
        val range = start.millis to start.plusHours(2).millis

        // The channel type comes from the channel id rows inserted above, and only "r1" is RADIO,
        // so only "b" matches.
        val radio = db.programDao().getProgramsInRange("RADIO", range.first, range.second).blockingGet()
        // The suspend overload filters by channel list; "tv1" holds "a" and "c", but "c" lies
        // outside the range.
        val tv = runBlocking { db.programDao().getProgramsInRange(range.first, range.second, listOf("tv1")) }

        assertEquals(listOf("b"), radio.map { it.eventId })
        assertEquals(listOf("a"), tv.map { it.eventId })
        assertEquals("News", tv.single().genres.single().name)
        // The start time must survive the round trip through milliseconds unchanged.
        assertEquals(start.millis, tv.single().startTime.millis)
    }

    @Test
    fun clearOutsideRangeKeepsOnlyOverlappingPrograms() {
        db.programDao().insertAll(listOf(program("a", "tv1", 0), program("c", "tv1", 5)))

        // The kept window runs from hour 4 to hour 8, so "a" (hours 0–1) is deleted and "c" (hours
        // 5–6) overlaps and stays.
        db.programDao().clearOutsideRange(start.plusHours(4).millis, start.plusHours(8).millis)

        // The range from 0 to Long.MAX_VALUE reads every remaining row.
        assertEquals(listOf("c"), db.programDao().getProgramsInRange(0, Long.MAX_VALUE).blockingGet().map { it.eventId })
    }

    @Test
    fun previousAndNextProgramsAreFoundAroundAnEvent() {
        db.programDao().insertAll(listOf(program("a", "tv1", 0), program("b", "tv1", 1), program("c", "tv1", 2)))

        // With a count of 1, "b" at hour 1 yields only its nearest neighbour on each side of the
        // same channel.
        assertEquals(listOf("a"), db.programDao().getPreviousPrograms("b", "tv1", 1).blockingGet().map { it.eventId })
        assertEquals(listOf("c"), db.programDao().getNextPrograms("b", "tv1", 1).blockingGet().map { it.eventId })
    }

    @Test
    fun rangesAndTranslationsAreStoredOnce() {
        val range = EpgRange(start, start.plusHours(3), 0, 10)
        // The same range is inserted twice, and two translations share key "OK" and language "cs";
        // one range remains, and the later value "B" wins.
        db.epgRangeDao().insert(range)
        db.epgRangeDao().insert(range)
        db.translationCacheDao().insertAll(listOf(TranslationCacheItem("OK", "cs", "A"), TranslationCacheItem("OK", "cs", "B")))

        assertEquals(listOf(range), db.epgRangeDao().getAll().blockingGet())
        assertEquals(listOf("B"), db.translationCacheDao().getAll("cs").blockingGet().map { it.value })
    }

    @Test
    fun rangeEnclosingTheVisibleAreaIsFound() {
        val range = EpgRange(start, start.plusHours(6), 0, 20)
        db.epgRangeDao().insert(range)

        // The visible area, hours 2 to 4 with 5 to 10, lies inside the stored range of hours 0 to
        // 6 with 0 to 20.
        val found = db.epgRangeDao().getAllRangesInVisibleArea(start.plusHours(2).millis, start.plusHours(4).millis, 5, 10)

        assertEquals(listOf(range), found.blockingGet())
    }
}
