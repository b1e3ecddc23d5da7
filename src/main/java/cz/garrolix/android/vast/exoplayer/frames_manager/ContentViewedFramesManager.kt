/*
 * Concrete frame manager for content that reports the first viewed frame and the first full second
 * of watched time, each once, until clear resets both flags and the frames.
 */
package cz.garrolix.android.vast.exoplayer.frames_manager

class ContentViewedFramesManager(private val contentViewedFramesListener: ContentViewedFramesListener) : BaseViewedFramesManager() {

    override fun checkPercentViewed() {
        val viewedTotalDuration = computeTotalViewedTimeMs()

        if (!firstFrameTriggered) {
            contentViewedFramesListener.onFirstFramePlayed()
            firstFrameTriggered = true
        }

        // The total counts only segment lengths, so skipped gaps add nothing; frames from 0 to
        // 1000 spaced at most 100 ms apart fire here.
        if (viewedTotalDuration >= 1000 && !firstSecondTriggered) {
            contentViewedFramesListener.onFirstSecondPlayed()
            firstSecondTriggered = true
        }
    }

    override fun computeTotalViewedTimeMs(): Long {
        var result = 0L
        computeContinuousSegments().forEach {
            result += it.durationMs
        }
        return result
    }

    fun clear() {
        viewedFrames.clear()
        firstFrameTriggered = false
        firstSecondTriggered = false
    }

    interface ContentViewedFramesListener : BaseViewedFramesManager.BaseViewedFramesListener
}
