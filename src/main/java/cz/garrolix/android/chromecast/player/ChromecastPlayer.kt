/*
 * Connects the app's MediaPlayer interface to a Cast RemoteMediaClient so that playback runs on a
 * Chromecast receiver. play turns a stream URL and a Playback model into a MediaInfo, which holds
 * the stream type, display metadata, MIME type and a custom JSON payload with the license URL and
 * ids. It then either resumes the current receiver session or loads the new media and seeks once
 * loading completes. Assigning remoteMediaClient registers this object as the client's callback,
 * and onStatusUpdated compares each receiver state with the previous one to raise MediaListener
 * events. Track, subtitle, surface and volume methods do nothing here, and clear drops all state.
 */
package cz.garrolix.android.chromecast.player

import android.media.PlaybackParams
import android.net.Uri
import android.view.Surface
import android.widget.TextView

import androidx.media3.ui.SubtitleView

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage

import cz.garrolix.android.common.media.DecoderInitializedListener
import cz.garrolix.android.common.media.MediaListener
import cz.garrolix.android.common.media.MediaPlayer
import cz.garrolix.android.common.media.PlayResult
import cz.garrolix.android.common.media.PlayResultError
import cz.garrolix.android.common.media.ScalableSurfaceView
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.PvrPlayback
import cz.garrolix.android.common.media.model.TsPlayback
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.drm.ChromecastLicenseUrlBuilder
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.playable.VodTrailerPlayable
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.videoinfo.VideoInfoChangeListener

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * One shared instance keeps the client, the last loaded MediaInfo and the previous player state
 * across play calls, so each call is judged against what was sent before.
 */
@Singleton
class ChromecastPlayer @Inject constructor(
    private val drmUrlBuilder: ChromecastLicenseUrlBuilder
): RemoteMediaClient.Callback(), MediaPlayer {

    /**
     * Backing field for remoteMediaClient; clear writes it directly, which bypasses the setter's
     * callback handling.
     */
    private var _remoteMediaClient: RemoteMediaClient? = null

    var remoteMediaClient: RemoteMediaClient?
        get() = _remoteMediaClient
        set(value) {
            // Unregister from the previous client to prevent multiple registrations
            // to this object instance
            _remoteMediaClient?.unregisterCallback(this)

            // The old client is unregistered before the new one is stored and registered, so
            // assigning the same client twice still leaves a single registration.
            _remoteMediaClient = value
            value?.registerCallback(this)
        }

    /**
     * JvmName gives this method a JVM signature that does not clash with the property's generated
     * setter of the same name; it assigns through the property, so callback re-registration still
     * happens.
     */
    @JvmName("setRemoteMediaClientValue")
    fun setRemoteMediaClient(value: RemoteMediaClient?) {
        remoteMediaClient = value
    }

    @JvmName("getRemoteMediaClientValue")
    fun getRemoteMediaClient(): RemoteMediaClient? = remoteMediaClient

    /**
     * Last MediaInfo handed to loadToCast; play compares against it to decide between resuming and
     * reloading.
     */
    private var mediaInfo: MediaInfo? = null
    private var playback: Playback? = null
    private var hasDrm = false
    private var videoListener: MediaListener? = null
    /**
     * Starts at 0, which the Cast SDK uses for PLAYER_STATE_UNKNOWN, the same value clear
     * restores; onStatusUpdated needs it to detect playing-to-paused and playing-to-finished
     * transitions.
     */
    private var previousPlayerState = 0

    override val isPlaying: Boolean
        get() = remoteMediaClient?.isPlaying ?: false

    override val isRemote = true

    override val broadcastPositionMs: Long?
        get() = null

    /**
     * The client estimates this position between status updates; without a client it reports 0.
     */
    override val currentPositionMs: Long
        get() = remoteMediaClient?.approximateStreamPosition ?: 0L

    override fun containsMultipleAudioTracks() = false

    override fun containsSubtitleTracks() = false

    override fun getAudioTrackLocales(): List<Locale> = emptyList()

    override fun getSubtitleTrackLocales(): List<Locale> = emptyList()

    override val selectedAudioTrack: Int?
        get() = null

    override val selectedSubtitleTrack: Int?
        get() = null

    override val supportsSeamlessAudioTrackSwitch: Boolean
        get() = false

    override val surfaceRenderView: SurfaceRenderView?
        get() = null

    override val duration: Long?
        get() = remoteMediaClient?.streamDuration

    /**
     * Reports paused when no client is set, the opposite of the default used by isPlaying.
     */
    override val isPaused: Boolean
        get() = remoteMediaClient?.isPaused ?: true

    override fun play(
        url: String,
        seekToMs: Int?,
        hasDrm: Boolean,
        clearAudioTrackSelection: Boolean,
        playback: Any?
    ): PlayResult {
        // A value that is not a Playback becomes null, which gives a buffered stream, an empty
        // title, type -1 and no id further down.
        this.playback = playback as? Playback
        this.hasDrm = hasDrm

        Timber.d("#ChromecastPlayer:play: uri = [$url], hasDrm = [$hasDrm], seekToMs = [$seekToMs], " +
                "clearAudioTrackSelection = [$clearAudioTrackSelection], mediaPlayback = [${this.playback}]")

        // With DRM the license URL is required; if the builder returns null, play fails before
        // anything is sent, although playback and hasDrm have already been updated.
        val licenseUrl = if(hasDrm) {
            getLicenseUrl(url) ?:
            return PlayResult.Failure(PlayResultError.DRM_REGISTRATION_INFO_NOT_AVAILABLE)
        } else {
            null
        }

        val newMediaInfo = getMediaInfo(url, getStreamType(this.playback), getMediaMetadata(this.playback),
            createCustomDataJsonObject(this.playback, licenseUrl), getContentTypeSetRadioProperty(url))

        // The media is resumed instead of reloaded when the new MediaInfo equals the last one and
        // the client has a media session (or there is no client, because null != false); in that
        // case seekToMs is ignored. Example: two play calls with the same URL and playback only
        // resume on the second call.
        if(compareMediaInfo(mediaInfo, newMediaInfo) && remoteMediaClient?.hasMediaSession() != false) {
            remoteMediaClient?.play()
        } else {
            val options = MediaLoadOptions.Builder().build()
            loadToCast(newMediaInfo, options, seekToMs)
        }

        // Loading is asynchronous, so Success only means the request was issued.
        return PlayResult.Success
    }

    override fun stopRetries() {

    }

    override fun resume() {
        Timber.d("#ChromecastPlayer:resume")

        if(remoteMediaClient?.isPaused == true) {
            remoteMediaClient?.play()
        }
    }

    override fun seek(positionMs: Int) {
        val client = remoteMediaClient ?: return

        Timber.d("#ChromecastPlayer:seek: $positionMs ms")

        val options = MediaSeekOptions.Builder()
            .setPosition(positionMs.toLong()).build()

        // play is called once the seek result arrives, whatever its status, so seeking a paused
        // stream also starts it.
        client.seek(options).setResultCallback {
            client.play()
        }
    }

    override fun pause() {
        Timber.d("#ChromecastPlayer:pause")

        if(remoteMediaClient?.isPlaying == true) {
            remoteMediaClient?.pause()
        }
    }

    override fun release() {

    }

    override fun stop() {
        Timber.d("#ChromecastPlayer:stop")

        // stop only pauses, so the receiver keeps its session, and a later play with the same
        // MediaInfo resumes it.
        remoteMediaClient?.pause()
    }

    override fun isSubtitlesEnabled(): Boolean {
        return false
    }

    override fun setSubtitlesEnabled(isEnabled: Boolean) {
    }

    override fun setSubtitleView(subtitleView: SubtitleView?) {
    }

    override fun selectAudioTrack(index: Int) {
    }

    override fun selectDefaultAudioTrack(defaultLanguage: String?) {
    }

    override fun selectSubtitleTrack(index: Int) {
    }

    override fun setPlaybackParams(params: PlaybackParams?) {
    }

    override fun setDecoderInitializedListener(decoderInitializedListener: DecoderInitializedListener) {
    }

    override fun setVideoInfoChangeListener(
        videoInfoChangeListener: VideoInfoChangeListener,
        bitrateUpdateIntervalMs: Int,
        debugTextView: TextView
    ) {
    }

    override fun setVideoListener(videoListener: MediaListener?) {
        this.videoListener = videoListener
    }

    override fun setSurface(surface: Surface?) {
    }

    override fun setSurfaceView(surfaceView: ScalableSurfaceView?) {
    }

    override fun setVolume(volume: Float) {
    }

    override fun toggleAspectRatio(): Int {
        return 0
    }

    /**
     * Maps Chromecast player state changes to media listener callbacks.
     */
    override fun onStatusUpdated() {
        // With no client nothing is updated, including previousPlayerState.
        val playerState = remoteMediaClient?.playerState ?: return

        Timber.d("#ChromecastPlayer:onStatusUpdated:$playerState $previousPlayerState")

        // The buffering and playing checks fire on every status update in those states, not only
        // on transitions, so onPrepared may be raised repeatedly while playing.
        if(playerState == MediaStatus.PLAYER_STATE_BUFFERING) {
            Timber.d("#ChromecastPlayer:onBuffering")
            videoListener?.onBuffering()
        }
        if(playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            Timber.d("#ChromecastPlayer:onPrepared")
            videoListener?.onPrepared()
        }
        // A pause counts only when it directly follows playing; for example, going from buffering
        // to paused raises no event.
        if(playerState == MediaStatus.PLAYER_STATE_PAUSED && previousPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
            Timber.d("#ChromecastPlayer:onPaused")
            videoListener?.onPaused()
        }
        // Completion needs an idle state with reason finished right after playing; an idle state
        // reached from buffering raises nothing.
        if(remoteMediaClient?.mediaStatus?.idleReason == MediaStatus.IDLE_REASON_FINISHED
                && playerState == MediaStatus.PLAYER_STATE_IDLE) {
            if(previousPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
                Timber.d("#ChromecastPlayer:onCompletionListener")
                videoListener?.onCompletion()
            }
        }

        // Stored after the checks so that they compare against the state from the previous update.
        previousPlayerState = playerState
    }

    /**
     * Compares two mediaInfo items; false if either of them is missing
     */
    private fun compareMediaInfo(oldMediaInfo: MediaInfo?, newMediaInfo: MediaInfo?): Boolean {
        Timber.d("#ChromecastPlayer:compareMediaInfo: oldMediaInfo = [$oldMediaInfo], newMediaInfo = [$newMediaInfo]")
        // The explicit null checks make two missing items unequal, so play never treats "nothing
        // loaded" as "same media".
        return oldMediaInfo != null && newMediaInfo != null && oldMediaInfo == newMediaInfo
    }

    /**
     * @return stream type for Chromecast player
     */
    private fun getStreamType(mediaPlayback: Playback?) : Int {
        Timber.d("#ChromecastPlayer:getStreamType: mediaPlayback = [$mediaPlayback]")

        // Only LivePlayback is streamed as live; every other playback, including null, is treated
        // as buffered.
        return if(mediaPlayback is LivePlayback) {
            Timber.d("#ChromecastPlayer:Stream_Type_Live")
            MediaInfo.STREAM_TYPE_LIVE
        } else {
            Timber.d("#ChromecastPlayer:Stream_Type_Buffered")
            MediaInfo.STREAM_TYPE_BUFFERED
        }
    }

    /**
     * @return metadata for Chromecast media presentation
     */
    private fun getMediaMetadata(mediaPlayback: Playback?): MediaMetadata {
        Timber.d("#ChromecastPlayer:getMediaMetadata:mediaPlayback: [$mediaPlayback]")

        // The metadata type is always movie, whatever the playback kind.
        val mediaDataMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)

        val title = mediaPlayback?.playable?.title ?: ""
        mediaDataMetadata.putString(MediaMetadata.KEY_TITLE, title)

        // A subtitle is added only for a BroadcastPlayback whose playable has a program.
        val program = (mediaPlayback as? BroadcastPlayback)?.playable?.program
        if(program != null) {
            mediaDataMetadata.putString(MediaMetadata.KEY_SUBTITLE, program.title ?: "")
        }

        val imageUrl = mediaPlayback?.playable?.poster
        if(imageUrl != null) {
            mediaDataMetadata.addImage(WebImage(Uri.parse(imageUrl)))
        }

        return mediaDataMetadata
    }

    /**
     * @return mediaInfo to Chromecast player
     */
    private fun getMediaInfo(chromecastUrl: String, streamType: Int, mediaMetadata: MediaMetadata,
                             customDataJsonObject: JSONObject, contentType: String): MediaInfo {
        Timber.d("#ChromecastPlayer.getMediaInfo: chromecastUrl = [$chromecastUrl], " +
                "streamType = [$streamType], mediaMetadata = [$mediaMetadata], " +
                "jsonObject = [$customDataJsonObject], contentType = [$contentType]")
        // The stream URL itself serves as the content id the receiver loads.
        return MediaInfo.Builder(chromecastUrl)
                .setStreamType(streamType)
                .setContentType(contentType)
                .setMetadata(mediaMetadata)
                .setCustomData(customDataJsonObject)
                .build()

    }

    /**
     * Loads the media to the Chromecast player and seeks to seekToMs once it is loaded.
     *
     * @param mediaInfo setup from current video
     */
    private fun loadToCast(mediaInfo: MediaInfo, mediaLoadOptions: MediaLoadOptions, seekToMs: Int?) {
        Timber.d("#ChromecastPlayer.loadToCast: mediaInfo = [$mediaInfo], mediaLoadOptions = [$mediaLoadOptions], seekTo = [$seekToMs]")
        val client = remoteMediaClient ?: return
        val result = client.load(mediaInfo, mediaLoadOptions)
        Timber.d("#ChromecastPlayer:PendingResult $result")
        // The seek waits for the load result, whatever its status, and seek then calls play.
        result.setResultCallback {
            Timber.d("#ChromecastPlayer:PendingResult $it")

            if(seekToMs != null) {
                seek(seekToMs)
            }
        }
        // Stored as soon as the request is issued, not when the load succeeds.
        this.mediaInfo = mediaInfo
    }

    /**
     * @return LicenseUrl for Drm video
     */
    private fun getLicenseUrl(chromecastUrl: String): String? {
        // A null result here is what makes play return the DRM failure.
        return drmUrlBuilder.createLicenseUrl(chromecastUrl)
    }

    /**
     * @param mediaPlayback for getting mediaId
     * @return mediaId which is used on Chromecast side for playVideo
     */
    private fun getMediaId(mediaPlayback: Playback?): String? {
        val playable = mediaPlayback?.playable
        // PvrPlayable may lack a program, which gives a null id; unlisted playable kinds also give
        // null.
        return  when(playable) {
            is LivePlayable -> {
                playable.channel.id
            }
            is TsPlayable -> {
                playable.program.eventId
            }
            is PvrPlayable -> {
                playable.program?.eventId
            }
            is VodPlayable -> {
                playable.vodEntry.id.toString()
            }
            else -> null
        }
    }

    /**
     * Return streamId which is used on Chromecast side
     */
    private fun getStreamId(mediaPlayback: Playback?): Int {
        // Fixed numeric codes for the custom data "type" field, checked in this order; any other
        // playback, including null, gives -1.
        return when(mediaPlayback) {
            is LivePlayback -> {
                0
            }
            is TsPlayback -> {
                1
            }
            is PvrPlayback -> {
                2
            }
            is VodPlayback -> {
                3
            }
            else   -> -1
        }
    }

    private fun getContentTypeSetRadioProperty(streamUrl: String): String {
        // Any URL containing "m3u8" anywhere, including in its query, gets the HLS MIME type. For
        // example, ".../index.m3u8?t=1" gives application/x-mpegURL, while every other URL is
        // labelled audio/mp3.
        return if(streamUrl.contains("m3u8")) {
            "application/x-mpegURL"
        } else {
            "audio/mp3"
        }
    }

    /**
     * Custom data with information about the video, sent to the Chromecast receiver
     * together with the media info.
     *
     * @param mediaPlayback is required for obtaining information about id
     * @param licenseUrl    if it is drm video
     *
     * @return JSONObject with required content
     */
    private fun createCustomDataJsonObject(mediaPlayback: Playback?, licenseUrl: String?): JSONObject {
        Timber.d("#ChromecastPlayer:licenseUrl: $licenseUrl")

        val jsonObject = JSONObject()
        try {
            // In org.json, putting a null value removes the key, so licenseUrl, id and vodId are
            // left out of the JSON when they are null.
            jsonObject.put("licenseUrl", licenseUrl)
            jsonObject.put("type", getStreamId(mediaPlayback))
            jsonObject.put("id", getMediaId(mediaPlayback))

            if (mediaPlayback is VodPlayback) {
                val playable = mediaPlayback.playable
                jsonObject.put("vodId", playable.vodEvent?.id)
                // series is always false for VOD.
                jsonObject.put("series", false)
                jsonObject.put("trailer", playable is VodTrailerPlayable)
            }
        } catch (e: JSONException) {
            Timber.e(e, "#ChromecastPlayer:JSON exception")
        }
        return jsonObject
    }

    /**
     * Resets all members to initial state. This is used when Chromecast device is disconnected.
     */
    fun clear() {
        // Clearing the backing field first means the setter below finds no previous client and
        // makes no unregisterCallback call.
        _remoteMediaClient = null
        remoteMediaClient = null
        previousPlayerState = MediaStatus.PLAYER_STATE_UNKNOWN
        mediaInfo = null
        playback = null
        hasDrm = false
        // Without a listener, later status updates raise no events until setVideoListener is
        // called again.
        videoListener = null
    }
}
