/*
 * Collects broadcast times of viewed content frames in a sorted set and groups them into
 * continuous segments, so subclasses can tell watched content from skipped content. Each new time
 * added by sendTrackingEvents triggers the subclass check, which reads the segments and the
 * trigger flags kept here.
 */
package cz.garrolix.android.vast.exoplayer.frames_manager

import java.util.SortedSet
import java.util.TreeSet

import org.joda.time.DateTime

/**
 * Receives viewed content frame times and checks whether content was really viewed and
 * not skipped by user.
 */
abstract class BaseViewedFramesManager {

    protected var firstFrameTriggered = false
    protected var firstSecondTriggered = false

    protected val viewedFrames = sortedSetOf<Long>()

    /**
     * Frames 0, 40, 80, 300, 340 give [0, 80] and [300, 340], since 300 jumps more than the
     * tolerance past 80; a single isolated frame forms no segment.
     */
    protected fun computeContinuousSegments(): SortedSet<Segment> {
        val result = sortedSetOf<Segment>()
        var i: Long? = null
        var j: Long? = null
        for (l in viewedFrames) {
            if (i == null) i = l
            if (j == null) j = l
            if (l-j > FRAME_TIME_TOLERANCE_MS) {
                if (i != j) {
                    result.add(Segment(i,j)) // segment finished by a gap above the tolerance
                }
                i = l
            }
            if (l == viewedFrames.last() && i != l) {
                result.add(Segment(i,l)) // end of viewed frames
            }
            j = l
        }
        return result
    }

    protected abstract fun checkPercentViewed()
    protected abstract fun computeTotalViewedTimeMs(): Long?

    fun sendTrackingEvents(broadcastTime: DateTime) {
        // Repeated times are ignored, so the check runs once per distinct frame.
        if (viewedFrames.contains(broadcastTime.millis)) return
        viewedFrames.add(broadcastTime.millis)
        checkPercentViewed()
    }

    interface BaseViewedFramesListener {
        fun onFirstFramePlayed()
        fun onFirstSecondPlayed()
    }

    protected data class Segment(
            val startMs: Long,
            val endMs: Long
    ) : Comparable<Segment> {
        val durationMs = endMs - startMs
        override fun compareTo(other: Segment): Int {
            return startMs.compareTo(other.startMs)
        }
    }
}
