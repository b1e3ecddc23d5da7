/*
 * Presents an ad from AdPlayableData as a Playable, so the player can run ads alongside other
 * content. Ad fields come straight from the data object, and the overrides fix the ad's behaviour:
 * it can be played, paused and resumed but not seeked, is never live or PIN protected, and has no
 * year, rating, images, genres, content id or rating age.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playbase.Genre

class AdPlayable internal constructor(
    internal override val playableData: AdPlayableData,
    timeInfo: TimeInfo
) : Playable(timeInfo) {

    /**
     * These five fields are copied once from playableData at construction.
     */
    val url = playableData.url
    val type = playableData.type
    val secondaryTitle = playableData.secondaryTitle
    val akaCode = playableData.akaCode
    val adCategory = playableData.adCategory

    /**
     * The clone gets its own playableData with the same ad fields; withClonedData copies the
     * offsets into it.
     */
    override fun clone() = withClonedData(AdPlayable(playableData.run {
        AdPlayableData(id, url, title, secondaryTitle, duration, type, akaCode, adCategory)
    }, timeInfo))

    override val id
        get() = playableData.id

    override val title
        get() = playableData.title

    override val isPinProtected
        get() = false

    override val description
        get() = ""

    override val duration
        get() = playableData.duration

    override val year
        get() = null

    override val rating
        get() = null

    override val poster
        get() = null

    override val backdrop
        get() = null

    override val genres
        get() = emptyList<Genre>()

    override val canBePlayed
        get() = true

    override val canBePaused
        get() = true

    override val canBeResumed
        get() = true

    /**
     * Seeking is switched off for ads, even though pausing and resuming are allowed.
     */
    override val canBeSeeked
        get() = false

    override val isContentLive
        get() = false

    override val contentId
        get() = null

    override val ratingAge
        get() = null
}
