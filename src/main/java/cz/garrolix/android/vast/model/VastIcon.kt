/*
 * Describes an icon image shown during an ad: its pixel size, its screen position, the DateTime
 * window when it is shown, its click target and its click-tracking URLs.
 */
package cz.garrolix.android.vast.model

import org.joda.time.DateTime

data class VastIcon(
    val id: Int,
    val widthPx: Int,
    val heightPx: Int,
    val imageUrl: String,
    val positionX: PositionX,
    val positionY: PositionY,
    val startTime: DateTime,
    val endTime: DateTime,
    val clickTrackings: List<String>,
    val clickUrl: String?
) {
    /**
     * Left and Right are classes, not objects, so two instances are never equal under ==; test the
     * case with is.
     */
    sealed class PositionX {
        class Left : PositionX()
        class Right : PositionX()
        class Pixels(val pixels: Int) : PositionX()
    }

    sealed class PositionY {
        class Top : PositionY()
        class Bottom : PositionY()
        class Pixels(val pixels: Int) : PositionY()
    }

    // Equality and hash code depend on the id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VastIcon) return false
        return id == other.id
    }

    /**
     * The hash is the id itself, so sets and maps treat icons with equal ids as one, even if other
     * fields differ.
     */
    override fun hashCode(): Int {
        return id
    }
}
