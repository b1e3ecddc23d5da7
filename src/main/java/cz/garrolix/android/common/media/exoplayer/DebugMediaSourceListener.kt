/*
 * Turns each completed media load into a bitrate sample. The span between the load's media start
 * and end times, together with the bytes loaded, gives bits per second. Each sample is stored in
 * the shared chunk cache, which the controller clears for each new stream and queries by playback
 * position.
 */
package cz.garrolix.android.common.media.exoplayer

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import cz.garrolix.android.videoinfo.ChunkInfo
import cz.garrolix.android.videoinfo.ChunkInfoCache
import javax.inject.Inject

class DebugMediaSourceListener @Inject constructor(
        private val chunkInfoCache: ChunkInfoCache
): MediaSourceEventListener {

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
                                 loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {

        val chunkStartSec = mediaLoadData.mediaStartTimeMs
        val chunkEndSec = mediaLoadData.mediaEndTimeMs
        val bytes = loadEventInfo.bytesLoaded
        // Loads without media times report C.TIME_UNSET, a negative value, and are dropped here.
        if (chunkStartSec < 0 || chunkEndSec <= 0)
            return

        // Integer division gives whole seconds: a start of 2000 and an end of 6000 give 4, and
        // 1,000,000 bytes then give 250,000 × 8 = 2,000,000 bits per second. Chunks shorter than
        // one second give 0 and are not stored.
        val durationSec = (chunkEndSec - chunkStartSec) / 1000
        if (bytes > 0 && durationSec > 0) {
            val bps = (bytes / durationSec) * 8
            val chunkInfo = ChunkInfo(chunkStartSec, chunkEndSec, bps)
            chunkInfoCache.add(chunkInfo)
        }
    }

    fun clearChunkInfoCache() {
        chunkInfoCache.clear()
    }

    fun getChunkInfo(timeMs: Long): ChunkInfo? {
        return chunkInfoCache.getChunkInfo(timeMs)
    }
}
