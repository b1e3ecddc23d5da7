/*
 * Exposes the media session to dependency injection as one application-wide instance, and hands
 * every call and the token callback straight to a MediaSessionManagerApi21 built from the
 * application context. Callers attach a MediaControllerListener first. They then call setup for
 * each playback, connect or disconnect UI button handling, push state updates and finally release.
 */
package cz.garrolix.android.common.media.controller.session

import android.content.Context
import android.media.session.MediaSession

import cz.garrolix.android.common.media.model.Playback

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MediaSessionManager @Inject constructor(@ApplicationContext appContext: Context) :
    MediaSessionManagerContract {

    private val mediaSessionManager: MediaSessionManagerApi21? = MediaSessionManagerApi21(appContext)

    /**
     * Reads and writes go to the delegate, so the callback is stored only there.
     */
    override var onMediaSessionTokenUpdated: ((MediaSession.Token?) -> Unit)?
        get() = mediaSessionManager?.onMediaSessionTokenUpdated
        set(value) {
            mediaSessionManager?.onMediaSessionTokenUpdated = value
        }

    override fun connectMediaComponentListener(listener: MediaControllerListener) {
        mediaSessionManager?.connectMediaComponentListener(listener)
    }

    override fun setup(playback: Playback, isPlayerRemote: Boolean) {
        mediaSessionManager?.setup(playback, isPlayerRemote)
    }

    override fun release() {
        mediaSessionManager?.release()
    }

    override fun connectUI(buttonCallback: ButtonCallback) {
        mediaSessionManager?.connectUI(buttonCallback)
    }

    override fun disconnectUI() {
        mediaSessionManager?.disconnectUI()
    }

    override fun updateSessionState() {
        mediaSessionManager?.updateSessionState()
    }

    interface ButtonCallback {
        fun onPause()

        fun onPlay()
    }

    /**
     * Adds the state query that the session uses for its periodic and on-demand updates.
     */
    interface MediaControllerListener : ButtonCallback {
        fun onStateDataRequested(): MediaSessionStateData
    }

}
