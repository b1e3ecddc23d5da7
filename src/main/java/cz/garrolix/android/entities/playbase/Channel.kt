package cz.garrolix.android.entities.playbase

import android.os.Parcelable

import com.squareup.moshi.Json

import cz.garrolix.android.entities.adapter.moshi.FallbackEnum

import java.util.Locale

import org.joda.time.Duration

/**
 * Fields are mostly nullable because server responses may omit them; id is the only required
 * string.
 */
interface Channel : PlayBase, Parcelable {

    val id: String
    val title: String?
    val description: String?
    /** Channel group id */
    val group: String?
    var logoUrl: String?
    var whiteLogoUrl: String?
    /**
     * Lower value the channel is on the top of channel list
     */
    val lcnOrder: Int?

    val type: ChannelType?

    override val hasDrm: Boolean

    val streamType: StreamType?

    var locked: Locked?

    var availability: String?

    /** Indicates whether channel can be locked by child locks */
    val isLockable: Boolean

    /** Indicates whether channel is locked by child locks */
    val isParentLocked: Boolean

    val lockedMessage: String?

    val audio: String?
    /** Audio streams for channel */
    val audioList: List<String>

    /** List of available languages */
    val languages: List<Locale>

    /**
     * Kept for the JSON field; new code should read the Duration form, which treats the value as
     * whole seconds.
     */
    @Deprecated("Use timeshiftBeforeEventDuration instead")
    val timeshiftBeforeEvent: Int

    /**
     * Interprets the raw value as seconds, e.g. 300 becomes a five-minute Duration.
     */
    val timeshiftBeforeEventDuration: Duration
        get() = Duration.standardSeconds(timeshiftBeforeEvent.toLong())

    @Deprecated("Use timeshiftAfterEventDuration instead")
    val timeshiftAfterEvent: Int

    /**
     * Same conversion as timeshiftBeforeEventDuration, from seconds.
     */
    val timeshiftAfterEventDuration: Duration
        get() = Duration.standardSeconds(timeshiftAfterEvent.toLong())

    @Deprecated("Use timeshiftDurationObj instead")
    val timeshiftDuration: Int

    /** How many seconds rewinding back is possible without buying a timeshift*/
    @Deprecated("Use freeSeek value from timeShift.")
    val freeSeekSeconds: Int?

    /** Android URL for streaming */
    val stream: String?

    /** Parameter for external DVB APP */
    val dvb: String?

    /** Parameter for external UDP player e.g. VLC */
    val udp: String?

    val vastUrl: String?

    val radioBackgroundUrl: String?

    enum class ChannelType {
        /** Standard channel containing video and audio streams. */
        @Json(name = "tv")
        TV,

        /** Streaming of an audio stream. */
        @Json(name = "radio")
        RADIO
    }

    /**
     * Values not listed below deserialize as NONE instead of failing, so an unknown server value
     * means unlocked.
     */
    @FallbackEnum(name = "NONE")
    enum class Locked {
        /** Channel is unlocked and playable. */
        @Json(name = "none")
        NONE,

        /** Denotes that for user is no access to play this channel. */
        @Json(name = "noAccess")
        NO_ACCESS,

        /** Denotes that the channel is not allowed for play on used network. */
        @Json(name = "networkNotAllowed")
        NETWORK_NOT_ALLOWED,

        /**
         * Playback needs a PIN entry before it is allowed.
         */
        @Json(name = "pin")
        PIN
    }
}
