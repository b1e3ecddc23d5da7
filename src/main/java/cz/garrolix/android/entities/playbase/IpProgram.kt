/*
 * Models a program event that a Moshi-generated adapter reads from JSON and that moves between
 * Android components as a Parcelable. Unset start and end times hold a sentinel DateTime, so the
 * presence checks compare against that value. Equality and hashing rest on eventId alone, while
 * ordering follows start time.
 */
package cz.garrolix.android.entities.playbase

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsDuration
import cz.garrolix.android.entities.adapter.moshi.Dummy
import cz.garrolix.android.entities.content.ContentViewEnum
import cz.garrolix.android.entities.people.People
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import org.joda.time.Duration
import java.util.concurrent.TimeUnit

@Parcelize
@JsonClass(generateAdapter = true)
data class IpProgram @JvmOverloads constructor(
    override var eventId: String = "",

    @Json(name = "channel")
    override var channelId: String = "",
    override var title: String? = null,
    override var startTime: DateTime = Dummy.DATETIME,
    override var endTime: DateTime = Dummy.DATETIME,
    override var availableTo: DateTime? = null,

    @AsDuration(timeUnit = TimeUnit.MINUTES)
    override var duration: Duration = Duration.ZERO,
    override var availability: Program.Availability = Program.Availability.NONE,
    override var description: String? = "",
    override var mdbTitleId: Long? = null,
    override var rule: String? = null,
    override var poster: String? = null,
    override var backdrop: String? = null,
    override var recordId: Long? = null,
    override var score: Double? = null,
    override var scorePercent: Int? = null,
    override var genres: List<IpGenre> = listOf(),
    override var seriesTitle: String? = null,
    override var year: String? = null,
    override var season: Long? = null,
    override var episodeNumber: Long? = null,
    override var seasonNumber: Long? = null,
    override var people: People = People(),
    override var origins: List<String> = listOf(),
    override var ratingAge: Int? = null,

    @Json(name = "position")
    override val positionMs: Long? = null,

    override var contentView: ContentViewEnum? = null
) : Program {

    /**
     * An empty eventId counts as having no id.
     */
    override val hasId get() = eventId != ""
    /**
     * A start time equal to the Dummy.DATETIME default counts as unset.
     */
    val hasStartTime get() = startTime != Dummy.DATETIME
    val hasEndTime get() = endTime != Dummy.DATETIME
    override fun hasEndTime(): Boolean {
        return hasEndTime
    }

    override fun hasStartTime(): Boolean {
        return hasStartTime
    }

    /**
     * Genres with empty names are dropped before joining, so names "Drama", "", "Comedy" give
     * "Drama / Comedy", and an empty list gives "".
     */
    override val genresStr get() = genres.filter { it.name != "" }.joinToString(" / ") { it.name }

    /**
     * Two objects are equal when they have the same runtime class and the same eventId, so two
     * programs that both have an empty eventId are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as Program
        return eventId == other.eventId
    }

    /**
     * Hashes only eventId so that equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        return eventId.hashCode()
    }

    /**
     * Compares start times only, so it can return 0 for programs that equals treats as different.
     */
    override fun compareTo(other: Program): Int {
        return startTime.compareTo(other.startTime)
    }
}
