/*
 * Drives AdViewedFramesManager with an ad running from 0 to 30 s that may be skipped after 5 s. A
 * listener records each skip countdown value and the milestone callbacks the tests check. The
 * first test feeds frame times 40 ms apart and checks the countdown and the first-second event. It
 * also checks that jumping ahead adds no viewed time. The second test checks that after clear, the
 * next ad starting at 0 raises no rewind.
 */
package cz.garrolix.android.vast.exoplayer.frames_manager

import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastClientAd
import cz.garrolix.android.vast.model.VastEvent
import cz.garrolix.android.vast.model.VastIcon
import cz.garrolix.android.vast.model.VastMode
import org.joda.time.DateTime
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdViewedFramesManagerTest {

    private val ad = VastAd("a1", null, DateTime(0), DateTime(30_000), Duration.standardSeconds(5), emptyList(), emptyList(),
        null, null, null, VastMode.PRIMA, null, emptyList(), null, null, null)
    private val skipTimes = mutableListOf<Double?>()
    private val events = mutableListOf<String>()
    private val manager = AdViewedFramesManager(object : AdViewedFramesManager.AdViewedFramesListener {
        override fun getClientAds(): Map<String, List<VastClientAd>> = emptyMap()
        override fun getCurrentAd() = ad
        override fun getCurrentClientAdIndex(): Int? = null
        override fun onFirstFramePlayed() {}
        override fun onFirstSecondPlayed() { events += "second" }
        override fun onFirstQuartilePlayed() { events += "quartile" }
        override fun onMidpointPlayed() { events += "midpoint" }
        override fun onThirdQuartilePlayed() {}
        override fun onCompletelyPlayed() {}
        override fun onProgressDurationPlayed(progressEvent: VastEvent) {}
        override fun onSkipTimeChanged(remainingSkipTimeS: Double?) { skipTimes += remainingSkipTimeS }
        override fun onRewind() { events += "rewind" }
        override fun onIconDisplayed(vastIcon: VastIcon) {}
        override fun onIconHidden(vastIcon: VastIcon) {}
    })

    @Test
    fun `the skip countdown runs down with the viewed frames and a seek past them does not count`() {
        (0L..6_000L step 40).forEach { manager.sendTrackingEvents(DateTime(it)) }

        // Only the first two reports are checked: the full 5.0 at the first frame, then 4.9.
        assertEquals(listOf(5.0, 4.9), skipTimes.take(2))
        // After 6 000 ms of frames, past the 5 s skip time, the remaining time stops at 0.0
        // instead of going negative.
        assertEquals(0.0, manager.getRemainingSkipTimeS()!!, 0.0)
        // 6 s of a 30 s ad is 20 %, under the 25 % first quartile, so only the first-second
        // milestone has fired.
        assertEquals(listOf("second"), events)

        // A jump to 20 s without the frames between adds no viewed time: no quartile is reached.
        (20_000L..20_400L step 40).forEach { manager.sendTrackingEvents(DateTime(it)) }
        // Viewed time stays near 6 s, short of the 7.5 s first quartile, although the position has
        // reached 20.4 s, beyond the 15 s midpoint.
        assertEquals(listOf("second"), events)
    }

    @Test
    fun `the next ad's first frame after a clear is no rewind`() {
        manager.onAdFramePlayed(6_000)
        manager.clear()
        // The test expects no rewind here because clear ran first, even though the position falls
        // from 6 000 ms to 0.
        manager.onAdFramePlayed(0)
        assertEquals(emptyList<String>(), events)
    }
}
