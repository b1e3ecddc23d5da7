/*
 * Groups episodes into seasons: broadcast seasons are backed by SeasonInfo and VOD seasons by
 * VodCategory. Both expose a string id, a name and an optional number. Two seasons are equal when
 * their runtime class and id match.
 */
package cz.garrolix.android.entities.series

import cz.garrolix.android.entities.eventdetail.response.SeasonInfo
import cz.garrolix.android.entities.vod.VodCategory

sealed class Season<E : Episode>(val episodes: List<E>) {

    abstract val id: String

    abstract val name: String

    abstract val number: Int?

    fun findEpisode(id: Long?) : E? {
        // A null id always gives null, and if several episodes share an id, the first one in the
        // list is returned.
        return if (id == null) null else episodes.firstOrNull { it.id == id }
    }

    class Broadcast(
            private val seasonInfo: SeasonInfo,
            episodes: List<Episode.Broadcast>
    ) : Season<Episode.Broadcast>(episodes) {

        /**
         * The placeholder season created for TV shows has the id "-1".
         */
        override val id: String
            get() = seasonInfo.id.toString()

        override val name: String
            get() = seasonInfo.title.orEmpty()

        /**
         * A zero or negative season number is reported as null.
         */
        override val number: Int?
            get() = seasonInfo.number?.takeIf { it > 0 }

        fun hasRecordedEpisodes() : Boolean {
            return episodes.any { it.isRecorded() }
        }
    }

    class Vod(
            private val seasonInfo: VodCategory,
            override val number: Int?,
            episodes: List<Episode.Vod>
    ) : Season<Episode.Vod>(episodes) {

        override val id: String
            get() = seasonInfo.id

        override val name: String
            get() = seasonInfo.name

    }

    /**
     * A broadcast season and a VOD season with the same id are not equal, because their classes
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Season<*>

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
