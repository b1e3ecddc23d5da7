/*
 * Supplies subtitle style from preferences. Each stored value is an ordinal into one of the style
 * enums, read again on every access, so it must lie within that enum's range. The text color,
 * background color and size are resource ids, not resolved values.
 */
package cz.garrolix.android.screens.video.subtitles

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import cz.garrolix.android.R
import cz.garrolix.android.common.media.subtitles.SubtitleStyleable
import cz.garrolix.android.repository.preferences.Preferences

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@Reusable
class SubtitleStyleableImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val preferences: Preferences
) : SubtitleStyleable {
    override val textColor: Int get() =
        SubtitleTextColor.values()[preferences.subtitlesColor.toInt()].color

    override val textSize: Int get() =
        SubtitleTextSize.values()[preferences.subtitlesTextSize.toInt()].sizeSp

    override val backgroundColor: Int get() =
        SubtitleBackgroundColor.values()[preferences.subtitlesBackgroundColor.toInt()].color

    override val position: Float get() =
        SubtitlePosition.values()[preferences.subtitlesPosition.toInt()].fraction

    // 2 = drop shadow edge, 0 = no edge
    override val fontEdgeType: Int get() =
        if (backgroundColor == SubtitleBackgroundColor.TRANSPARENT.color) {
            2
        } else {
            0
        }

    /**
     * With a transparent background the edge color is black resolved from resources, otherwise
     * transparent; the check compares resource ids.
     */
    override val fontEdgeColor: Int get() =
        if (backgroundColor == SubtitleBackgroundColor.TRANSPARENT.color) {
            ContextCompat.getColor(appContext, R.color.black)
        } else {
            Color.TRANSPARENT
        }
}
