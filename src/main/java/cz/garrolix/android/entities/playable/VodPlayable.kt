/*
 * Presents a VOD catalogue entry as a playable, reading metadata and access from the VodEntry and
 * using the optional VodEvent only as a duration fallback. The event is stored in VodPlayableData,
 * so setting it here changes that shared data object.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEvent
import org.joda.time.Duration

open class VodPlayable(
    override val playableData: VodPlayableData,
    timeInfo: TimeInfo
) : Playable(timeInfo) {

    /**
     * Cached on first access, so the entry is read from the data only once.
     */
    val vodEntry: VodEntry by lazy {
        playableData.vodEntry
    }

    var vodEvent: VodEvent?
        get() = playableData.vodEvent
        set(value) {
            playableData.vodEvent = value
        }

    val catalogNames: String by lazy {
        vodEntry.catalogNames.joinToString(", ")
    }

    override val title get() = vodEntry.name

    override val description get() = vodEntry.description

    /**
     * The entry's duration in seconds wins; otherwise the event's is used, else null. With no
     * entry duration and an event duration of 5400, the result is 90 minutes.
     */
    override val duration: Duration? get() {
        vodEntry.duration?.let {
            Duration.standardSeconds(it.toLong())?.let { duration ->
                return duration
            }
        }

        vodEvent?.let {
            it.duration?.let { duration ->
                return Duration.standardSeconds(duration.toLong())
            }
        }

        return null
    }

    /**
     * A year of zero or below yields null.
     */
    override val year: String? get() = vodEntry.year?.takeIf { it > 0 }?.toString()

    /**
     * Without scoreContent, score is divided by 20, so 80 becomes 4.0.
     */
    override val rating: Double? get() = vodEntry.scoreContent ?: vodEntry.score?.let { it.toDouble() / 20.0 }

    override val poster: String? get() = vodEntry.poster

    override val backdrop: String? get() = vodEntry.backdrop

    override val genres get() = vodEntry.genres

    override val isPinProtected: Boolean get() = vodEntry.parentLock

    override val ratingAge: Int? get() = vodEntry.ratingAge

    override val canBePlayed: Boolean get() = vodEntry.isAccessible

    override val canBePaused: Boolean get() = canBePlayed

    override val canBeResumed: Boolean get() = canBePlayed

    override val canBeSeeked: Boolean get() = canBePlayed

    public override fun clone(): VodPlayable = withClonedData(VodPlayable(VodPlayableData(playableData.vodEntry, playableData.vodEvent), timeInfo))

    override val id: String get() = vodEntry.id.toString()

    override val contentId: String? get() = vodEntry.contentId

    /**
     * The javaClass check keeps subclasses such as VodTrailerPlayable from equalling a plain
     * VodPlayable; hashCode matches equality by also using vodEntry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VodPlayable

        if (vodEntry != other.vodEntry) return false

        return true
    }

    override fun hashCode() = vodEntry.hashCode()

    override val isContentLive = false
}
