/*
 * Playable keeps its playback offsets inside its PlayableParcelable, so the start position and
 * broadcast time difference survive parcelization. Subclasses provide player capabilities, content
 * metadata and that backing data. withClonedData copies the offsets onto another playable,
 * parcelize hands out the backing data for later rebuilding, and now reads the current time from
 * the injected TimeInfo.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playbase.Genre
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Common representation for playable entities
 */
sealed class Playable constructor(
    protected val timeInfo: TimeInfo) {

    // Player related properties
    abstract val duration: Duration?

    var skipInitialAds: Boolean = false

    var startPositionMs: Long
        get() = playableData.offsets.startPositionMs
        set(value) {
            // Negative positions are clamped, so setting -500 stores 0.
            playableData.offsets.startPositionMs = value.coerceAtLeast(0L)
        }

    var broadcastTimeDiffMs: Int
        get() = playableData.offsets.broadcastTimeDiffMs
        set(value) {
            playableData.offsets.broadcastTimeDiffMs = value
        }

    abstract val canBePlayed: Boolean
    abstract val canBePaused: Boolean
    abstract val canBeResumed: Boolean
    abstract val canBeSeeked: Boolean

    // Content related properties

    abstract val id: String
    abstract val contentId: String?
    abstract val poster: String?
    abstract val backdrop: String?
    abstract val title: String?
    abstract val description: String?
    abstract val year: String?
    abstract val genres: List<Genre>
    abstract val ratingAge: Int?
    abstract val rating: Double?

    abstract val isContentLive: Boolean
    abstract val isPinProtected: Boolean

    /**
     * Only the two offsets are copied; skipInitialAds is not. The target is returned so the call
     * can wrap a constructor.
     */
    fun <T:Playable> withClonedData(target: T): T {
        target.startPositionMs = startPositionMs
        target.broadcastTimeDiffMs = broadcastTimeDiffMs
        return target
    }

    abstract fun clone(): Playable

    internal abstract val playableData: PlayableParcelable

    /**
     * Maps a 0–5 rating to a percentage: 3.7 gives 3.7 / 5 * 100 = 74.
     */
    fun getRatingPercent(): Int? {
        return rating?.let {
            ((it/5) * 100).roundToInt()
        }
    }

    val genresAsString: String? get() {
        // An empty genre list yields null rather than an empty string.
        return if (genres.isNotEmpty()) {
            genres.joinToString(" / ") { it.name }
        } else {
            null
        }
    }

    /**
     * fromPlayableParcelable turns this data back into a playable with the same offsets.
     */
    fun parcelize(): PlayableParcelable = playableData

    val now: DateTime
        get() = timeInfo.now
}
