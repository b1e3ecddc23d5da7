/*
 * Holds an optional click-through string and a list of click-tracking strings.
 */
package cz.garrolix.android.vast.model

data class VastVideoClicks(
        val clickThrough: String?,
        val clickTrackings: List<String>
)
