/*
 * Tests the time-shift and live playback models on a playable whose channel and programme are
 * dynamic proxies. The proxies return fixed values by return type, so the results depend only on
 * the time-shift windows built here. The tests cover the seek-bar offset of a programme's actual
 * start inside the window and the URL made when a live playback becomes time-shift. They also
 * check that a clone's start position is independent of the original's.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.media.extensions.getActualStartTimeOffset
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.entities.playable.PlayableConverter
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PlayableLiveDataProvider
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.TimeShift
import java.lang.reflect.Proxy
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TsPlaybackTest {

    private val start = DateTime(2026, 12, 14, 20, 0)

    /**
     * Answers every interface method by its return type: false, 0, 0L, "id1" for any string, the
     * fixed start for any DateTime, and null otherwise. Every proxied channel or programme
     * therefore reports the same ids and times without a hand-written fake.
     */
    private inline fun <reified T> proxy(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            String::class.java -> "id1"
            DateTime::class.java -> start
            else -> null
        }
    } as T

    private val timeInfo = TimeInfo(TimeUtil())

    private val provider = object : PlayableLiveDataProvider {
        override fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime) = proxy<Program>()
    }

    private val playable = PlayableFactory(provider, false, timeInfo).createTsPlayable(proxy<Channel>(), proxy<Program>())

    /**
     * Only the programme's actual start varies; the window always opens at the fixed start with
     * length 3600 and the same stream URL.
     */
    private fun playback(actualStart: DateTime) =
        TsPlayback(playable, TimeShift(start, 3600, actualStart, null, "http://127.0.0.1/ts.m3u8", null))

    @Test
    fun `a time-shift playback begins the seek bar at the programme's actual start within the window`() {
        // An actual start 5 minutes into the window gives 5 × 60 000 = 300 000 ms. An actual start
        // equal to the window start gives no offset. One 61 minutes in, past the end of the
        // window, also gives none.
        assertEquals(300_000, getActualStartTimeOffset(playback(start.plusMinutes(5))))
        assertNull(getActualStartTimeOffset(playback(start)))
        assertNull(getActualStartTimeOffset(playback(start.plusMinutes(61))))
    }

    @Test
    fun `a live playback with a cache suffix keeps it once when turned into time-shift`() {
        val live = LivePlayback(PlayableFactory(provider, false, timeInfo).createLivePlayable(proxy<Channel>()))
        live.timeShift = TimeShift(start, 3600, null, null, "http://127.0.0.1/ts.m3u8", null)
        // The suffix "3" must appear exactly once in the converted URL, as cache=3, followed by
        // position=0.
        live.urlSuffix = "3"

        assertEquals("http://127.0.0.1/ts.m3u8&cache=3&position=0",
            live.convertToTsPlayback(PlayableConverter(false, timeInfo, provider))?.getPlaybackUrl())
    }

    @Test
    fun `moving a cloned playback's start position leaves the original where it was`() {
        val original = playback(start)
        // Only the clone is moved to 60 000 ms; the original must still report 0.
        original.clone().startPositionMs = 60_000

        assertEquals(0L, original.startPositionMs)
    }
}
