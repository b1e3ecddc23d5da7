/*
 * Tracks the Google Cast session for the app and forwards its lifecycle to a player and to
 * optional callbacks. init() must run first: it builds the single SessionManagerListener and
 * obtains the CastContext. Until then castContext stays null, so the resume, pause and terminate
 * hooks do nothing and isCasting reports false. onChromecastResumed and onChromecastPaused add and
 * remove that same listener instance. The listener sends started or resumed sessions to the
 * player's remote media client and the connected callback, and sends ended or failed sessions to
 * the disconnected callback and a player clear.
 */
package cz.garrolix.android

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.SessionManagerListener

import cz.garrolix.android.chromecast.player.ChromecastPlayer

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import timber.log.Timber

/**
 * Handle Chromecast related logic here
 */

@Singleton
class ChromecastHandler @Inject constructor(
    val chromecastPlayer: ChromecastPlayer,
    private val mCastContextProvider: Provider<CastContext>
) {

    /**
     * Created once and then reused, so the instance removed in onChromecastPaused is the one added
     * in onChromecastResumed.
     */
    private var _sessionManagerListener: SessionManagerListener<CastSession>? = null
    /**
     * Null until init() runs; every use goes through a safe call, so before init the session hooks
     * silently skip.
     */
    var castContext: CastContext? = null
        private set

    // reference for when chromecast is connected or disconnected
    private var castSession: CastSession? = null

    // callback for chromecast connected activity
    var chromecastConnectedCallback: ChromecastConnectedCallback? = null

    // callback for chromecast disconnected activity
    var chromecastDisconnectedCallback: ChromecastDisconnectedCallback? = null

    // callback for chromecast session ending activity
    var chromecastSessionEndingCallback: ChromecastSessionEndingCallback? = null

    interface ChromecastConnectedCallback {

        /**
         * called when the Chromecast is connected
         */
        fun onChromecastConnected(active: Boolean)
    }

    interface ChromecastDisconnectedCallback {

        fun onChromecastDisconnected()
    }

    interface ChromecastSessionEndingCallback {

        fun onChromecastSessionEnding()
    }

    private val sessionManagerListener: SessionManagerListener<CastSession>?
        get() {
            createSessionManagerListenerIfNeeded()
            return _sessionManagerListener
        }

    private fun createSessionManagerListenerIfNeeded() {
        if (_sessionManagerListener != null) {
            return
        }

        // Maps the Cast session lifecycle onto two outcomes: started and resumed count as
        // connected, while ended, resume failed and start failed count as disconnected. Starting,
        // resuming and suspended are only logged, and ending fires the session-ending callback
        // while the session still exists.
        this._sessionManagerListener = object : SessionManagerListener<CastSession> {
            override fun onSessionEnded(session: CastSession, error: Int) {
                Timber.d("#ChromecastHandler onSessionEnded")
                onApplicationDisconnected()
            }

            override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
                Timber.d("#ChromecastHandler onSessionResumed")
                onApplicationConnected(session)
            }

            override fun onSessionResumeFailed(session: CastSession, error: Int) {
                Timber.d("#ChromecastHandler onSessionResumeFailed")
                onApplicationDisconnected()
            }

            override fun onSessionStarted(session: CastSession, sessionId: String) {
                Timber.d("#ChromecastHandler onSessionStarted")
                onApplicationConnected(session)
            }

            override fun onSessionStartFailed(session: CastSession, error: Int) {
                Timber.d("#ChromecastHandler onSessionStartFailed")
                onApplicationDisconnected()
            }

            override fun onSessionStarting(session: CastSession) {
                Timber.d("#ChromecastHandler onSessionStarting")
            }

            override fun onSessionEnding(session: CastSession) {
                Timber.d("#ChromecastHandler onSessionEnding")
                chromecastSessionEndingCallback?.onChromecastSessionEnding()
            }

            override fun onSessionResuming(session: CastSession, sessionId: String) {
                Timber.d("#ChromecastHandler onSessionResuming")
            }

            override fun onSessionSuspended(session: CastSession, reason: Int) {
                Timber.d("#ChromecastHandler onSessionSuspended")
            }

            // Stores the session and hands its RemoteMediaClient to the player before notifying
            // the callback, so the callback can already control playback through chromecastPlayer.
            private fun onApplicationConnected(castSession: CastSession) {
                Timber.i("#ChromecastHandler onApplicationConnected")
                this@ChromecastHandler.castSession = castSession
                chromecastPlayer.setRemoteMediaClient(castSession.remoteMediaClient)
                Timber.d(
                    "RemoteMediaClient mediaInfo ${
                        this@ChromecastHandler.castSession?.remoteMediaClient?.mediaInfo
                    }"
                )

                // The callback is always invoked twice in a row on every connect: with true the
                // receiver moves playback to the session, with false it then refreshes its menu.
                chromecastConnectedCallback?.onChromecastConnected(true)
                chromecastConnectedCallback?.onChromecastConnected(false)
            }

            // Notifies the disconnected callback before clearing the player, so the callback still
            // sees the player's last remote state.
            private fun onApplicationDisconnected() {
                Timber.d("#ChromecastHandler onApplicationDisconnected")
                chromecastDisconnectedCallback?.onChromecastDisconnected()
                chromecastPlayer.clear()
            }
        }
    }

    /**
     * True while the Cast state is CONNECTED or CONNECTING, and false otherwise, including before
     * init() has set castContext.
     */
    val isCasting: Boolean
        get() {
            val ctx = castContext ?: return false
            val castState = ctx.castState

            return castState != null && castState == CastState.CONNECTED || castState != null &&
                    castState == CastState.CONNECTING
        }

    /**
     * Call when the activity's onResume() is called
     */
    fun onChromecastResumed() {
        // When castContext is null the safe call skips the whole call, including evaluating the
        // listener argument.
        castContext?.sessionManager?.addSessionManagerListener(
            sessionManagerListener ?: return, CastSession::class.java
        )
    }

    /**
     * Call when the activity's onPause() is called
     */
    fun onChromecastPaused() {
        castContext?.sessionManager?.removeSessionManagerListener(
            sessionManagerListener ?: return, CastSession::class.java
        )
    }

    /**
     * Call when the activity's onDestroy() is called
     */
    fun onChromecastTerminated() {
        // Passing true ends the session and stops casting on the receiver, rather than only
        // detaching this sender.
        castContext?.sessionManager?.endCurrentSession(true)
    }

    /**
     * Must run before onChromecastResumed; the Provider defers building the CastContext until this
     * point instead of at injection.
     */
    fun init() {
        createSessionManagerListenerIfNeeded()
        castContext = mCastContextProvider.get()
    }
}
