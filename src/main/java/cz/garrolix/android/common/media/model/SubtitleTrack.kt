/*
 * Subtitle options: Disabled is the off choice, and Enabled is a track identified by index and
 * locale.
 */
package cz.garrolix.android.common.media.model

import java.util.Locale

sealed class SubtitleTrack(override val isChecked: Boolean) : Track(isChecked) {
    data class Disabled(override val isChecked: Boolean) : SubtitleTrack(isChecked)
    data class Enabled(val index: Int, val locale: Locale, override val isChecked: Boolean) :
        SubtitleTrack(isChecked)
}
