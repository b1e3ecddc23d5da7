/*
 * Owns one platform MediaSession and keeps it in step with the player, publishing playback state,
 * transport actions and metadata. It routes media-button play and pause to either a UI handler or
 * the controller listener. connectMediaComponentListener must come first, because setup,
 * disconnectUI and updateSessionState read its lateinit fields. While the player is PLAYING, a
 * repeating task re-queries state so the position stays current, and release tears everything down
 * so the next setup starts fresh.
 */
package cz.garrolix.android.common.media.controller.session

import android.content.Context
import android.media.MediaMetadata
import android.media.Rating
import android.media.session.MediaSession
import android.media.session.PlaybackState

import com.bumptech.glide.Glide

import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.media.controller.session.MediaSessionManager.ButtonCallback
import cz.garrolix.android.common.media.controller.session.MediaSessionManager.MediaControllerListener
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

internal class MediaSessionManagerApi21(private val appContext: Context) :
    MediaSessionManagerContract {

    private lateinit var mediaControllerListener: MediaControllerListener
    private lateinit var mediaControllerCallback: MediaSession.Callback

    private var mediaSession: MediaSession? = null

    override var onMediaSessionTokenUpdated: ((MediaSession.Token?) -> Unit)? = null

    private var uiCallback: MediaSession.Callback? = null

    private val requestDisposables = CompositeDisposable()
    private val stateUpdateDisposables = CompositeDisposable()

    /**
     * Adapts play and pause only; the other MediaSession.Callback methods keep their base
     * behaviour.
     */
    private fun convertButtonCallback(buttonCallback: ButtonCallback): MediaSession.Callback {
        return object : MediaSession.Callback() {
            override fun onPause() {
                buttonCallback.onPause()
            }

            override fun onPlay() {
                buttonCallback.onPlay()
            }
        }
    }

    override fun connectMediaComponentListener(listener: MediaControllerListener) {
        mediaControllerListener = listener
        mediaControllerCallback = convertButtonCallback(listener)
    }

    override fun setup(playback: Playback, isPlayerRemote: Boolean) {
        // The session is created only once, so isPlayerRemote takes effect only at creation; later
        // calls with a live session just refresh metadata.
        if (mediaSession == null) {
            Timber.d("#MediaSession initializing new session")

            val mediaSession = MediaSession(appContext, "MediaPlayer session")
            this.mediaSession = mediaSession
            mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS or MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS)
            // Prefers a UI callback connected before the session existed, otherwise uses the
            // listener callback, which must already be set.
            mediaSession.setCallback(getCallback())

            // session stays inactive while the player is remote
            mediaSession.isActive = !isPlayerRemote

            // Publishes an initial IDLE state: STATE_NONE, unknown position, no actions and no
            // position refresh.
            updateSessionState(DefaultMediaSessionStateData())

            onMediaSessionTokenUpdated?.invoke(mediaSession.sessionToken)
        }

        // update playable metadata
        updateMetaData(playback.playable)
    }

    override fun release() {
        Timber.d("#MediaSession releasing session")

        // Cancels a pending poster load and the position refresh before the session goes away;
        // clearing the field makes the next setup build a new session.
        requestDisposables.clear()
        unschedulePositionUpdate()
        mediaSession?.release()
        onMediaSessionTokenUpdated?.invoke(null)
        mediaSession = null
    }

    override fun connectUI(buttonCallback: ButtonCallback) {
        Timber.d("#MediaSession ui connected")

        val callback = convertButtonCallback(buttonCallback)
        // Also stored so that a session created later starts with this callback.
        mediaSession?.setCallback(callback)
        uiCallback = callback
    }

    override fun disconnectUI() {
        Timber.d("#MediaSession ui disconnected")

        // Reading mediaControllerCallback throws if connectMediaComponentListener was never
        // called.
        mediaSession?.setCallback(mediaControllerCallback)
        uiCallback = null
    }

    private fun getCallback(): MediaSession.Callback {
        return uiCallback ?: mediaControllerCallback
    }

    override fun updateSessionState() {
        updateSessionState(mediaControllerListener.onStateDataRequested())
    }

    private fun updateSessionState(stateData: MediaSessionStateData) {
        // Before setup or after release there is no session, so updates, including timer ticks,
        // are dropped.
        mediaSession ?: return

        // Example: a pausable playable advertises PLAY_PAUSE, PLAY and PAUSE; a null playback or a
        // non-pausable one advertises nothing (0L).
        val actions = if (stateData.getPlayback()?.playable?.canBePaused == true) {
            PlaybackState.ACTION_PLAY_PAUSE or PlaybackState.ACTION_PLAY or PlaybackState.ACTION_PAUSE
        } else {
            0L
        }

        Timber.d("#MediaSession changing state -> ${stateData.getPlayerState()} || ${stateData.getCurrentPosition()}")

        // Requesting the refresh on each PLAYING update is harmless because schedulePositionUpdate
        // checks for a running one; any other state stops it.
        if (stateData.getPlayerState() == PlayerState.PLAYING) {
            schedulePositionUpdate()
        } else {
            unschedulePositionUpdate()
        }

        // A null position becomes PLAYBACK_POSITION_UNKNOWN; speed is fixed at 1.0 for every
        // state.
        val state =
            PlaybackState.Builder()
                .setState(
                    convertPlayerState(stateData.getPlayerState()),
                    stateData.getCurrentPosition() ?: PlaybackState.PLAYBACK_POSITION_UNKNOWN,
                    1.0f
                )
                .setActions(actions)
                .build()

        mediaSession?.setPlaybackState(state)
    }

    private fun updateMetaData(playable: Playable) {
        Timber.d("#MediaSession updating metadata")

        // Drops any poster load still running for an earlier playable, so its callback cannot
        // overwrite this metadata.
        requestDisposables.clear()

        val builder = MediaMetadata.Builder()

        playable.title?.let { title ->
            builder.putString(
                MediaMetadata.METADATA_KEY_TITLE,
                title
            )
        }

        if (playable is BroadcastPlayable) {
            builder.putString(
                MediaMetadata.METADATA_KEY_ARTIST,
                playable.channel.title
            )
            builder.putString(
                MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI,
                playable.channel.whiteLogoUrl
            )
        }

        // Example: rating 4 becomes 4 stars out of 5.
        playable.rating?.let { rating ->
            builder.putRating(MediaMetadata.METADATA_KEY_RATING, Rating.newStarRating(5, rating.toFloat()))
        }
        // Only a year string that parses as a whole number is stored; a value like "abc" is
        // skipped.
        playable.year?.let { year ->
            year.toLongOrNull()?.let { yearNumber ->
                builder.putLong(MediaMetadata.METADATA_KEY_YEAR, yearNumber)
            }
        }
        playable.description?.let { description ->
            builder.putString(
                MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE,
                description
            )
        }
        playable.duration?.let { duration ->
            builder.putLong(MediaMetadata.METADATA_KEY_DURATION, duration.millis)
        }

        // With a poster, metadata is published only once the bitmap load ends, with album art on
        // success and without it on failure; without a poster it is published at once.
        playable.poster?.let { posterUrl ->
            val imageRequest = Single.fromCallable {
                Glide.with(appContext)
                    .asBitmap()
                    .load(posterUrl)
                    .override(METADATA_IMAGE_SIZE_PX, METADATA_IMAGE_SIZE_PX)
                    .submit()
                    .get()
            }
            Rx.subscribeSingle(imageRequest, { bitmap ->
                builder.putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, bitmap)
                mediaSession?.setMetadata(builder.build())
            }, { error ->
                mediaSession?.setMetadata(builder.build())
            }, disposables = requestDisposables)
        } ?: mediaSession?.setMetadata(builder.build())
    }

    /**
     * Example: PAUSED_LIVE maps to STATE_PAUSED and DOWNLOADING to STATE_CONNECTING.
     */
    private fun convertPlayerState(playerState: PlayerState): Int {
        return when (playerState) {
            PlayerState.IDLE -> PlaybackState.STATE_NONE
            PlayerState.PREPARING, PlayerState.BUFFERING -> PlaybackState.STATE_BUFFERING
            PlayerState.PLAYING -> PlaybackState.STATE_PLAYING
            PlayerState.PAUSED, PlayerState.PAUSED_LIVE -> PlaybackState.STATE_PAUSED
            PlayerState.STOPPED, PlayerState.COMPLETED -> PlaybackState.STATE_STOPPED
            PlayerState.ERROR -> PlaybackState.STATE_ERROR
            PlayerState.DOWNLOADING -> PlaybackState.STATE_CONNECTING
        }
    }

    private fun schedulePositionUpdate() {
        // An empty container means no refresh is running, so repeated PLAYING updates don't start
        // a second one.
        if (stateUpdateDisposables.size() == 0) {
            Rx.schedule(
                {
                    updateSessionState(mediaControllerListener.onStateDataRequested())
                },
                STATE_UPDATE_PERIOD_MS,
                STATE_UPDATE_PERIOD_MS,
                disposables = stateUpdateDisposables
            )
        }
    }

    /**
     * Clearing disposes the refresh and empties the container, so schedulePositionUpdate can start
     * again.
     */
    private fun unschedulePositionUpdate() {
        stateUpdateDisposables.clear()
    }

}
