/*
 * Operations shared by the injectable manager and its delegate: listener and UI callback wiring,
 * session setup and release, state pushes, and a token-change callback.
 */
package cz.garrolix.android.common.media.controller.session

import android.media.session.MediaSession

import cz.garrolix.android.common.media.model.Playback

internal interface MediaSessionManagerContract {
    fun connectMediaComponentListener(listener: MediaSessionManager.MediaControllerListener)
    fun setup(playback: Playback, isPlayerRemote: Boolean)
    fun release()
    fun connectUI(buttonCallback: MediaSessionManager.ButtonCallback)
    fun disconnectUI()
    fun updateSessionState()

    var onMediaSessionTokenUpdated: ((MediaSession.Token?) -> Unit)?
}
