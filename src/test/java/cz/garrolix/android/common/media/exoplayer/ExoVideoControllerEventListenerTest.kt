/*
 * Calls ExoVideoControllerEventListener directly with player states and playback errors, with no
 * player behind it, and records each MediaListener callback as a short string in events. The first
 * constructor lambda is asked whether prepared should still be reported, and the second runs once
 * it has been, so a second READY state yields only start. Errors are sorted by their cause: an
 * HTTP 401 ends the session, while a DRM session failure and any other failure reach onError as
 * different MediaListenerError types.
 */
package cz.garrolix.android.common.media.exoplayer

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.drm.DrmSession
import cz.garrolix.android.common.media.MediaListener
import cz.garrolix.android.common.media.MediaListenerError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExoVideoControllerEventListenerTest {

    private val events = mutableListOf<String>()
    private val mediaListener = object : MediaListener {
        override fun onPlaybackStart() { events += "start" }
        override fun onPrepared() { events += "prepared" }
        override fun onPaused() { events += "paused" }
        override fun onBuffering() { events += "buffering" }
        override fun onIdle() { events += "idle" }
        override fun onCompletion() { events += "completion" }
        // The simple class name is enough to tell the error types apart in the recorded list.
        override fun onError(error: MediaListenerError) { events += "error:${error.javaClass.simpleName}" }
        override fun onSessionExpired() { events += "expired" }
    }

    /**
     * onPlayerStateChanged is the deprecated listener form that takes playWhenReady and the state
     * together.
     */
    @Suppress("DEPRECATION")
    @Test
    fun `player states reach the listener, prepared once per media`() {
        var prepared = false
        val listener = ExoVideoControllerEventListener({ !prepared }, { prepared = true })
        listener.mediaListener = mediaListener

        listener.onPlayerStateChanged(true, Player.STATE_BUFFERING)
        listener.onPlayerStateChanged(true, Player.STATE_READY)
        listener.onPlayerStateChanged(true, Player.STATE_READY)
        listener.onPlayerStateChanged(true, Player.STATE_ENDED)
        listener.onPlayerStateChanged(false, Player.STATE_IDLE)

        // Trace: BUFFERING gives buffering; the first READY gives prepared, then start, and sets
        // prepared; the second READY gives only start; ENDED gives completion; IDLE gives idle
        // even with playWhenReady false.
        assertEquals(listOf("buffering", "prepared", "start", "start", "completion", "idle"), events)
    }

    @Test
    fun `errors are told apart`() {
        // Prepared is never reported here; only the error callbacks matter in this test.
        val listener = ExoVideoControllerEventListener({ false })
        listener.mediaListener = mediaListener
        val unauthorized = HttpDataSource.InvalidResponseCodeException(
            401, null, null, emptyMap(), DataSpec.Builder().setUri("http://127.0.0.1").build(), ByteArray(0)
        )

        listener.onPlayerError(PlaybackException("http", unauthorized, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS))
        listener.onPlayerError(PlaybackException("drm", DrmSession.DrmSessionException(RuntimeException("key"), PlaybackException.ERROR_CODE_DRM_UNSPECIFIED), PlaybackException.ERROR_CODE_DRM_UNSPECIFIED))
        listener.onPlayerError(PlaybackException("other", IllegalStateException(), PlaybackException.ERROR_CODE_UNSPECIFIED))

        assertEquals(listOf("expired", "error:DrmPlaybackFailure", "error:ExoPlayerFailure"), events)
    }
}
