/*
 * Drives CollectorApi against a local StubServer and decodes what arrives. Each posted message has
 * a Base64 "message" whose JSON "data" array holds the flows. The cases cover flows held until
 * server time is synchronised, and sending when the queue fills or a callback is given. They also
 * cover periodic sending, a disabled collector and an error status. One case checks the AppWatch
 * segments built from playback events. The wait helpers idle the main looper while real time
 * passes, because the callbacks arrive on the main thread after the server answers.
 */
package cz.garrolix.android.collector

import android.os.Looper
import cz.garrolix.android.collector.model.CollectorInfo
import cz.garrolix.android.collector.model.Flow
import cz.garrolix.android.collector.reporter.AppWatchBuilder
import cz.garrolix.android.collector.reporter.PlaybackEventToAppWatchConverter
import cz.garrolix.android.collector.reporter.PlaybackReporter
import cz.garrolix.android.collector.reporter.ReporterPlaybackEvent
import cz.garrolix.android.collector.reporter.ReporterPlaybackInfo
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.stubserver.StubServer
import java.util.Base64
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** How the collector queues flows and when it sends them to the collector server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CollectorApiTest {
    /**
     * A new server starts for each test instance and is stopped in stop.
     */
    private val server = StubServer().start()
    private val timeUtil = TimeUtil()
    private val collector = CollectorApi(TimeInfo(timeUtil), false)

    @After
    fun stop() {
        // Scheduled sending is cancelled before the server goes away.
        collector.cancelSendingReport()
        server.stop()
    }

    /**
     * The first CollectorInfo argument is the enabled flag, and the URL points at the server's
     * collector path.
     */
    private fun start(enabled: Boolean = true) = collector.setCollector(
        CollectorInfo(enabled, null, server.baseUrl + StubServer.COLLECTOR_PATH, "app", "client", "secret")
    )

    /**
     * Until this runs, flows wait in the queue, as the first test shows.
     */
    private fun syncTime() = timeUtil.synchronizeTime(DateTime.now(), DateTimeZone.UTC)

    private fun flow(name: String = Flow.APP_WATCH) = Flow(name, null)

    /** Runs the main looper until [done] holds or [waitMs] have passed. */
    private fun waitUntil(waitMs: Long = 5000, done: () -> Boolean) {
        // The deadline uses wall-clock time, because the posts go out over real sockets.
        val deadline = System.currentTimeMillis() + waitMs
        while (!done() && System.currentTimeMillis() < deadline) {
            // idle runs tasks posted to the main looper, and the sleep gives background work time
            // to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The flows of each message the server got, after waiting until it has [count] of them. */
    private fun received(count: Int, waitMs: Long = 5000): List<List<JSONObject>> {
        // A timeout is not an error, so received(1, waitMs = 300) returns an empty list when
        // nothing arrived.
        waitUntil(waitMs) { server.state.collectorMessages().size >= count }
        // Each message is expected to be a map with a Base64 string under "message".
        return server.state.collectorMessages().map { message ->
            val encoded = (message as Map<*, *>)["message"] as String
            val data = JSONObject(String(Base64.getDecoder().decode(encoded))).getJSONArray("data")
            (0 until data.length()).map { data.getJSONObject(it) }
        }
    }

    @Test
    fun flowsWaitForServerTimeAndGoOutTogetherOnceTheQueueIsFull() {
        start()
        repeat(25) { collector.processMessage(flow()) }
        // Without synchronised time, the 25 flows stay queued and nothing arrives within 300 ms.
        assertEquals(0, received(1, waitMs = 300).size)

        syncTime()
        collector.processMessage(flow(Flow.DEVICE_STATUS))
        val first = received(1).single()
        // The DEVICE_STATUS flow goes out with the 25 held ones, 25 + 1 = 26, each carrying a time
        // once synced.
        assertEquals(26, first.size)
        assertTrue(first.all { it.has("time") })

        // The sent flows left the queue: 19 more stay queued, a flow with a callback goes at once.
        repeat(19) { collector.processMessage(flow()) }
        var result: Boolean? = null
        collector.processMessage(flow(Flow.SEARCH_CLEAR)) { result = it }
        val second = received(2)[1]
        // 19 queued flows plus the callback flow make 20, with SEARCH_CLEAR last.
        assertEquals(20, second.size)
        assertEquals(Flow.SEARCH_CLEAR, second.last().getString("flow"))
        // The callback follows the server's answer on the main thread.
        waitUntil { result != null }
        // The callback reports true for a post the server accepted.
        assertEquals(true, result)
    }

    @Test
    fun disabledCollectorSendsNothing() {
        start(enabled = false)
        syncTime()
        repeat(20) { collector.processMessage(flow()) }
        var result: Boolean? = null
        // The callback has already run when sendPendingMessages returns, reporting true although
        // nothing is posted.
        assertTrue(collector.sendPendingMessages { result = it })
        assertEquals(true, result)
        assertEquals(0, received(1, waitMs = 300).size)
    }

    @Test
    fun queuedFlowsAreSentEveryReportPeriod() {
        // Short delay and period make the periodic send happen well within the 5 s wait.
        collector.reportDelayMs = 100
        collector.reportPeriodMs = 100
        syncTime()
        start()
        collector.processMessage(flow())
        // Each period sends whatever is queued, here a single flow per message.
        assertEquals(1, received(1).single().size)
        collector.processMessage(flow())
        assertEquals(1, received(2)[1].size)
    }

    @Test
    fun aCollectorErrorStatusFailsThePost() {
        // The path "missing" is not the collector path, so the server answers with an error
        // status.
        collector.setCollector(CollectorInfo(true, null, server.baseUrl + "missing", "app", "client", "secret"))
        syncTime()
        var result: Boolean? = null
        collector.processMessage(flow()) { result = it }
        waitUntil { result != null }
        // A failed post reports false to the callback.
        assertEquals(false, result)
    }

    @Test
    fun aTimeoutAfterResumeReportsThePlayedTime() {
        // Checks the converter alone, with no network. Start, a pause after 30000, a resume after
        // 5000, then a timeout after 10000 yield one play segment. That segment's duration is the
        // 10000 passed with the timeout, not the 100000 position the timeout event carries.
        val converter = PlaybackEventToAppWatchConverter(AppWatchBuilder())
        val info = ReporterPlaybackInfo.Broadcast(PlaybackReporter.Mode.LIVE, "ct1", "ev1", 1000, 4600)
        converter.createAppWatchListFromEvent(info, ReporterPlaybackEvent.Start("ces", 60000), 0, 60000)
        converter.createAppWatchListFromEvent(info, ReporterPlaybackEvent.Pause(90000), 30000, 60000)
        converter.createAppWatchListFromEvent(info, ReporterPlaybackEvent.Resume(90000), 5000, 60000)
        val played = converter.createAppWatchListFromEvent(info, ReporterPlaybackEvent.Timeout(100000), 10000, 60000).single()
        assertEquals(listOf("play", 10000L), listOf(played.action, played.duration))
    }

    @Test
    fun playbackReportsDescribeEachClosedSegment() {
        // A separate instance, built with true as the second argument, is used for the reporter.
        val sending = CollectorApi(TimeInfo(timeUtil), true)
        sending.setCollector(CollectorInfo(true, null, server.baseUrl + StubServer.COLLECTOR_PATH, "app", "client", "secret"))
        syncTime()
        val reporter = PlaybackReporter(sending, PlaybackEventToAppWatchConverter(AppWatchBuilder()), true)
        // Fixes the elapsed time the reporter uses, so the paused segment lasts exactly 5000.
        reporter.timeSinceLastReportTest = 5000
        val info = ReporterPlaybackInfo.Broadcast(PlaybackReporter.Mode.LIVE, "ct1", "ev1", 1000, 4600)

        reporter.report(info, ReporterPlaybackEvent.Start("ces", 60000))
        reporter.report(info, ReporterPlaybackEvent.Pause(90000))
        reporter.report(info, ReporterPlaybackEvent.Resume(90000))
        // Cancelled so that no periodic send adds a third message to the two expected ones.
        sending.cancelSendingReport()

        // Each of the two messages carries exactly one flow.
        val watches = received(2).map { it.single() }
        assertTrue(watches.all { it.getString("flow") == Flow.APP_WATCH })
        // The two posts may arrive in either order.
        val byAction = watches.map { it.getJSONObject("data") }.associateBy { it.getString("action") }
        val played = byAction.getValue("play")
        // The expected duration 30000 equals the pause position 90000 minus the start position
        // 60000. position is the start position, and reportReason names the pause that closed the
        // segment.
        assertEquals(
            listOf("play", "live", 30000L, "pause", "channel", "ct1", "ev1", 1000L, 60000L, "ces"),
            listOf(played.getString("action"), played.getString("mode"), played.getLong("duration"),
                played.getString("reportReason"), played.getString("type"), played.getString("content"),
                played.getString("channelEvent"), played.getLong("channelEventStart"), played.getLong("position"),
                played.getString("audioLanguage"))
        )
        // A paused live segment counts as time shift and lasts the time since the last report.
        val paused = byAction.getValue("pause")
        // The segment position 90000 is where playback paused and resumed, and reportReason names
        // the resume.
        assertEquals(listOf("pause", "timeshift", 5000L, "play", 90000L),
            listOf(paused.getString("action"), paused.getString("mode"), paused.getLong("duration"),
                paused.getString("reportReason"), paused.getLong("position")))
    }
}
