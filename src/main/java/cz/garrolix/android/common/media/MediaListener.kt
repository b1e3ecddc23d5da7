/*
 * Callbacks through which a player reports playback state changes, errors and session expiry.
 */
package cz.garrolix.android.common.media

interface MediaListener {
    fun onPlaybackStart()
    fun onPrepared()
    fun onPaused()
    fun onBuffering()
    fun onIdle()
    fun onCompletion()
    fun onError(error: MediaListenerError)
    fun onSessionExpired()
}
