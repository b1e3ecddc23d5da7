/*
 * Describes one audio track by index and locale, plus its checked state.
 */
package cz.garrolix.android.common.media.model

import java.util.Locale

data class AudioTrack(
        val index : Int,
        val locale : Locale,
        override val isChecked: Boolean
) : Track(isChecked)
