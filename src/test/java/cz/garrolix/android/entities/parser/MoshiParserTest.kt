/*
 * Parses JSON strings with MoshiParser into the models the repositories use and checks the values
 * derived while reading. The cases are a content reply with nested connections, null fields and an
 * unknown key, and a watched block without a position. They also cover a VOD entry whose flags
 * arrive as numbers and strings, a programme duration given in minutes, and a truncated reply.
 */
package cz.garrolix.android.entities.parser

import com.squareup.moshi.JsonDataException
import cz.garrolix.android.api_content.ContentDataResponse
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.entities.vod.VodEntry
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Replies of the API and the content API, parsed the way the repositories parse them.
 */
class MoshiParserTest {

    private val parser = MoshiParser()

    @Test
    fun contentReplyBecomesContentWithItsStreamAndChildren() {
        // The unknown key must be skipped, and the null actions must not fail the read.
        val reply = """{"data":{"content":{"id":"channelEvent:ct1:42","type":"channelEvent","view":"ITEM",
            "title":"News","actions":null,"start":1700000000,"end":1700001800,
            "stream":{"url":"http://x","position":90,"timeFrom":1700000000,"timeTo":1700001800},
            "showMeta":{"shortTitle":"N","ratingStars":4.5,"genres":{"nodes":[{"id":"g1","title":"Drama"}]}},
            "subItems":{"nodes":[{"id":"vodEntry:7","type":"vodEntry"}]},"unknown":{"x":1}}}}"""

        val content = parser.parse(reply, ContentDataResponse::class.java).data!!.content!!

        assertEquals("News", content.title)
        // Null actions become an empty list.
        assertEquals(emptyList<Any>(), content.actions)
        // Stream values are seconds turned into milliseconds: position 90 gives 90000, and timeTo
        // minus timeFrom is 1800 s, which gives 1800000.
        assertEquals(90_000L, content.streamPositionMs)
        assertEquals(1_800_000L, content.streamDurationMs)
        // Genre titles come from the nested nodes; with one genre the text is just Drama.
        assertEquals("Drama", content.genresAsString)
        assertEquals(4.5, content.rating!!, 0.0)
        assertEquals("vodEntry:7", content.subItems!!.nodes!!.single().id)
    }

    @Test
    fun contentWatchedWithoutPositionIsRead() {
        val reply = """{"data":{"content":{"id":"vodEntry:7","type":"vodEntry","watched":{"status":"STARTED","lastPlayed":null,"position":null}}}}"""

        val watched = parser.parse(reply, ContentDataResponse::class.java).data!!.content!!.watched!!

        assertEquals("STARTED", watched.status)
        assertNull(watched.position)
    }

    @Test
    fun vodEntryReadsItsFlagsPeopleAndDefaults() {
        val entry = parser.parse(
            """{"id":7,"hasCategories":1,"name":"Film","type":"audio","accessible":true,"parentLock":"false",
                "favorite":false,"genres":[{"id":"1","name":"Drama"}],"creators":{"actor":[{"name":"A"}]},
                "order":[],"database":"VOD"}""",
            VodEntry::class.java
        )

        // The number 1 is read as true, the lower-case type as the AUDIO constant, and the
        // creators map becomes people.
        assertTrue(entry.hasCategories)
        assertEquals(VodEntry.Type.AUDIO, entry.type)
        assertEquals("A", entry.people.actor.single().name)
        assertEquals("Drama", entry.genres.single().name)
        assertNull(entry.sourceCategory)
        // The numeric id 7 gives the content id vodEntry:7.
        assertEquals("vodEntry:7", entry.contentId)
    }

    @Test
    fun programDurationIsReadInMinutes() {
        val program = parser.parse(
            """{"eventId":"e1","channel":"ct1","startTime":"2024-01-01 10:00:00","endTime":"2024-01-01 11:30:00","duration":90}""",
            IpProgram::class.java
        )

        // The duration 90 is taken as minutes, and the JSON key channel fills channelId.
        assertEquals(Duration.standardMinutes(90), program.duration)
        assertEquals("ct1", program.channelId)
    }

    @Test(expected = JsonDataException::class)
    fun malformedReplyFailsAsJsonDataException() {
        // The object is left unclosed, and the parser must report this as JsonDataException.
        parser.parse("""{"id":"x"""", VodEntry::class.java)
    }
}
